package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by this exact name when it loads: it merges the app's own
 * mapper, which in turn adds the data-binding library's mapper through collectDependencies().
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fendalor.testahel.child.DataBinderMapperImpl());
  }
}
