// Stand-in for Firebase Cloud Messaging's RemoteMessage: a data map and, when a body is given, a
// notification payload, as a push would carry them.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, String notificationBody) {
        this.data = data;
        notification = notificationBody == null ? null : new Notification(notificationBody);
    }

    public String getFrom() {
        return FirebaseApp.getInstance().getOptions().getGcmSenderId();
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
