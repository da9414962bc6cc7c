// Stand-in for the base library's crop result receiver.
package com.and.yzy.frame.crop;

import android.net.Uri;

public interface CropHandler {

    void onPhotoCropped(Uri uri);

    void onCompressed(Uri uri);

    CropParams getCropParams();
}
