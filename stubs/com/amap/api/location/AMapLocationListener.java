// Plain stand-in for AMap location's AMapLocationListener (the device's location), written from the app's callers
package com.amap.api.location;

/**
 * Receives each location result on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
