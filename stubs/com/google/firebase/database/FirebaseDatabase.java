// Stand-in for Firebase Realtime Database's FirebaseDatabase; the data is the local document of
// LocalDocument.
package com.google.firebase.database;

public class FirebaseDatabase {
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
