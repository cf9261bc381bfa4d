// Stand-in for the Baidu navigation SDK's callback registry: callbacks with a value each; the
// listeners hear of every removal.
package com.baidu.navisdk.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CallbackRegistry<K, V> {
    private final Map<K, V> entries = new LinkedHashMap<>();
    private final List<CallbackListener<K, V>> listeners = new ArrayList<>();

    public synchronized void register(K callback, V value) { entries.put(callback, value); }

    public synchronized boolean isRegistered(K callback) { return entries.containsKey(callback); }

    public V remove(K callback) {
        V v;
        synchronized (this) {
            if (!entries.containsKey(callback)) return null;
            v = entries.remove(callback);
        }
        for (CallbackListener<K, V> l : new ArrayList<>(listeners)) l.onRemoved(callback, v);
        return v;
    }

    public synchronized void addListener(CallbackListener<K, V> listener) { listeners.add(listener); }
}
