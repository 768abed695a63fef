package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil uses: it joins the app module's mapper and, through its
 * collectDependencies, the mappers of com.obsalia.base and the base adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.obsalia.nahuobao.DataBinderMapperImpl());
  }
}
