package androidx.databinding;

/**
 * The app's root binder mapper, as the data binding compiler generates it: it consults the app's
 * layout mapper and the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
    }
}
