package com.fendalor.testahel.child.ui.listener;

/**
 * Delivers id, name and type together so receivers need no lookup.
 */
public interface SelectedFilterListener {
    void onFilterSelected(int id,String name,String type);

}
