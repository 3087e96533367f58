/*
 * Turns an inflated filter sheet into a binding with eight typed views. mapBindings fills a
 * nine-slot array from the view tree, and the private constructor passes eight slots to the base
 * class and keeps slot 0 as the root. invalidateAll then marks the binding dirty. With no
 * variables, a rebind only resets mDirtyFlags to 0, so hasPendingBindings is true from
 * construction until the first pass.
 */
package com.fendalor.testahel.child.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;

/**
 * Binds fragment_filter_bottom_sheet by id. It declares no variables, so a rebind only clears the dirty
 * flags.
 */
public class FragmentFilterBottomSheetBindingImpl extends FragmentFilterBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the ConstraintLayout root, so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    // Each number is the bindings-array slot that receives that view.
    sViewsWithIds.put(R.id.merchant, 1);
    sViewsWithIds.put(R.id.clear, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.centerProgressBar, 4);
    sViewsWithIds.put(R.id.bottomProgressBar, 5);
    sViewsWithIds.put(R.id.no_internet_text, 6);
    sViewsWithIds.put(R.id.try_again_text, 7);
    sViewsWithIds.put(R.id.done, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentFilterBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root and 8 id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentFilterBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are taken in the base constructor's alphabetical parameter order: done, the fourth
    // argument, comes from slot 8, and merchant, the fifth, comes from slot 1.
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[5]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[2]
        , (Button) bindings[8]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        , (RecyclerView) bindings[3]
        , (TextView) bindings[7]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag now that the slots are filled; setRootTag then links the root view to
    // this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * No observable fields are registered, so no field change ever triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
