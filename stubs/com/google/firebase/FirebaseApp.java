// Stand-in for FirebaseApp: the project's options come from a setting, since there is no
// google-services configuration here.
package com.google.firebase;

public class FirebaseApp {
    public static FirebaseApp getInstance() {
        return new FirebaseApp();
    }

    public FirebaseOptions getOptions() {
        return new FirebaseOptions();
    }
}
