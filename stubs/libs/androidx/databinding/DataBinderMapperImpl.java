/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which no registry here serves:
 * the per-app mapper the data-binding compiler would generate, merging the app module's mapper
 * (learn.english.words.DataBinderMapperImpl, found by name as a feature module's is) with its dependencies.
 */
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String APP_MAPPER = "learn.english.words.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the app's data-binding mapper " + APP_MAPPER, e);
        }
    }
}
