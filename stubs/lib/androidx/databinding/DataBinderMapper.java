// Stand-in for the androidx.databinding runtime (androidx.databinding:databinding-runtime), which no
// registry serves here: the base of the generated mappers from layout ids to binding classes, with
// the members the project's DataBinderMapperImpl classes override.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

  /** The binding for a layout's single root, or null when the layout is not this mapper's. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  /** The binding for a layout with several roots (a &lt;merge&gt;), or null. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId);

  /** The layout id for a root tag such as "layout/main_activity_0", or 0 when unknown. */
  public abstract int getLayoutId(String tag);

  /** The name of a BR id, or null when unknown. */
  public abstract String convertBrIdToString(int id);

  /** The mappers of the modules this one depends on. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
