/*
 * Callback that reports which list position was clicked, as an index.
 */
package com.fendalor.testahel.child.ui.listener;

public interface OnClickListener {
    void onItemClicked(int position);
}
