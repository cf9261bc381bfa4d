// Stand-in for the Baidu navigation SDK's callback-registry listener.
package com.baidu.navisdk.model;

public interface CallbackListener<K, V> {
    void onRemoved(K callback, V value);
}
