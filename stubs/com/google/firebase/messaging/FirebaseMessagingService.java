// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: a plain Service; a message is
// delivered by calling onMessageReceived(new RemoteMessage(...)) on the created service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
