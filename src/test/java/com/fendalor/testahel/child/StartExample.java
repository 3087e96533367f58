package com.fendalor.testahel.child;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.fendalor.testahel.child.server.ApiStandInServer;
import com.fendalor.testahel.child.ui.service.TestahelMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * The README's start: launches the app from its launcher activity with the API stand-in on this machine, follows
 * the screens it opens, then plays the steps given in -Dsteps (";"-separated: "type ID TEXT", "tap ID-OR-TEXT",
 * "back", "wait MILLIS", "scan CONTENTS": the scan button tapped and the camera reading that code; FCM's part:
 * "token TEXT" a new registration token, "push TYPE TEXT" a message, "notification" a tap on the latest one shown;
 * the parent's side: "parent METHOD ARG…", a public method of the API stand-in)
 * and prints what the screen shows after each; -Dpng=FILE saves the last screen (run with
 * -Drobolectric.graphicsMode=NATIVE where Robolectric's native graphics load, on x86_64 Linux).
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        AppHost host = new AppHost().launch().run(4000);
        print(host, "started");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            String[] words = step.trim().split(" ", 3);
            switch (words[0]) {
                case "type":
                    host.type(words[1], words[2]);
                    break;
                case "tap":
                    host.tap(step.trim().substring(4));
                    break;
                case "scan":
                    host.scan("btn_barcode", words[1]);
                    break;
                case "token":
                    Robolectric.setupService(TestahelMessagingService.class).onNewToken(words[1]);
                    break;
                case "push":
                    Robolectric.setupService(TestahelMessagingService.class).onMessageReceived(new RemoteMessage(
                            Map.of("type", words[1]), host.app.getString(R.string.app_name), words[2]));
                    break;
                case "notification":
                    try {
                        List<Notification> shown = shadowOf((NotificationManager) host.app.getSystemService(
                                Context.NOTIFICATION_SERVICE)).getAllNotifications();
                        shown.get(shown.size() - 1).contentIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        throw new IllegalStateException(e);
                    }
                    break;
                case "parent":
                    parent(host.server, step.trim().split(" "));
                    break;
                case "back":
                    host.current.onBackPressed();
                    break;
                case "rotate":
                    host.rotate();
                    break;
                case "wait":
                    host.run(Long.parseLong(words[1]));
                    break;
                default:
                    continue;
            }
            host.run(2000);
            print(host, step.trim());
        }
        String png = System.getProperty("png");
        if (png != null) {
            save(host.current.getWindow().getDecorView(), png);
        }
        host.stop();
    }

    /** Draws the screen into a PNG file; it shows the real screen where Robolectric's native graphics load. */
    private static void save(View screen, String file) {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Plays the parent's side: "parent METHOD ARG…" calls that public method of the API stand-in. */
    private static void parent(ApiStandInServer server, String[] words) {
        for (Method method : ApiStandInServer.class.getMethods()) {
            if (method.getName().equals(words[1]) && method.getParameterCount() == words.length - 2) {
                Object[] args = new Object[words.length - 2];
                for (int i = 0; i < args.length; i++) {
                    Class<?> type = method.getParameterTypes()[i];
                    args[i] = type == int.class || type == Number.class ? Integer.valueOf(words[i + 2])
                            : type == boolean.class ? Boolean.valueOf(words[i + 2]) : words[i + 2];
                }
                try {
                    System.out.println("parent: " + words[1] + " -> " + method.invoke(server, args));
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalArgumentException("no such parent-side call: " + words[1]);
    }

    private static void print(AppHost host, String after) {
        System.out.println("== " + after + ": " + host.current.getClass().getSimpleName());
        System.out.println(host.screenText());
    }
}
