// Stand-in for the legacy Firebase client's FirebaseError; the local document never cancels.
package com.firebase.client;

public class FirebaseError {
}
