/*
 * Turns an inflated goals statistics layout into a binding with two typed views. mapBindings fills
 * a three-slot array from the view tree, and the private constructor passes slots 1 and 2 to the
 * base class and keeps slot 0 as the root. Since nothing is bound, mDirtyFlags only moves from -1
 * to 1 in invalidateAll and back to 0 when executeBindings runs.
 */
package com.fendalor.testahel.child.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;

/**
 * Binds fragment_goals_statistics by id. It declares no variables, so a rebind only clears the dirty
 * flags.
 */
public class FragmentGoalsStatisticsBindingImpl extends FragmentGoalsStatisticsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the ConstraintLayout root, so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.goals, 1);
    sViewsWithIds.put(R.id.no_data_found_container, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentGoalsStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: the root and 2 id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentGoalsStatisticsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Here slot order and the base constructor's parameter order agree: the list in slot 1, then
    // the empty-state ScrollView in slot 2.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (ScrollView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Guards the flags so a set here and a clear in executeBindings cannot interleave.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value, such as 1 after invalidateAll, counts as pending.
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

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
