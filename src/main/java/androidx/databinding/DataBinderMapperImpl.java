package androidx.databinding;

/**
 * What the data binding compiler would have generated (no compiler runs in this build):
 * DataBindingUtil loads this class by name; it hands every layout to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorrevo.vn.android.DataBinderMapperImpl());
    }
}
