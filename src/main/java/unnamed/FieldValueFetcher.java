/*
 * Fetches a named field through a ValueGetter. It returns either one value, looked up with a hash
 * of the name that is computed once in the constructor, or, in array mode, every matching value
 * gathered into a new ArrayList on each call.
 */
package unnamed;

import java.util.ArrayList;

public final class FieldValueFetcher implements ValueFetcher {
    public final String fieldName;
    public final long hash;
    public final boolean isArrayOfValues;

    public FieldValueFetcher(String fieldName2, boolean isArrayOfValues2) {
        this.fieldName = fieldName2;
        this.hash = JsonUtils.hash(fieldName2);
        this.isArrayOfValues = isArrayOfValues2;
    }

    @Override
    public final Object fetch(ValueGetter valueGetter, Object thisObject, Object fieldNamesObject) {
        boolean arrayOfValues = this.isArrayOfValues;
        String str = this.fieldName;
        if (!arrayOfValues) {
            return valueGetter.getValue(fieldNamesObject, str, this.hash);
        }
        ArrayList arrayList = new ArrayList();
        valueGetter.collectValues(fieldNamesObject, str, arrayList);
        return arrayList;
    }
}
