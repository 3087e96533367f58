/*
 * Concrete binding for activity_prize_details that also manages the included toolbar binding.
 * Static tables tell mapBindings which slot each view fills: slot 0 is the root, slot 1 the
 * toolbar include and slots 2 to 12 the views with ids. The toolbar is the single observed local
 * field, so its changes arrive through onFieldChange and set dirty bit 0x1, while invalidateAll
 * uses bit 0x2. Invalidation, pending checks, the lifecycle owner and executeBindings are each
 * passed on to the toolbar binding.
 */
package com.fendalor.testahel.child.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.duolingo.open.rtlviewpager.RtlViewPager;
import com.fendalor.testahel.child.R;

public class ActivityPrizeDetailsBindingImpl extends ActivityPrizeDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 13 matches the slot count given to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The include sits inside the root view at index 0. Its tag name toolbar_container, its target
    // slot 1 and its layout resource are parallel arrays with one entry each.
    sIncludes.setIncludes(0, 
      new String[] {"toolbar_container"},
      new int[] {1},
      new int[] {R.layout.toolbar_container});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.images_view_pager, 2);
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.total_price_text, 4);
    sViewsWithIds.put(R.id.description, 5);
    sViewsWithIds.put(R.id.centerProgressBar, 6);
    sViewsWithIds.put(R.id.no_internet_text, 7);
    sViewsWithIds.put(R.id.try_again_text, 8);
    sViewsWithIds.put(R.id.add_to_cart_parent, 9);
    sViewsWithIds.put(R.id.variants_selection, 10);
    sViewsWithIds.put(R.id.add_to_cart_button, 11);
    sViewsWithIds.put(R.id.add_to_cart_text, 12);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityPrizeDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root, the toolbar include and eleven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityPrizeDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: the toolbar binding, observed as local field 0.
    super(bindingComponent, root, 1
      , (LinearLayout) bindings[11]
      , (ConstraintLayout) bindings[9]
      , (TextView) bindings[12]
      , (ProgressBar) bindings[6]
      , (TextView) bindings[5]
      , (RtlViewPager) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[7]
      , (ToolbarContainerBinding) bindings[1]
      , (TextView) bindings[4]
      , (TextView) bindings[8]
      , (TextView) bindings[10]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding as the toolbar's container, so a rebind that the toolbar requests is
    // routed through this binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full invalidation. toolbar.invalidateAll is called too, so both bindings
        // rebind.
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
    // Pending work in the toolbar counts as pending for this binding, even when this binding's own
    // flags are 0.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner on, so both bindings share one lifecycle owner.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarContainerBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 sets bit 0x1. Returning true tells ViewDataBinding to request a rebind; other
   * ids return false and change nothing.
   */
  private boolean onChangeToolbar(ToolbarContainerBinding Toolbar, int fieldId) {
    // field id 0 stands for a change of the whole included binding
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // This binding has nothing of its own to apply, so after clearing its flags it only runs the
    // toolbar's pending bindings.
    executeBindingsOn(toolbar);
  }
  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
