/*
 * Connects the views of activity_wish_list to the fields of ActivityWishListBinding, with the
 * included toolbar as a nested binding. The public constructor scans the view tree once through
 * mapBindings. The private one casts each slot into the superclass and marks everything dirty.
 * Dirty state lives in mDirtyFlags under this object's lock, while the toolbar keeps its own. So
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to the
 * toolbar to keep both in step.
 */
package com.fendalor.testahel.child.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendalor.testahel.child.R;

/**
 * Binds activity_wish_list by id. It declares no variables, so a rebind only clears the dirty
 * flags.
 */
public class ActivityWishListBindingImpl extends ActivityWishListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 8 slots: root 0, the included toolbar 1, and the id views 2 to 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The include sits directly under the root, index 0, and fills slot 1 with a
    // ToolbarContainerBinding.
    sIncludes.setIncludes(0,
        new String[] {"toolbar_container"},
        new int[] {1},
        new int[] {R.layout.toolbar_container});
    // Each id maps to its slot in the bindings array, and the casts in the private constructor
    // rely on it: R.id.recycler goes to slot 3, cast to RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.recycler, 3);
    sViewsWithIds.put(R.id.centerProgressBar, 4);
    sViewsWithIds.put(R.id.bottomProgressBar, 5);
    sViewsWithIds.put(R.id.no_internet_text, 6);
    sViewsWithIds.put(R.id.try_again_text, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag: 0x1L toolbar, 0x2L whole binding
  private long mDirtyFlags = -1L;

  public ActivityWishListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root, the toolbar and 6 id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityWishListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the number of observed local fields; the only one is the toolbar, which
    // onFieldChange sees as localFieldId 0.
    super(bindingComponent, root, 1
        , (ProgressBar) bindings[5]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[6]
        , (RecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
        , (ToolbarContainerBinding) bindings[1]
        , (TextView) bindings[7]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's marker tag is cleared before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    // Makes this binding the toolbar's parent, so the toolbar's rebinds are driven from here.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Replaces the starting -1L, where every bit is dirty, with the whole-binding flag, and
    // schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The toolbar's pending work counts here too, because executeBindings is what runs it.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // With no variables, any id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The toolbar observes with the same lifecycle owner as this screen.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarContainerBinding Toolbar, int fieldId) {
      switch (fieldId) {
        // 0: any property of the included binding changed
        case 0: {
          synchronized(this) {
                // The flag is only raised; executeBindings clears it without reading it.
                mDirtyFlags |= 0x1L;
          }
          return true;
        }
      }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the toolbar's own pending bindings once this object's flags are cleared.
    executeBindingsOn(toolbar);
  }
}
