/*
 * Turns an inflated marketplace layout into a binding with nine typed views. mapBindings fills a
 * ten-slot array from the view tree. The private constructor hands slots 1 to 9 to the base class
 * in its parameter order and keeps slot 0 as the root. Because no variables are declared, the only
 * state is mDirtyFlags: -1 at construction, 1 after invalidateAll and 0 after executeBindings.
 */
package com.fendalor.testahel.child.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendalor.testahel.child.R;

/**
 * Binds fragment_marketplace by id. It declares no variables, so a rebind only clears the dirty
 * flags.
 */
public class FragmentMarketplaceBindingImpl extends FragmentMarketplaceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the ConstraintLayout root, so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    // Each number is the bindings-array slot that receives that view.
    sViewsWithIds.put(R.id.merchant_filter, 1);
    sViewsWithIds.put(R.id.category_filter, 2);
    sViewsWithIds.put(R.id.support_image_view, 3);
    sViewsWithIds.put(R.id.refresh_layout, 4);
    sViewsWithIds.put(R.id.prizes_recycler, 5);
    sViewsWithIds.put(R.id.centerProgressBar, 6);
    sViewsWithIds.put(R.id.bottomProgressBar, 7);
    sViewsWithIds.put(R.id.no_internet_text, 8);
    sViewsWithIds.put(R.id.try_again_text, 9);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentMarketplaceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 slots: the root and 9 id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentMarketplaceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in the base constructor's alphabetical order: bottomProgressBar from slot 7,
    // categoryFilter from 2, centerProgressBar from 6, merchantFilter from 1, and so on to
    // tryAgainText from 9.
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[7]
        , (TextView) bindings[2]
        , (ProgressBar) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[8]
        , (RecyclerView) bindings[5]
        , (SwipeRefreshLayout) bindings[4]
        , (ImageView) bindings[3]
        , (TextView) bindings[9]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until that pass
    // runs.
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

  /**
   * Nothing is bound; the pass only resets the flags so that hasPendingBindings turns false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
