package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name, with the app's smallest mapper
 * (os.social.android.DataBinderMapperMinimal) while the app's DataBinderMapperImpl.java and so
 * DataBinderMapperImpl.java here stay in the exclusion file, and the adapters library's. Delete this
 * file when they leave it.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new os.social.android.DataBinderMapperMinimal());
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    }
}
