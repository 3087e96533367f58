/*
 * Concrete binding for list_wish_item that finds the nine views carrying ids and hands them to
 * ListWishItemBinding. The static sViewsWithIds table maps each view id to a slot number.
 * mapBindings fills a ten-slot array in which slot 0 is the root CardView, and the private
 * constructor casts each slot to its field type. The layout has no variables or observed fields,
 * so invalidateAll, hasPendingBindings and executeBindings only set and clear one dirty bit.
 */
package com.fendalor.testahel.child.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

public class ListWishItemBindingImpl extends ListWishItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings reserves slot 0 for the root view; each
        // number must stay below the array size of 10 given in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.image_parent, 2);
        sViewsWithIds.put(R.id.circleImageView, 3);
        sViewsWithIds.put(R.id.price, 4);
        sViewsWithIds.put(R.id.product_name, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.child_name, 7);
        sViewsWithIds.put(R.id.date_time, 8);
        sViewsWithIds.put(R.id.message, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView rootView;

    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings first
     * runs; invalidateAll narrows it to 0x1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ListWishItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the views indexed by their slots,
        // with 10 slots in total: the root plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ListWishItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                    View root,
                                    Object[] bindings) {
        // The 0 tells the base class there are no observed fields. Each index follows
        // sViewsWithIds; for example, childName gets slot 7, which is registered for
        // R.id.child_name.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.FrameLayout) bindings[2]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.rootView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on root.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same monitor that hasPendingBindings and executeBindings lock, so a
        // flag change on one thread is seen by the others.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind never runs while this binding's
        // monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is reported as handled and the value is not
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the dirty flag, because the layout has no binding expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
