/*
 * Concrete binding for statistics_fragment that locates its twenty-three id-bearing views under a
 * ConstraintLayout root and passes them to StatisticsFragmentBinding. sViewsWithIds maps each id
 * to a slot, and mapBindings fills a twenty-four-slot array with the root in slot 0. The private
 * constructor casts every slot to the type expected by the matching parameter. The layout has no
 * variables or observed fields, so the rebind cycle of invalidateAll, hasPendingBindings and
 * executeBindings only sets and clears one dirty bit.
 */
package com.fendalor.testahel.child.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.child.R;

public class StatisticsFragmentBindingImpl extends StatisticsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 23 are assigned here and slot 0 is reserved for the root, matching the array
        // size of 24 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        // parent_layout in slot 1 is a separate ConstraintLayout from the root ConstraintLayout in
        // slot 0; the two must not be confused.
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.connection_warning, 3);
        sViewsWithIds.put(R.id.close_container, 4);
        sViewsWithIds.put(R.id.img_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.setting_container, 7);
        sViewsWithIds.put(R.id.notification_container, 8);
        sViewsWithIds.put(R.id.notification_dot, 9);
        sViewsWithIds.put(R.id.img_profile, 10);
        sViewsWithIds.put(R.id.tv_name, 11);
        sViewsWithIds.put(R.id.vp_tabs, 12);
        sViewsWithIds.put(R.id.tab_bar, 13);
        sViewsWithIds.put(R.id.buttonGroup_lordOfTheRings, 14);
        sViewsWithIds.put(R.id.weekly_btn, 15);
        sViewsWithIds.put(R.id.monthly_btn, 16);
        sViewsWithIds.put(R.id.general_btn, 17);
        sViewsWithIds.put(R.id.standing_btn, 18);
        sViewsWithIds.put(R.id.arrow_parent, 19);
        sViewsWithIds.put(R.id.weekly_arrow, 20);
        sViewsWithIds.put(R.id.monthly_arrow, 21);
        sViewsWithIds.put(R.id.general_arrow, 22);
        sViewsWithIds.put(R.id.standing_arrow, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Every bit is set initially, so the binding reports pending work until executeBindings first
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public StatisticsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the 24 views indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    private StatisticsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                          View root,
                                          Object[] bindings) {
        // Argument positions follow the parent's alphabetical order while indices follow
        // sViewsWithIds; for example, the first argument, arrowParent, is read from slot 19, and
        // the last, weeklyBtn, from slot 15. The leading 0 means no observed fields.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[19]
                , (com.alimaddi.segmentedbutton.SegmentedButtonGroup) bindings[14]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[22]
                , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[17]
                , (android.widget.ImageView) bindings[5]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
                , (android.widget.ImageView) bindings[21]
                , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[16]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ImageView) bindings[23]
                , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[18]
                , (android.widget.FrameLayout) bindings[13]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (androidx.viewpager2.widget.ViewPager2) bindings[12]
                , (android.widget.ImageView) bindings[20]
                , (com.alimaddi.segmentedbutton.SegmentedButton) bindings[15]
        );
        // Slot 0 is the root itself, so rootView and root refer to the same ConstraintLayout.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Records this binding on the root after the line above cleared its previous tag.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Taken under the same monitor as hasPendingBindings and executeBindings, so all three see
        // one consistent flag.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, so the monitor is not held while the rebind is
        // scheduled.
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
        // There are no layout variables, so any id is reported as accepted and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because the layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
