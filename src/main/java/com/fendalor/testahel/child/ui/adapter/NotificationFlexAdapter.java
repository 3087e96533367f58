/*
 * Wraps FlexibleAdapter so its internal message handler runs on the main looper through
 * MyHandlerCallback. That callback runs the base handling first, then decides per message code
 * whether to report the message as handled. updateDataSet only forwards to the base class.
 */
package com.fendalor.testahel.child.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.List;

public class NotificationFlexAdapter extends FlexibleAdapter<AbstractFlexibleItem> {

    public NotificationFlexAdapter(List<AbstractFlexibleItem> items, Object listeners) {
        super(items, listeners, true);
        // Replaces the handler set up by the base constructor, so messages are processed on the
        // main thread.
        mHandler = new Handler(Looper.getMainLooper(), new MyHandlerCallback());
    }

    @Override
    public void updateDataSet(List<AbstractFlexibleItem> items, boolean animate) {
        super.updateDataSet(items, animate);
    }

    private class MyHandlerCallback extends HandlerCallback {
        @Override
        public boolean handleMessage(Message message) {
            boolean result = super.handleMessage(message);
            // Messages 1, 2, 3 and 8 report the base result; 10 and 11 are always handled
            switch (message.what) {
                case 1:
                case 2:
                case 3:
                case 8:
                    return result;
                case 10:
                case 11:
                    return true;
                default:
                    // Every other code reports false, even after the base class has processed it.
                    return false;
            }
        }

    }

}
