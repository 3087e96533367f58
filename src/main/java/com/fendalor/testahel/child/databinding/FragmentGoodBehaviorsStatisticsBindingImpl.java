/*
 * Turns an inflated good behaviors statistics layout into a binding with five typed views.
 * mapBindings fills a six-slot array from the view tree. The private constructor passes slots 1 to
 * 5 to the base class in its parameter order and keeps slot 0 as the root. With no variables,
 * executeBindings only resets mDirtyFlags, which invalidateAll sets to 1.
 */
package com.fendalor.testahel.child.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;

/**
 * Binds fragment_good_behaviors_statistics by id. It declares no variables, so a rebind only clears the dirty
 * flags.
 */
public class FragmentGoodBehaviorsStatisticsBindingImpl extends FragmentGoodBehaviorsStatisticsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the ConstraintLayout root, so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    // Each number is the slot in the bindings array that receives that view; see_details2 takes
    // slot 2 though its field is passed last.
    sViewsWithIds.put(R.id.behaviors, 1);
    sViewsWithIds.put(R.id.see_details2, 2);
    sViewsWithIds.put(R.id.no_data_found_container, 3);
    sViewsWithIds.put(R.id.no_date_text, 4);
    sViewsWithIds.put(R.id.see_details, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentGoodBehaviorsStatisticsBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root and 5 id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentGoodBehaviorsStatisticsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are read in the base constructor's alphabetical parameter order: noDataFoundContainer
    // from slot 3, noDateText from 4, seeDetails from 5 and seeDetails2 from 2.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (ScrollView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag once the slots are mapped; setRootTag then ties the root view to this
    // binding.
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

  /**
   * No variables exist, so any id and value are ignored and true is returned.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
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
      mDirtyFlags = 0;
    }
  }
}
