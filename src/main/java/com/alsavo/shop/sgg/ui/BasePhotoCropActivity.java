package com.alsavo.shop.sgg.ui;

import android.content.Intent;

import com.and.yzy.frame.crop.CropHandler;
import com.and.yzy.frame.crop.CropHelper;

/**
 * A toolbar screen that takes photos: camera (128) and gallery (127) results go to the crop helper, which calls
 * onPhotoCropped and onCompressed with the picture written to a file.
 */
public abstract class BasePhotoCropActivity extends BaseToolbarAty implements CropHandler {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CropHelper.handleResult(this, this, requestCode, resultCode, data);
    }
}
