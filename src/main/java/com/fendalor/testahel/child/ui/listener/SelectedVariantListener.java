package com.fendalor.testahel.child.ui.listener;

/**
 * Same method name as SelectedFilterListener, but passes only the id.
 */
public interface SelectedVariantListener {
    void onFilterSelected(int id);
}
