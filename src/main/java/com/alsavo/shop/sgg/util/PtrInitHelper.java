/*
 * Fits a pull-to-refresh frame with the library's classic header, registering it both as the
 * header view and as a UI handler so it follows the pull and refresh states.
 */
package com.alsavo.shop.sgg.util;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Gives a pull-to-refresh frame its header and pull settings.
 */
public class PtrInitHelper {

    public static void initPtr(Context context, PtrFrameLayout frame) {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        frame.setHeaderView(header);
        frame.addPtrUIHandler(header);
        // These values set how hard the pull feels, how far it must go to trigger a refresh, how
        // long the header takes to close, and that the header stays shown while refreshing.
        frame.setResistance(1.7f);
        frame.setRatioOfHeaderHeightToRefresh(1.2f);
        frame.setDurationToCloseHeader(1000);
        frame.setKeepHeaderWhenRefresh(true);
    }
}
