// Stand-in for the legacy Firebase client's DataSnapshot: a value as plain Java values (HashMap
// for objects).
package com.firebase.client;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return valueType.cast(value);
    }
}
