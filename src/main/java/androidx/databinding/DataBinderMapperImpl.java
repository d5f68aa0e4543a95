package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name: it joins the app's mapper
 * (com.talbebex.android.DataBinderMapperImpl).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talbebex.android.DataBinderMapperImpl());
  }
}
