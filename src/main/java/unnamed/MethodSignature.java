/*
 * Pairs a method name with its parameter types. A static table maps Java primitive type names to
 * their one-letter JVM descriptors, such as long to J.
 */
package unnamed;

public final class MethodSignature {
	public static final t62 PRIMITIVE_DESCRIPTORS;
	public static final String TAG;
	public mw0 cache;
	public final String name;
	public final Class<?>[] parameterTypes;
	public boolean resolved;

	public MethodSignature(final String name, final Class<?>[] parameterTypes) {
		this.name = name;
		this.parameterTypes = parameterTypes;
		this.cache = null;
	}

	public final String[] getNames() {
		final mw0 cache = this.cache;
		if (cache != null && cache.e) {
			final StringBuilder d = cache.d;
			// Drops the first character and splits the rest on commas: ",a,b" gives [a, b], while
			// an empty builder gives one empty string, not an empty array.
			return (d.length() != 0 ? d.substring(1) : "").split(",");
		}
		return new String[0];
	}

	static {
		TAG = r.b(ll0.class);
		final t62 primitiveDescriptors = new t62();
		primitiveDescriptors.put("int", "I");
		primitiveDescriptors.put("boolean", "Z");
		primitiveDescriptors.put("byte", "B");
		primitiveDescriptors.put("char", "C");
		primitiveDescriptors.put("short", "S");
		primitiveDescriptors.put("float", "F");
		primitiveDescriptors.put("long", "J");
		primitiveDescriptors.put("double", "D");
		PRIMITIVE_DESCRIPTORS = primitiveDescriptors;
	}
}
