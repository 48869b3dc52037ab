package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name (what the data-binding compiler generates): the app's mapper
 * and the adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new os.social.android.DataBinderMapperImpl());
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
