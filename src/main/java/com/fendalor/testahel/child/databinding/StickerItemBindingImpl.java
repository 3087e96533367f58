/*
 * Binding for the sticker cell: mapBindings walks the inflated tree into a two-slot array, with
 * the FrameLayout root in slot 0 and the R.id.sticker_image view in slot 1, and the private
 * constructor casts both into typed fields. Its only state is mDirtyFlags, which invalidateAll
 * sets to 1, executeBindings sets back to 0 and hasPendingBindings reads.
 */
package com.fendalor.testahel.child.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

/**
 * Binds sticker_item by id. It declares no variables, so a rebind only clears the dirty
 * flags.
 */
public class StickerItemBindingImpl extends StickerItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the FrameLayout root, so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sticker_image, 1);
  }

  // views
  @NonNull
  private final FrameLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public StickerItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 slots: the root and 1 id view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private StickerItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are zero observed local fields, which is why onFieldChange always reports no change.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // The root's layout tag is cleared before the root is made to carry this binding, so the view
    // can later be mapped back to it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flags start at -1 and are then set to 1, so they are never 0 before the first
      // executeBindings, and a new binding always has pending bindings.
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
