package com.fendalor.testahel.child.ui.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Base FragmentStateAdapter bound to the Fragment that hosts the pager.
 */
public abstract class SmartFragmentStatePagerAdapter extends FragmentStateAdapter {
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    /**
     * Subclasses supply createFragment and getItemCount for the pages hosted by this fragment.
     */
    public SmartFragmentStatePagerAdapter(Fragment fragment) {
        super(fragment);
    }


}
