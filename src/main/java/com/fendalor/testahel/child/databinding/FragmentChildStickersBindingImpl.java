/*
 * Turns an inflated sticker layout into a binding with six typed views. mapBindings fills a
 * seven-slot array from the view tree, and the private constructor hands six slots to the base
 * class and keeps slot 0 as the root. Since nothing is bound, executeBindings only clears
 * mDirtyFlags. The flags start at -1, become 1 in invalidateAll and drop to 0 after a rebind pass.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendalor.testahel.child.R;

/**
 * Binds fragment_child_stickers by id. It declares no variables, so a rebind only clears the dirty
 * flags.
 */
public class FragmentChildStickersBindingImpl extends FragmentChildStickersBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the ConstraintLayout root, so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    // Each number is the slot in the bindings array where that view's reference is stored.
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.stickers_recycler, 2);
    sViewsWithIds.put(R.id.centerProgressBar, 3);
    sViewsWithIds.put(R.id.bottomProgressBar, 4);
    sViewsWithIds.put(R.id.no_internet_text, 5);
    sViewsWithIds.put(R.id.try_again_text, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentChildStickersBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root and 6 id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentChildStickersBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base constructor takes views alphabetically by field name, so slots are read out of
    // order: bottomProgressBar, the first argument, comes from slot 4, and refreshLayout, the
    // fourth, comes from slot 1.
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[4]
        , (ProgressBar) bindings[3]
        , (TextView) bindings[5]
        , (SwipeRefreshLayout) bindings[1]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[6]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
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
    // No variables are declared, so the id and value are ignored and every call returns true.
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
