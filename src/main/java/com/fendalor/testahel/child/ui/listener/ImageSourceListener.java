/*
 * Callback that reports a selected image source as an int code.
 */
package com.fendalor.testahel.child.ui.listener;

public interface ImageSourceListener {

    void onSourceSelected(int source);

}
