package androidx.databinding;

/** The merged mapper DataBindingUtil loads (normally generated): the app's own mapper and its dependencies. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new shaker.bar.com.DataBinderMapperImpl());
    }
}
