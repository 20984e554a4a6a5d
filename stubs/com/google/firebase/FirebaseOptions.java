// Stand-in for FirebaseOptions: the sender id is the system property firebase.sender.id
// (default "local-sender").
package com.google.firebase;

public class FirebaseOptions {
    public String getGcmSenderId() {
        return System.getProperty("firebase.sender.id", "local-sender");
    }
}
