// Stand-in for the androidx.databinding runtime (androidx.databinding:databinding-runtime), which no
// registry serves here: the base class of the project's generated XxxBinding/XxxBindingImpl classes,
// written from what those classes call (constructor, mapBindings, setRootTag, requestRebind,
// inflateInternal, bind) and what the app calls on a binding (getRoot, unbind).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewDataBinding {

  /**
   * Key of the view tag that links a root view to its binding. Type 0xff lies outside every id
   * that aapt assigns (0x7fTTEEEE with small type numbers), so no app tag key can collide.
   */
  private static final int BINDING_TAG_KEY = 0x7fff0001;
  private static final String BINDING_TAG_PREFIX = "binding_";

  protected final DataBindingComponent mBindingComponent;
  private final View mRoot;
  private final Handler mUiHandler = new Handler(Looper.getMainLooper());
  private boolean mPendingRebind;
  private boolean mIsExecutingPendingBindings;

  private final Runnable mRebindRunnable = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        mPendingRebind = false;
      }
      executePendingBindings();
    }
  };

  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    // localFieldCount counts observable fields; every generated binding here passes 0.
    mBindingComponent = checkAndCastToBindingComponent(bindingComponent);
    mRoot = root;
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, @Nullable Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  @NonNull
  public View getRoot() {
    return mRoot;
  }

  /**
   * Runs the pending bindings now, on the calling thread. A call made while bindings run asks for
   * another pass instead of re-entering executeBindings.
   */
  public void executePendingBindings() {
    if (mIsExecutingPendingBindings) {
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    mIsExecutingPendingBindings = true;
    try {
      executeBindings();
    } finally {
      mIsExecutingPendingBindings = false;
    }
  }

  /**
   * Removes the listeners the binding put on observable fields. No binding of this project watches
   * one (localFieldCount is 0), so only a rebind that is still waiting is dropped.
   */
  public void unbind() {
    synchronized (this) {
      if (!mPendingRebind) {
        return;
      }
      mPendingRebind = false;
    }
    mUiHandler.removeCallbacks(mRebindRunnable);
  }

  /** Schedules executePendingBindings on the main looper, once for any number of requests. */
  protected void requestRebind() {
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    mUiHandler.post(mRebindRunnable);
  }

  protected void setRootTag(View view) {
    view.setTag(BINDING_TAG_KEY, this);
  }

  static ViewDataBinding getBinding(View view) {
    if (view == null) {
      return null;
    }
    Object binding = view.getTag(BINDING_TAG_KEY);
    return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
  }

  protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        checkAndCastToBindingComponent(bindingComponent));
  }

  protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
    return DataBindingUtil.bind(checkAndCastToBindingComponent(bindingComponent), view, layoutId);
  }

  /**
   * Collects the views of a layout into an array indexed as the generated constructor expects:
   * the root (tag "layout/..._N") at N, a view tagged "binding_N" at N, and a view whose id is in
   * viewsWithIds at the index given there. Views already owned by another binding are skipped.
   */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapBindings(root, bindings, viewsWithIds, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
      boolean isRoot) {
    if (getBinding(view) != null) {
      return;
    }
    int index = -1;
    Object tag = view.getTag();
    if (tag instanceof String) {
      String tagName = (String) tag;
      if (isRoot && tagName.startsWith("layout")) {
        int underscore = tagName.lastIndexOf('_');
        index = underscore > 0 ? parseIndex(tagName, underscore + 1) : -1;
        if (index < 0) {
          index = 0;
        }
      } else if (tagName.startsWith(BINDING_TAG_PREFIX)) {
        index = parseIndex(tagName, BINDING_TAG_PREFIX.length());
      }
    }
    if (index < 0 && viewsWithIds != null && view.getId() > 0) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
      }
    }
  }

  private static int parseIndex(String tag, int start) {
    if (start >= tag.length()) {
      return -1;
    }
    int value = 0;
    for (int i = start; i < tag.length(); i++) {
      char c = tag.charAt(i);
      if (c < '0' || c > '9') {
        return -1;
      }
      value = value * 10 + (c - '0');
    }
    return value;
  }

  private static DataBindingComponent checkAndCastToBindingComponent(Object component) {
    if (component == null) {
      return null;
    }
    if (!(component instanceof DataBindingComponent)) {
      throw new IllegalArgumentException("This binding is not compiled with a "
          + "DataBindingComponent: " + component.getClass().getName());
    }
    return (DataBindingComponent) component;
  }

  /**
   * The layouts a binding includes through &lt;include&gt;. The generated classes only declare the
   * type: none of the project's layouts includes another binding layout, so sIncludes is null.
   */
  protected static class IncludedLayouts {
  }
}
