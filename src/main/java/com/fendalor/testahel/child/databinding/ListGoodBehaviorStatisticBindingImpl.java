/*
 * Maps the views of the list_good_behavior_statistic layout into the typed fields of its parent
 * holder and keeps the dirty flag that the binding base class checks. The constructor looks up the
 * root and three id views by slot, hands the text view and the two rating bars to the superclass,
 * then marks the binding dirty. The next rebind just zeroes the flag again.
 */
package com.fendalor.testahel.child.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

/**
 * Binds list_good_behavior_statistic by id. It declares no variables, so a rebind only clears the dirty
 * flags.
 */
public class ListGoodBehaviorStatisticBindingImpl extends ListGoodBehaviorStatisticBinding {

  /**
   * Null because this layout includes no other layouts; mapBindings takes that as an empty include
   * table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the LinearLayout root, so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 both hold RatingBar views, so their numbers here decide which cast in the
    // private constructor gets which bar.
    sViewsWithIds.put(R.id.name, 1);
    sViewsWithIds.put(R.id.progress, 2);
    sViewsWithIds.put(R.id.progress_good, 3);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  /**
   * mapBindings walks the inflated tree once and fills an array whose length must be one more than
   * the highest slot in sViewsWithIds.
   */
  public ListGoodBehaviorStatisticBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the root and 3 id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListGoodBehaviorStatisticBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the number of observed fields; with none registered, onFieldChange has nothing to
    // handle.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (RatingBar) bindings[2]
        , (RatingBar) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the -1 start value with 1, so hasPendingBindings reports true until the first
    // executeBindings clears it.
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
