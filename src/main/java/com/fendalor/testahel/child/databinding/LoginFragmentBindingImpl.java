/*
 * Concrete binding for login_fragment that locates its fifteen id-bearing views under a ScrollView
 * root and hands them to LoginFragmentBinding. sViewsWithIds maps each id to a slot, and
 * mapBindings fills a sixteen-slot array in which slot 0 holds the root. The private constructor
 * casts each slot to the type its parameter needs. With no variables or observed fields, the
 * rebind cycle only toggles a single dirty bit through invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.fendalor.testahel.child.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

public class LoginFragmentBindingImpl extends LoginFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 15 are filled here and slot 0 is kept for the root, which is why the public
        // constructor asks mapBindings for 16 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.im_logo, 1);
        sViewsWithIds.put(R.id.welcome_tv, 2);
        sViewsWithIds.put(R.id.login_parent, 3);
        sViewsWithIds.put(R.id.btn_barcode, 4);
        sViewsWithIds.put(R.id.verified_number_container, 5);
        sViewsWithIds.put(R.id.ed_email, 6);
        sViewsWithIds.put(R.id.password_container, 7);
        sViewsWithIds.put(R.id.ed_password, 8);
        sViewsWithIds.put(R.id.guideline6, 9);
        sViewsWithIds.put(R.id.guideline7, 10);
        sViewsWithIds.put(R.id.btn_login, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.guideline1, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.guideline10, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootView;

    /**
     * All bits set at start, so hasPendingBindings returns true until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public LoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches the tree under root once and returns 16 views indexed by the slots
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private LoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root,
                                     Object[] bindings) {
        // Indices come from sViewsWithIds, not from position in the list; for example, the seventh
        // view argument, guideline10, is read from slot 15, which is registered for
        // R.id.guideline10. The leading 0 means no observed fields.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.Button) bindings[11]
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[12]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (androidx.constraintlayout.widget.Guideline) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[2]
        );
        // Slot 0 is the root view that mapBindings was given, here a ScrollView.
        this.rootView = (android.widget.ScrollView) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root view after its previous tag is cleared on the line
        // above.
        setRootTag(root);
        // Leaves the binding pending and requests a rebind, so executeBindings runs once after
        // setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Locked on this so the value is seen consistently by hasPendingBindings and
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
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
        // No layout variables exist, so every id reports as set and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the dirty flag to 0, because there are no expressions to apply to the
            // views.
            mDirtyFlags = 0;
        }
    }
}
