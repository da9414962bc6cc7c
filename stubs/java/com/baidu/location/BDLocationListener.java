// Stand-in for the location service: receives the located position (null when there is none).
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
