package com.fendalor.testahel.child.ui.service;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.mindorks.nybus.NYBus;
import com.fendalor.testahel.child.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.child.utils.NotificationUtils;
import com.fendalor.testahel.child.utils.SharedPrefHelper;

import java.util.Map;

/**
 * Receives push messages and registration tokens. A message is shown as a notification that opens
 * the app with its type, and lights the notification dot; a new token is stored and the device is
 * registered again.
 */
public class TestahelMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // A data-only message carries its title and body among its data.
        String title = data.get("title");
        String body = data.get("body");
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
        }
        NotificationUtils.showNotification(this, title, body, data.get("type"));

        SharedPrefHelper.setSharedBoolean(this, SharedPrefHelper.SHOW_NOTIFICATION_DOT, true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(NotificationUtils.NOTIFICATION_RECEIVED));
    }

    @Override
    public void onNewToken(String token) {
        // Kept in the persistent prefs, which a logout does not clear; ResourceProvider reads it
        // from there.
        SharedPrefHelper.setSharedPersistString(this, SharedPrefHelper.GOOGLE_TOKEN_KEY, token);
        SharedPrefHelper.setSharedBoolean(this, SharedPrefHelper.IS_DEVICE_UPDATED_KEY, false);
        NYBus.get().post(new TestahelChangeEvent(), TestahelChangeEvent.NEW_DEVICE_UPDATED_EVENT);
    }
}
