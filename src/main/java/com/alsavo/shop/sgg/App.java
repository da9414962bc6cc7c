package com.alsavo.shop.sgg;

import android.app.Application;

import com.and.yzy.frame.util.SPUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

/**
 * Sets up what the screens need: the preferences of the base library, Fresco's image views and the logger.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SPUtils.init(this);
        Fresco.initialize(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }
}
