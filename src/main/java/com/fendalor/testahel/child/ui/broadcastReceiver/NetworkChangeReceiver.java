/*
 * Turns system connectivity broadcasts into a bus event. When the action is CONNECTIVITY_CHANGE
 * and NetworkUtil reports a non-zero status, it posts an empty TestahelChangeEvent on the
 * NETWORK_CHANGE_EVENT channel for subscribers such as AboutFragment.
 */
package com.fendalor.testahel.child.ui.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mindorks.nybus.NYBus;
import com.fendalor.testahel.child.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.child.utils.NetworkUtil;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        int status = NetworkUtil.getConnectivityStatus(context);
        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction()) && status != 0) {
            NYBus.get().post(new TestahelChangeEvent(), TestahelChangeEvent.NETWORK_CHANGE_EVENT);
        }
    }
}
