/*
 * Starts a location request as soon as it is constructed and reports the result through the
 * listener. Each callback stops the client first. A location goes to sussessLocation; a null
 * result restarts the client until the tries run out, and then error is called.
 */
package com.alsavo.shop.sgg.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * Asks the location client for one position, up to the given number of tries, and hands it on.
 */
public class MyLocationUtil {

    public interface MyLocationListener {
        void sussessLocation(double latitude, double longitude, BDLocation bdLocation);

        void error();
    }

    private int tries;

    public MyLocationUtil(Context context, final MyLocationListener listener, int n) {
        tries = n;
        final LocationClient client = new LocationClient(context.getApplicationContext());
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                if (location != null) {
                    listener.sussessLocation(location.getLatitude(), location.getLongitude(), location);
                } else if (--tries > 0) {
                    client.start();
                } else {
                    listener.error();
                }
            }
        });
        client.start();
    }
}
