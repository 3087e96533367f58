package com.fendalor.testahel.child.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.listener.NavigationListener;
import com.fendalor.testahel.child.ui.widget.BaseFragment;

/**
 * Moves between the fragments of one activity: each opened fragment goes into
 * R.id.fragment_container and onto the back stack, so back returns to the one before it.
 */
public class NavigationManager {

    private FragmentManager fragmentManager;
    private NavigationListener navigationListener;

    public void init(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        fragmentManager.addOnBackStackChangedListener(() -> {
            if (navigationListener != null)
                navigationListener.onBackStackChanged();
        });
    }

    public void setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    /**
     * Clears the back stack and opens the fragment as its only entry.
     */
    public void openAsRoot(BaseFragment fragment) {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        open(fragment, null);
    }

    /**
     * The current fragment is hidden, not destroyed, so back shows it as it was.
     */
    public void open(BaseFragment fragment, BaseFragment current) {
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, fragment.getClass().getName());
        if (current != null)
            transaction.hide(current);
        transaction.addToBackStack(fragment.getClass().getName()).commit();
    }

    /**
     * Pops the top fragment, or finishes the activity when only one is left.
     */
    public void navigateBack(Activity activity) {
        if (fragmentManager.getBackStackEntryCount() <= 1)
            activity.finish();
        else
            fragmentManager.popBackStack();
    }
}
