// Stand-in for the Baidu Location SDK request options. The stand-in acts on scanSpan (repeat
// interval) and isNeedAddress; the other switches are kept only.
package com.baidu.location;

public class LocationClientOption {
    /**
     * Only Hight_Accuracy exists in this stub; the Baidu SDK also offers Battery_Saving and
     * Device_Sensors.
     */
    public enum LocationMode { Hight_Accuracy }

    public enum FirstLocType { SPEED_IN_FIRST_LOC }

    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private FirstLocType firstLocType = FirstLocType.SPEED_IN_FIRST_LOC;
    /**
     * Starts as bd09ll in this stub, while the Baidu SDK returns gcj02 coordinates unless another
     * type is set.
     */
    private String coorType = "bd09ll";
    private boolean openGps;
    private int scanSpan;
    private boolean needAddress;
    private boolean needLocationDescribe;
    private boolean needDeviceDirect;
    private boolean locationNotify;
    private boolean ignoreKillProcess = true;
    private boolean needLocationPoiList;
    private boolean ignoreCacheException = true;
    private int wifiCacheTimeOut;
    private boolean enableSimulateGps;
    private boolean needAltitude;

    public void setLocationMode(LocationMode mode) { locationMode = mode; }

    public String getCoorType() { return coorType; }

    public void setCoorType(String type) { coorType = type; }

    public boolean getOpenGps() { return openGps; }

    public void setOpenGps(boolean open) { openGps = open; }

    /** Interval in ms between fixes; below 1000 means one fix only. */
    public void setScanSpan(int span) { scanSpan = span; }

    int getScanSpan() { return scanSpan; }

    public void setIsNeedAddress(boolean need) { needAddress = need; }

    boolean isNeedAddress() { return needAddress; }

    public void setIsNeedLocationDescribe(boolean need) { needLocationDescribe = need; }

    public void setNeedDeviceDirect(boolean need) { needDeviceDirect = need; }

    public void setLocationNotify(boolean notify) { locationNotify = notify; }

    public void setIgnoreKillProcess(boolean ignore) { ignoreKillProcess = ignore; }

    public void setIsNeedLocationPoiList(boolean need) { needLocationPoiList = need; }

    public void SetIgnoreCacheException(boolean ignore) { ignoreCacheException = ignore; }

    public void setWifiCacheTimeOut(int timeOut) { wifiCacheTimeOut = timeOut; }

    public void setEnableSimulateGps(boolean enable) { enableSimulateGps = enable; }

    public void setIsNeedAltitude(boolean need) { needAltitude = need; }

    public void setFirstLocType(FirstLocType type) { firstLocType = type; }
}
