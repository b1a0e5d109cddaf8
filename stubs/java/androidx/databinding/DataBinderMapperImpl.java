// Stands for the merged mapper the data-binding compiler generates into the app; DataBindingUtil creates it in its static initialiser.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.gartelix.app.DataBinderMapperImpl());
  }
}
