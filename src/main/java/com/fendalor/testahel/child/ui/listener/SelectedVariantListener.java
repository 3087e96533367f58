package com.fendalor.testahel.child.ui.listener;

/**
 * Passes the id of the chosen variant.
 */
public interface SelectedVariantListener {
    void onVariantSelected(int id);
}
