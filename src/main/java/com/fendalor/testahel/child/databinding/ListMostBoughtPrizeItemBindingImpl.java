/*
 * Fills the six view fields of the most-bought prize card from a CardView-rooted tree and tracks
 * one dirty flag. The constructor maps the tree, passes the views up in the parent's parameter
 * order, stores this binding on the root and requests a first rebind. That rebind only resets the
 * flag, because no values are bound.
 */
package com.fendalor.testahel.child.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

/**
 * Binds list_most_bought_prize_item by id. It declares no variables, so a rebind only clears the dirty
 * flags.
 */
public class ListMostBoughtPrizeItemBindingImpl extends ListMostBoughtPrizeItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the CardView root, so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.parent_layout, 1);
    sViewsWithIds.put(R.id.prize_image, 2);
    sViewsWithIds.put(R.id.prize_name, 3);
    sViewsWithIds.put(R.id.starting_from, 4);
    sViewsWithIds.put(R.id.prize_price, 5);
    // Slot 6 is the highest index, which is why mapBindings is asked for 7 slots.
    sViewsWithIds.put(R.id.number_of_purchases, 6);
  }

  // views
  @NonNull
  private final CardView rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ListMostBoughtPrizeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root and 6 id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ListMostBoughtPrizeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, so the indices jump: numberOfPurchases is
    // slot 6, parentLayout slot 1, prizePrice slot 5 and startingFrom slot 4.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (LinearLayout) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    this.rootLayout = (CardView) bindings[0];
    // Clears the root's tag once mapping has used it. setRootTag then stores this binding on the
    // root so later lookups of that view find it.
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

  /**
   * Reads the flag under the same lock that invalidateAll and executeBindings take, so a check
   * made during a rebind sees either the set or the cleared value.
   */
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
   * Returns true for any id and keeps no reference to the value passed in.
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

  /**
   * Runs on rebind. There are no expressions to evaluate, so clearing the flag is the only work.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
