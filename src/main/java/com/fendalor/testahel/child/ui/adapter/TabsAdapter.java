/*
 * Serves pager pages from the fragments added through addFragments, in the order they were added.
 * The page count is the size of that list. createFragment returns the stored instance for a
 * position and a new AssignedRewardsContainerFragment for any position past the end.
 */
package com.fendalor.testahel.child.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fendalor.testahel.child.ui.fragment.AssignedRewardsContainerFragment;

import java.util.ArrayList;

public class TabsAdapter extends SmartFragmentStatePagerAdapter {

    private ArrayList<Fragment> fragments = new ArrayList<>();

    public TabsAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void addFragments(Fragment fragment) {

        fragments.add(fragment);

    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // With two fragments added, position 1 returns the second one and position 2 returns a new
        // AssignedRewardsContainerFragment.
        return position < fragments.size()? fragments.get(position) : AssignedRewardsContainerFragment.newInstance();
    }

}
