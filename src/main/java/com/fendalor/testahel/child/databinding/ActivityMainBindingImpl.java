/*
 * Concrete binding for activity_main. sViewsWithIds assigns the three views that have ids to slots
 * 1 to 3, mapBindings fills a four-slot array with the root in slot 0, and the private constructor
 * casts the slots into the inherited fields. The layout binds no variables or observables, so the
 * dirty flags only record whether a rebind is pending, and executeBindings simply clears them.
 */
package com.fendalor.testahel.child.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.widget.NonSwipeableViewPager;

public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the indices cast in the private constructor: 1 is the pager, 2
    // the tab layout and 3 the home button.
    sViewsWithIds.put(R.id.vp_tabs, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.home_button, 3);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the array size: the root in slot 0 plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing here is observed, so no field listeners are registered.
    super(bindingComponent, root, 0
      , (ImageView) bindings[3]
      , (TabLayout) bindings[2]
      , (NonSwipeableViewPager) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag after mapping. setRootTag then attaches this binding to the
    // root, so a later bind on that view finds it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit stands for a full rebind. requestRebind then schedules executeBindings,
        // which resets the flags to 0.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This layout has no variables; every id is reported as accepted and nothing is stored.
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
  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
   * hasPendingBindings stays true until executeBindings sets it to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
