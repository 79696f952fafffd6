// Stand-in for the AMap location SDK (com.amap.api.location, not served): hands on to the
// platform LocationManager (network or GPS provider) and forwards its fixes to the listener.
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient {
    private static String apiKey;
    private static boolean privacyAgreed;

    private final LocationManager manager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
            if (option.onceLocation) stopLocation();
        }
    };

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setApiKey(String key) { apiKey = key; }

    public static void updatePrivacyAgree(Context context, boolean isAgree) { privacyAgreed = isAgree; }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) { }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public boolean isStarted() { return started; }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        if (manager == null) return;
        // Battery_Saving maps to the platform network provider and every other mode maps to GPS
        // alone, whereas the real client's high-accuracy mode combines network and GPS.
        String provider = option.mode == AMapLocationClientOption.AMapLocationMode.Battery_Saving
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        try {
            if (option.onceLocationLatest) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) deliver(last);
            }
            manager.requestLocationUpdates(provider, option.interval, 0f, platformListener, Looper.getMainLooper());
            started = true;
        } catch (SecurityException | IllegalArgumentException e) {
            started = false;
        }
    }

    public void stopLocation() {
        if (manager != null) manager.removeUpdates(platformListener);
        started = false;
    }

    public void disableBackgroundLocation(boolean removeNotification) { }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location location) {
        if (listener != null) listener.onLocationChanged(new AMapLocation(location));
    }
}
