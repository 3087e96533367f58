/*
 * Callback fired when the back stack changes; it carries no arguments.
 */
package com.fendalor.testahel.child.ui.listener;

public interface NavigationListener {

    void onBackStackChanged();

}
