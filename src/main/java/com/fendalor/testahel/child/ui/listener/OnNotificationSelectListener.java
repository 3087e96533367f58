/*
 * Callback that hands over the chosen Notification model object.
 */
package com.fendalor.testahel.child.ui.listener;

import com.fendalor.testahel.child.data.model.Notification;

public interface OnNotificationSelectListener {

    void onSelect(Notification notification);

}
