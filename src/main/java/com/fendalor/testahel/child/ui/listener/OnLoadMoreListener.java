/*
 * Callback with no arguments, used to ask for the next batch.
 */
package com.fendalor.testahel.child.ui.listener;

public interface OnLoadMoreListener {

    void onLoadMore();

}
