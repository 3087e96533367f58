// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the real client cannot be had here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that push messages and new registration tokens are handed to. Nothing delivers
 * them here: the host (a test or the start example) calls onNewToken and onMessageReceived itself.
 */
public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
