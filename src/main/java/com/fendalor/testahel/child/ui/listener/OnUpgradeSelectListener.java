/*
 * Three callbacks, one for each choice: upgrade, continue without upgrading, or exit.
 */
package com.fendalor.testahel.child.ui.listener;

public interface OnUpgradeSelectListener {

    void onUpgrade();

    void continueWithoutUpgrade();

    void exit();

}
