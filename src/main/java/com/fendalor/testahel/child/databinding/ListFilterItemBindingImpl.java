/*
 * Builds the filter item binding from an inflated root whose slot 0 is a FrameLayout. mapBindings
 * fills slots 1 to 4 from the ids in sViewsWithIds, and the private constructor casts them into
 * the parent's four fields. The layout has no variables, so the dirty flag only records a pending
 * rebind.
 */
package com.fendalor.testahel.child.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

/**
 * Binds list_filter_item by id. It declares no variables, so a rebind only clears the dirty
 * flags.
 */
public class ListFilterItemBindingImpl extends ListFilterItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the FrameLayout root, so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow the ids' order here, not the parent's parameter order. The constructor
    // reorders them by index.
    sViewsWithIds.put(R.id.parent_layout, 1);
    sViewsWithIds.put(R.id.image_parent, 2);
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.name, 4);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ListFilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root and 4 id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ListFilterItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two FrameLayouts are involved: slot 2 becomes imageParent, while slot 0 is the private root.
    // The parent's order of image, imageParent, name, parentLayout maps to slots 3, 2, 4, 1.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (FrameLayout) bindings[2]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the root's layout tag, and setRootTag links the root to this binding so bind on that
    // view returns it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starts dirty, so hasPendingBindings is true from construction until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flag is written under the lock that executeBindings also takes. requestRebind then
      // schedules the rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so any id is answered with true and the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, resetting the flag to 0 completes the rebind.
      mDirtyFlags = 0;
    }
  }
}
