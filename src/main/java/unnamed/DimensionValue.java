/*
 * Immutable pair of a float magnitude and a unit string. For value 12.0 and unit "dp", toString
 * gives Dimension{value=12.0, unit='dp'}.
 */
package unnamed;

public final class DimensionValue {
    public final float value;
    public final String unit;

    public DimensionValue(float value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Dimension{value=");
        builder.append(this.value);
        builder.append(", unit='");
        builder.append(this.unit);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
