// Stand-in for the location service: the host's last known position (GPS, then network) and its city via Geocoder.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private static final String TAG = "LocationClient";

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private boolean mStarted;

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    /**
     * Locates once, synchronously on the caller's thread, and posts null when there is no fix; the
     * Baidu SDK locates asynchronously and reports a failure as a BDLocation with an error type.
     */
    public void start() {
        mStarted = true;
        BDLocation location = locate();
        mMainHandler.post(() -> {
            if (!mStarted) {
                return;
            }
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        mStarted = false;
    }

    private BDLocation locate() {
        LocationManager manager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location position = null;
        try {
            position = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (position == null) {
                position = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException | IllegalArgumentException e) {
            Log.w(TAG, "no location permission or provider", e);
        }
        if (position == null) {
            return null;
        }
        String city = null;
        try {
            List<Address> addresses = new Geocoder(mContext, Locale.getDefault())
                    .getFromLocation(position.getLatitude(), position.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                city = addresses.get(0).getLocality();
            }
        } catch (Exception e) {
            Log.w(TAG, "city lookup failed", e);
        }
        return new BDLocation(position.getLatitude(), position.getLongitude(), city);
    }
}
