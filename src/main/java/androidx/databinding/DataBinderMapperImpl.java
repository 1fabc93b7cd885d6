package androidx.databinding;

/**
 * The app's root binder mapper, as the data binding compiler generates it. The app's layout mapper,
 * app.databinding.LayoutBindingMapper, is added here with addMapper once it builds; it is held out
 * of the build with the bindings whose variables are the basket screens (see build/not-built.txt).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
    }
}
