// Plain stand-in for AMap location's AMapLocationClientOption (the device's location), written from the app's callers
package com.amap.api.location;

/**
 * The options of a location request. The stand-in always takes one fix, the latest known one of
 * the GPS and network providers, so the options change nothing.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long millis) {
        return this;
    }
}
