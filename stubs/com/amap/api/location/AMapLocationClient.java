// Plain stand-in for AMap location's AMapLocationClient (the device's location), written from the app's callers
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Takes one fix per startLocation(): the latest last-known location of the GPS and network
 * providers, with its address and ad code from android.location.Geocoder (the ad code is read
 * from the address's extras under "adcode"); the result reaches the listener on the main thread.
 */
public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The options change nothing: see AMapLocationClientOption. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation result = locate();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onLocationChanged(result);
                        }
                    }
                });
            }
        }, "AMapLocationClient").start();
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (fix == null || last.getTime() > fix.getTime())) {
                    fix = last;
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_NO_PERMISSION, "缺少定位权限: " + e.getMessage());
        }
        if (fix == null) {
            return new AMapLocation(AMapLocation.ERROR_CODE_NO_FIX, "定位失败，没有可用的位置");
        }
        String address = "";
        String adCode = "";
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address place = found.get(0);
                address = place.getMaxAddressLineIndex() >= 0 ? place.getAddressLine(0) : "";
                if (place.getExtras() != null) {
                    adCode = place.getExtras().getString("adcode", "");
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            // the fix is still delivered, without an address
        }
        return new AMapLocation(fix, address, adCode);
    }
}
