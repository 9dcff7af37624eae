// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: how fixes are asked for.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    /**
     * LocationClient here reads only scanSpan, so the other settings change nothing; the Baidu SDK
     * acts on them, for example returning an address when asked.
     */
    String coorType = "gcj02";
    LocationMode locationMode = LocationMode.Hight_Accuracy;
    int scanSpan;
    boolean needAddress;
    boolean needDeviceDirect;
    boolean enableSimulateGps;

    public LocationClientOption() {
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    /** Milliseconds between fixes; below 1000, a single fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        this.needDeviceDirect = needDeviceDirect;
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
        this.enableSimulateGps = enableSimulateGps;
    }
}
