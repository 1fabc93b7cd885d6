/*
 * The package-private constructor registers the app's layout mapper once, and the merged base
 * class then delegates binding lookups to it.
 */
package androidx.databinding;

/**
 * The app's root binder mapper, as the data binding compiler generates it: it hands each layout to
 * the app's layout mapper, app.databinding.LayoutBindingMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.LayoutBindingMapper());
    }
}
