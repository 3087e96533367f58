/*
 * Binds the new statistics fragment layout by looking up its views once and passing them to the
 * parent class's constructor. It tracks whether a binding pass is pending with one dirty-flag
 * long. Construction runs mapBindings to fill a 23-slot array: slot 0 holds the root, and slots 1
 * to 22 hold the id'd views listed in the static table. The constructor then marks the binding
 * dirty and requests a rebind. No variables or observed fields are handled here, so
 * executeBindings only clears the flag.
 */
package com.fendalor.testahel.child.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alimaddi.segmentedbutton.SegmentedButton;
import com.alimaddi.segmentedbutton.SegmentedButtonGroup;
import com.fendalor.testahel.child.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentNewStatisticsBindingImpl extends FragmentNewStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sViewsWithIds maps each view id to its slot in the bindings array. Each slot number must
        // match the index cast for that view in the private constructor, or the wrong view reaches
        // the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_layout, 1);
        sViewsWithIds.put(R.id.btn_temp, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.connection_warning, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.setting_container, 6);
        sViewsWithIds.put(R.id.notification_container, 7);
        sViewsWithIds.put(R.id.notification_dot, 8);
        sViewsWithIds.put(R.id.img_profile, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.vp_tabs, 11);
        sViewsWithIds.put(R.id.tab_bar, 12);
        sViewsWithIds.put(R.id.buttonGroup_lordOfTheRings, 13);
        sViewsWithIds.put(R.id.positives_btn, 14);
        sViewsWithIds.put(R.id.negatives_btn, 15);
        sViewsWithIds.put(R.id.skills_btn, 16);
        sViewsWithIds.put(R.id.goals_btn, 17);
        sViewsWithIds.put(R.id.arrow_parent, 18);
        sViewsWithIds.put(R.id.positives_arrow, 19);
        sViewsWithIds.put(R.id.negatives_arrow, 20);
        sViewsWithIds.put(R.id.skills_arrow, 21);
        sViewsWithIds.put(R.id.goals_arrow, 22);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentNewStatisticsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: slot 0 for the root plus 22 id'd views in slots 1 to 22. sIncludes
        // is null because this layout maps no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentNewStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The views are passed in the parameter order
        // the parent constructor expects, not in slot order. For example, bindings[18]
        // (arrow_parent) comes first and bindings[11] (vp_tabs) comes last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[18]
            , (Button) bindings[2]
            , (SegmentedButtonGroup) bindings[13]
            , (TextView) bindings[4]
            , (ImageView) bindings[22]
            , (SegmentedButton) bindings[17]
            , (CircleImageView) bindings[9]
            , (ImageView) bindings[20]
            , (SegmentedButton) bindings[15]
            , (RelativeLayout) bindings[7]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[19]
            , (SegmentedButton) bindings[14]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[21]
            , (SegmentedButton) bindings[16]
            , (FrameLayout) bindings[12]
            , (Toolbar) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (ViewPager2) bindings[11]
            );
        // Slot 0 is the root ConstraintLayout. Its plain tag is cleared, then setRootTag attaches
        // this binding to root.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 0x1 so the first binding pass is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets. Any non-zero value makes hasPendingBindings
                // return true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so a change callback never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the flag is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
