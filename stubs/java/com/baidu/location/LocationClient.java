// Stand-in for the Baidu Location SDK (com.baidu.location), which no registry serves: gets location fixes. It
// hands on to the platform's LocationManager (GPS, then network provider) and passes each fix on,
// on the main thread, in the coordinates that the platform gives (no Baidu offset is applied).
// Without location permission or with no provider, no fix arrives.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static boolean privacyAgreed;

    private final Context context;
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final LocationListener platformListener = this::deliver;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Until setAgreePrivacy(true) is called, start() here just returns and no fix ever arrives;
     * the Baidu SDK instead throws from the LocationClient constructor.
     */
    public static void setAgreePrivacy(boolean agree) {
        privacyAgreed = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (started || !privacyAgreed) {
            return;
        }
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!manager.isProviderEnabled(provider)) {
                    continue;
                }
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    deliver(last);
                }
                if (option.scanSpan >= 1000) {
                    manager.requestLocationUpdates(provider, option.scanSpan, 0f, platformListener, Looper.getMainLooper());
                } else {
                    manager.requestSingleUpdate(provider, platformListener, Looper.getMainLooper());
                }
                return;
            }
        } catch (SecurityException e) {
            // no location permission: no fixes
        }
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(platformListener);
        }
    }

    private void deliver(Location fix) {
        BDLocation location = new BDLocation();
        location.setLatitude(fix.getLatitude());
        location.setLongitude(fix.getLongitude());
        location.setRadius(fix.getAccuracy());
        location.setDirection(fix.getBearing());
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
