package android.databinding;

/**
 * The mapper DataBindingUtil instantiates by this name. It merges the app's mapper, which in turn
 * brings in the mappers it lists in collectDependencies (the base adapters one).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.qualelor.shop.DataBinderMapperImpl());
  }
}
