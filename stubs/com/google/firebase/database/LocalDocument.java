// Stand-in for the Firebase Realtime Database server, shared by both client stand-ins
// (com.google.firebase.database and com.firebase.client): one local JSON document, the file named
// by the system property firebase.document (default stubs/firebase.json). A new listener gets
// child-added events for each child (in key order) before any value event; writes change the
// document, are saved back to the file and tell the listeners that stay. Events are posted on the
// main Looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * There is no public class to match, but there are differences from the Firebase server. A key
 * that disappears raises no child-removed event. Small whole numbers read from the file come back
 * as Integer, where Firebase gives Long.
 */
public final class LocalDocument {
    /** What one listener is told: a child added or changed, or the node's value. */
    public interface Sink {
        default void added(String key, Object value, String previousKey) {
        }

        default void changed(String key, Object value, String previousKey) {
        }

        default void value(String key, Object value) {
        }
    }

    private static final class Listener {
        String path;
        Sink sink;
        boolean child, once, fresh = true;
    }

    private static String file;
    private static JSONObject root;
    private static final List<Listener> listeners = new ArrayList<Listener>();

    /** Firebase's key order: integer keys first, by value, then the others as strings. */
    private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        // A key of ten digits counts as a string here, though Firebase sorts any key that fits a
        // 32-bit integer with the integers.
        public int compare(String a, String b) {
            boolean ia = a.matches("-?\\d{1,9}"), ib = b.matches("-?\\d{1,9}");
            if (ia && ib) return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
            return ia ? -1 : ib ? 1 : a.compareTo(b);
        }
    };

    private LocalDocument() {
    }

    /** The path of a Firebase URL or reference, without leading or trailing slashes. */
    public static String path(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    private static JSONObject root() {
        String name = System.getProperty("firebase.document", "stubs/firebase.json");
        if (!name.equals(file)) {
            file = name;
            listeners.clear();
            try {
                root = new JSONObject(new String(Files.readAllBytes(Paths.get(name)), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                System.out.println("Firebase document " + name + " not read, starting empty: " + e);
                root = new JSONObject();
            }
        }
        return root;
    }

    private static Object node(String path) {
        Object node = root();
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
        }
        return node;
    }

    /** The node as plain Java values: HashMap for objects, ArrayList for arrays. */
    private static Object plain(Object node) {
        if (node instanceof JSONObject) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            for (Iterator<String> keys = ((JSONObject) node).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) node).opt(key)));
            }
            return map;
        }
        if (node instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < ((JSONArray) node).length(); i++) list.add(plain(((JSONArray) node).opt(i)));
            return list;
        }
        return node == JSONObject.NULL ? null : node;
    }

    private static String key(String path) {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }

    public static synchronized void listen(String path, Sink sink, boolean child, boolean once) {
        root();
        Listener listener = new Listener();
        listener.path = path;
        listener.sink = sink;
        listener.child = child;
        listener.once = once;
        listeners.add(listener);
        post(new Runnable() {
            public void run() {
                deliverInitial();
            }
        });
    }

    /** The first events of new listeners: all child events, then all value events. */
    private static synchronized void deliverInitial() {
        List<Listener> fresh = new ArrayList<Listener>();
        for (Listener l : listeners) {
            if (l.fresh) fresh.add(l);
            l.fresh = false;
        }
        for (Listener l : fresh) {
            if (l.child) tellChildren(l, new HashMap<String, Object>(), plain(node(l.path)));
        }
        for (Listener l : fresh) {
            if (!l.child) {
                if (l.once) listeners.remove(l);
                l.sink.value(key(l.path), plain(node(l.path)));
            }
        }
    }

    private static void tellChildren(final Listener l, Object before, Object now) {
        if (!(now instanceof Map)) return;
        Map<?, ?> old = before instanceof Map ? (Map<?, ?>) before : new HashMap<String, Object>();
        final Map<?, ?> map = (Map<?, ?>) now;
        List<String> keys = new ArrayList<String>();
        for (Object key : map.keySet()) keys.add((String) key);
        Collections.sort(keys, KEY_ORDER);
        String previous = null;
        for (String key : keys) {
            // Keys found only in the old map are passed over, so a removed child sends nothing,
            // unlike Firebase's onChildRemoved.
            if (!old.containsKey(key)) l.sink.added(key, map.get(key), previous);
            else if (!old.get(key).equals(map.get(key))) l.sink.changed(key, map.get(key), previous);
            previous = key;
        }
    }

    public static synchronized void set(String path, Object value) {
        JSONObject node = root();
        final List<Listener> told = new ArrayList<Listener>();
        final List<Object> before = new ArrayList<Object>();
        for (Listener l : listeners) {
            if (!l.fresh && related(l.path, path)) {
                told.add(l);
                before.add(plain(node(l.path)));
            }
        }
        String[] keys = path.split("/");
        try {
            for (int i = 0; i < keys.length - 1; i++) {
                JSONObject next = node.optJSONObject(keys[i]);
                if (next == null) node.put(keys[i], next = new JSONObject());
                node = next;
            }
            node.put(keys[keys.length - 1], value);
            Files.write(Paths.get(file), root.toString(2).getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | IOException e) {
            System.out.println("Firebase document " + file + " not written: " + e);
        }
        for (int i = 0; i < told.size(); i++) {
            final Listener l = told.get(i);
            final Object old = before.get(i);
            final Object now = plain(node(l.path));
            if (now == null ? old == null : now.equals(old)) continue;
            post(new Runnable() {
                public void run() {
                    if (l.child) tellChildren(l, old, now);
                    else l.sink.value(key(l.path), now);
                }
            });
        }
    }
}
