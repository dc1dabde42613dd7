/*
 * Writes a Guava Multimap as its map-of-collections view and rebuilds an ArrayListMultimap from a
 * parsed JSON object; the shared INSTANCE serves both directions.
 */
package unnamed;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class MultimapTypeAdapter implements JsonSerializer, JsonDeserializer {

    public final static MultimapTypeAdapter INSTANCE = new MultimapTypeAdapter();

    @Override
    public void write(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features) {
        // A value that is not a Multimap writes nothing at all.
        if (object instanceof Multimap) {
            Multimap multimap = (Multimap) object;
            serializer.write(multimap.asMap());
        }
    }

    @Override
    public int getFeatures() {
        return 0;
    }

    @Override
    public Object read(JsonReader2 parser, Type type, Object fieldName) {
        if (type == ArrayListMultimap.class) {
            ArrayListMultimap map = ArrayListMultimap.create();

            JSONObject json = parser.parseObject();

            for (Map.Entry entry : json.map.entrySet()) {
                Object value = entry.getValue();
                // A collection value is spread into one entry per element under the same key; any
                // other value becomes a single entry.
                if (value instanceof Collection) {
                    map.putAll(entry.getKey(), (List) value);
                } else {
                    map.put(entry.getKey(), value);
                }
            }

            return map;
        }

        // Any requested type other than ArrayListMultimap returns null without calling the parser.
        return null;
    }
}
