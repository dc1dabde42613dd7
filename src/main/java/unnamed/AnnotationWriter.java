/*
 * Writes an annotation instance as one JSON object. Each member of its annotation type is invoked
 * on the instance, the result is converted with the default serialize options and stored under the
 * member's name, and the finished object goes to the writer in one call.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Map;

import sun.reflect.annotation.AnnotationType;

public final class AnnotationWriter implements JsonSerializer {
    public static final AnnotationWriter INSTANCE = new AnnotationWriter();

    @Override
    public final void writeAnnotation(JsonWriter jsonWriter, Object src, Object fieldName, Type type, int features) {
        Class[] interfaces = src.getClass().getInterfaces();
        // Any object whose class does not implement exactly one interface that is an annotation
        // type is skipped, and nothing is written for it.
        if (interfaces.length == 1 && interfaces[0].isAnnotation()) {
            Map<String, Method> members = AnnotationType.getInstance(interfaces[0]).members();
            JsonElement jsonObject = new JsonElement(members.size(), false);
            Object value = null;
            for (Map.Entry<String, Method> entry : members.entrySet()) {
                try {
                    value = entry.getValue().invoke(src);
                } catch (IllegalAccessException | InvocationTargetException ignored) {
                }

                jsonObject.map.put(entry.getKey(), JsonParser.toJson(value, SerializeOptions.DEFAULT));
            }
            jsonWriter.write(jsonObject);
        }
    }
}
