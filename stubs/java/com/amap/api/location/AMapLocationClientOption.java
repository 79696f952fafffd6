// Stand-in for the AMap location SDK (com.amap.api.location, not served): how a client locates.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationPurpose { SignIn, Transport, Sport }

    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    AMapLocationPurpose purpose = AMapLocationPurpose.Transport;
    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation;
    boolean onceLocationLatest;
    long interval = 2000L;
    boolean needAddress = true;
    long httpTimeOut = 30000L;

    /**
     * Only the purpose is stored; in the AMap SDK a purpose also overrides related options such as
     * single-shot location, which this stub does not.
     */
    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose purpose) { this.purpose = purpose; return this; }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { this.mode = mode; return this; }

    public AMapLocationClientOption setOnceLocation(boolean once) { this.onceLocation = once; return this; }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) { this.onceLocationLatest = latest; return this; }

    public AMapLocationClientOption setInterval(long interval) { this.interval = interval; return this; }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) { this.needAddress = needAddress; return this; }

    public AMapLocationClientOption setHttpTimeOut(long timeout) { this.httpTimeOut = timeout; return this; }
}
