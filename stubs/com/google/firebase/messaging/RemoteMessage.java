// Stand-in for Firebase Cloud Messaging's RemoteMessage: the real client cannot be had here.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message: its data pairs and, when it has a title or a body, its notification part. The
 * host builds one with the public constructor.
 */
public class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    /** A message with the given data (null for none); title and body both null mean no notification. */
    public RemoteMessage(Map<String, String> data, String title, String body) {
        this.data = data == null ? new HashMap<>() : new HashMap<>(data);
        this.notification = title == null && body == null ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    /**
     * The notification part of a message.
     */
    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
