// Stand-in for com.esri.android.map.LocationDisplayManager of the ArcGIS Runtime SDK for Android 10.2:
// passes fixes from Android's LocationManager (GPS, and the network when allowed) to the listener while
// started and not paused. The stand-in draws no location symbol, so the show flags are only kept.
package com.esri.android.map;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class LocationDisplayManager {
    private final Context context;
    private LocationListener listener;
    private boolean started, allowNetwork, showLocation = true, showPings, accuracyCircle;

    LocationDisplayManager(Context context) {
        this.context = context;
    }

    public void setShowLocation(boolean show) { showLocation = show; }

    public void setShowPings(boolean show) { showPings = show; }

    public void setAccuracyCircleOn(boolean on) { accuracyCircle = on; }

    public void setAllowNetworkLocation(boolean allow) { allowNetwork = allow; }

    public void setLocationListener(LocationListener listener) {
        pause();
        this.listener = listener;
        if (started) {
            resume();
        }
    }

    public void start() {
        started = true;
        resume();
    }

    public void stop() {
        pause();
        started = false;
    }

    public void pause() {
        if (listener != null) {
            manager().removeUpdates(listener);
        }
    }

    public void resume() {
        if (!started || listener == null) {
            return;
        }
        for (String provider : allowNetwork ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.GPS_PROVIDER}) {
            try {
                manager().requestLocationUpdates(provider, 1000, 0, listener, Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
