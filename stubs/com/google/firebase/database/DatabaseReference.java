// Stand-in for Firebase Realtime Database's DatabaseReference: a path in the local document of
// LocalDocument.
package com.google.firebase.database;

/**
 * Reads and writes go to LocalDocument's local file rather than a Firebase server, and its
 * listeners never get onChildRemoved, onChildMoved or onCancelled, which real Firebase can send.
 */
public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(LocalDocument.path(path + "/" + pathString));
    }

    public void setValue(Object value) {
        LocalDocument.set(path, value);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        LocalDocument.listen(path, new LocalDocument.Sink() {
            public void value(String key, Object value) {
                listener.onDataChange(new DataSnapshot(key, value));
            }
        }, false, true);
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        LocalDocument.listen(path, new LocalDocument.Sink() {
            public void added(String key, Object value, String previousKey) {
                listener.onChildAdded(new DataSnapshot(key, value), previousKey);
            }

            public void changed(String key, Object value, String previousKey) {
                listener.onChildChanged(new DataSnapshot(key, value), previousKey);
            }
        }, true, false);
        return listener;
    }
}
