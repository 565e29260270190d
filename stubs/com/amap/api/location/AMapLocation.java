// Plain stand-in for AMap location's AMapLocation (the device's location), written from the app's callers
package com.amap.api.location;

import android.location.Location;

/**
 * One location result: error code 0 with the fix and its address and ad code (empty when the
 * geocoder has none), or a non-zero error code with its error info.
 */
public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    /** No location permission. */
    public static final int ERROR_CODE_NO_PERMISSION = 12;
    /** Neither the GPS nor the network provider has a fix. */
    public static final int ERROR_CODE_NO_FIX = 13;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "success";
    private String address = "";
    private String adCode = "";

    AMapLocation(Location fix, String address, String adCode) {
        super(fix);
        this.address = address;
        this.adCode = adCode;
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getAdCode() {
        return adCode;
    }
}
