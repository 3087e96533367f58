/*
 * Callback passing the selected item as an Object, with its position.
 */
package com.fendalor.testahel.child.ui.listener;

public interface OnSelectFromListListener {
    void onSelect(Object object,int position);

}
