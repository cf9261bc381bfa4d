package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil creates (the data-binding compiler's output): it holds the
 * mapper of com.p.a_b.common, the one package with a data-binding layout (base_app_bar).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.p.a_b.common.DataBinderMapperImpl());
    }
}
