/*
 * Posts high-priority notifications that open SplashActivity with the notification type as an
 * extra. Each notification id comes from an in-memory counter that getId increments and writes to
 * persistent preferences. restoreId reloads that saved value into the counter. It belongs once at
 * process start, before showNotification, so ids keep rising across restarts instead of starting
 * again at 1.
 */
package com.fendalor.testahel.child.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.activity.SplashActivity;
import com.fendalor.testahel.child.ui.widget.BaseActivity;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationUtils {

    /**
     * Shared by all calls; AtomicInteger keeps increments distinct when notifications are posted
     * from several threads.
     */
    private static final AtomicInteger lastNotificationId = new AtomicInteger(0);

    public static final String NOTIFICATION_RECEIVED = "notification_received";


    public static void showNotification(Context context, String title, String msg, String notificationType) {

        // Vibration timings in milliseconds: no delay, vibrate 1000, pause 500, vibrate 1000.
        long[] pattern = {0, 1000, 500, 1000};

        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created on every call with the same id. The builder below must use
            // this id, or the notification is not shown on Android 8 and later.
            NotificationChannel notificationChannel = new NotificationChannel("testahel_child_channel_01", "testahel_child_channel", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setVibrationPattern(pattern);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(BaseActivity.EXTRA_NOTIFICATION_TYPE, notificationType);
        // SINGLE_TOP delivers the intent to an existing SplashActivity on top of the task instead
        // of starting another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Each call gets a fresh id, so notifications stack instead of replacing each other. The id
        // is also the request code, so each notification keeps its own extras.
        int id = getId(context);
        PendingIntent pendingIntent = createContentIntent(context, intent, id);


        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "testahel_child_channel_01");

        notificationBuilder.setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setContentTitle(title)
                .setContentText(msg)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        notificationManager.notify(id, notificationBuilder.build());

    }

    /**
     * Example: if the saved id is 5, the counter is set to 5 and the next getId returns 6. With
     * nothing saved, the stored value reads as 0.
     */
    public static void restoreId(Context context) {
        int id = SharedPrefHelper.getSharedPersistInteger(context, SharedPrefHelper.PUSH_NOTIFICATION_ID_KEY);
        lastNotificationId.set(id);
    }

    private static PendingIntent createContentIntent(Context context, Intent intent, int requestCode) {
        // From Android 12 a PendingIntent must declare its mutability. UPDATE_CURRENT refreshes its
        // extras; on older versions ONE_SHOT also lets it fire once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return PendingIntent.getActivity(context, requestCode, intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            return PendingIntent.getActivity(context, requestCode, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }

    }

    public static int getId(Context context) {
        // Increments first, so the first id after a fresh start with nothing saved is 1. Each id
        // is saved at once so restoreId can resume from it.
        int id = lastNotificationId.incrementAndGet();
        SharedPrefHelper.setSharedPersistInteger(context, SharedPrefHelper.PUSH_NOTIFICATION_ID_KEY, id);
        return id;
    }
}
