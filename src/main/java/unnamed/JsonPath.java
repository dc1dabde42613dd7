/*
 * Node in a linked chain that describes a location inside a JSON document: each node points to its
 * parent and holds one segment, and toString walks up the parents to build the path string, which
 * it then caches per node.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;

public final class JsonPath {

    public final JsonPath parent;
    public final Object segment;
    public Object value;
    public ParameterizedType parameterizedType;
    /**
     * Cached result of toString; it is never cleared, which holds because parent and segment are
     * final.
     */
    public transient String pathString;


    public JsonPath(JsonPath parent, Object value, Object segment) {
        this.parent = parent;
        this.value = value;
        this.segment = segment;
    }


    @Override
    public final String toString() {
        // 如果 pathString 为空
        if (this.pathString == null) {
            // 如果没有父节点，则将 pathString 设置为 "$"
            if (this.parent == null) {
                this.pathString = "$";
            } else if (this.segment instanceof Integer) {
                // 如果 segment 是整数，则将父节点的 pathString 加上 "["segment"]"，并将结果赋值给 pathString
                this.pathString = this.parent.toString() + "[" + this.segment + "]";
            } else {
                // 否则，将父节点的 pathString 加上 "."segment，并将结果赋值给 pathString
                this.pathString = this.parent.toString() + "." + this.segment;

            }
        }
        // Example: the root gives "$", a child with segment "items" gives "$.items", and that
        // child's child with segment 0 gives "$.items[0]".
        return this.pathString;
    }

}
