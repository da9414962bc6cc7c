// Stand-in for the base library's crop settings: the output file Uri (in the cache dir) and the crop/scale sizes.
package com.and.yzy.frame.crop;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class CropParams {

    private static long sLastTime;

    public Uri uri;
    public int outputX;
    public int outputY;
    public int aspectX;
    public int aspectY;
    public boolean enable;
    public boolean compress;

    private final File mCacheDir;

    public CropParams(Context context) {
        mCacheDir = context.getCacheDir();
        refreshUri();
    }

    public void refreshUri() {
        uri = Uri.fromFile(newCacheFile(mCacheDir, "crop_"));
    }

    /** A file named prefix + time + ".jpg"; the time goes up on every call so names never repeat. */
    static synchronized File newCacheFile(File dir, String prefix) {
        sLastTime = Math.max(System.currentTimeMillis(), sLastTime + 1);
        return new File(dir, prefix + sLastTime + ".jpg");
    }
}
