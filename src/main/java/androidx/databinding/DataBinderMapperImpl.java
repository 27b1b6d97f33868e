package androidx.databinding;

// The mapper the data-binding runtime looks up by this name (DataBindingUtil); a normal build
// generates it. It merges the app's own mapper, which brings in the library mappers it depends on.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ixvelio.bloodpressure.health.DataBinderMapperImpl());
    }
}
