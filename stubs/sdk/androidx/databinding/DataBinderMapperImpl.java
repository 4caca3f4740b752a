/*
 * Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
 * generates in an Android build: the merged mapper holding the app's own mapper
 * (com.tornera.fantasy.DataBinderMapperImpl, looked up by name as the app is compiled after the stubs).
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    static final String APP_MAPPER = "com.tornera.fantasy.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the app's data-binding mapper is missing: " + APP_MAPPER, e);
        }
    }
}
