// Stand-in for the legacy Firebase client's Firebase reference: the node is the URL's path in
// the local document of com.google.firebase.database.LocalDocument.
package com.firebase.client;

import com.google.firebase.database.LocalDocument;

import java.net.URI;

public class Firebase {
    private final String path;

    public Firebase(String url) {
        path = LocalDocument.path(URI.create(url).getPath());
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        LocalDocument.listen(path, new LocalDocument.Sink() {
            public void value(String key, Object value) {
                listener.onDataChange(new DataSnapshot(value));
            }
        }, false, true);
    }

    /**
     * Only additions and changes reach the listener in this stub. The real client also reports
     * removed and moved children.
     */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        LocalDocument.listen(path, new LocalDocument.Sink() {
            public void added(String key, Object value, String previousKey) {
                listener.onChildAdded(new DataSnapshot(value), previousKey);
            }

            public void changed(String key, Object value, String previousKey) {
                listener.onChildChanged(new DataSnapshot(value), previousKey);
            }
        }, true, false);
        return listener;
    }
}
