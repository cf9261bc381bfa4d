// Stand-in for the Baidu map framework's location listener.
package com.baidu.mapframework.location;

public interface LocationChangeListener {
    default void onLocationChange(LocationManager.LocData data) { }
}
