/*
 * Builds the message bottom sheet binding from an inflated root. It finds each view that has an id
 * once and hands them to the parent constructor. mapBindings walks the view tree and puts each
 * view in the slot that sViewsWithIds gives its id. The private constructor then casts those slots
 * to the parent's typed fields. The layout has no variables or observed fields, so mDirtyFlags
 * only records whether a rebind is pending.
 */
package com.fendalor.testahel.child.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

/**
 * Binds fragment_message_bottom_sheet by id. It declares no variables, so a rebind only clears the dirty
 * flags.
 */
public class FragmentMessageBottomSheetBindingImpl extends FragmentMessageBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the LinearLayout root, so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    // Each slot number must match the index read in the private constructor. For example,
    // close_btn lands in slot 1 and becomes closeBtn.
    sViewsWithIds.put(R.id.close_btn, 1);
    sViewsWithIds.put(R.id.product_name, 2);
    sViewsWithIds.put(R.id.child_name, 3);
    sViewsWithIds.put(R.id.message, 4);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentMessageBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root and 4 id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentMessageBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is observed, which is why onFieldChange always
    // returns false. Slots follow the parent's parameter order: childName comes from slot 3,
    // closeBtn from 1, message from 4 and productName from 2.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's layout tag is cleared, then setRootTag ties the root view to this binding, so a
    // later bind on the same root finds this instance.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 straight away, so hasPendingBindings reports true until the first
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The lock guards the flag against a concurrent executeBindings clearing it. requestRebind
      // is called only after the lock is released.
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
    // The layout has no variables, so the id and value are ignored and true is returned for any
    // id.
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
      // Nothing is bound, so clearing the flag is the whole rebind. hasPendingBindings then
      // returns false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
