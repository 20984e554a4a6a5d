// Stand-in for Firebase Realtime Database's DatabaseError; the local document never cancels.
package com.google.firebase.database;

public class DatabaseError {
}
