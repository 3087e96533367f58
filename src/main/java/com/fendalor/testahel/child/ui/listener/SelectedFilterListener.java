package com.fendalor.testahel.child.ui.listener;

/**
 * Delivers id, type and name together so receivers need no lookup.
 */
public interface SelectedFilterListener {
    void onFilterSelected(int id,String type,String name);

}
