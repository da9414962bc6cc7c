// Stand-in for the base library's photo picking: camera/gallery intents, then centre-crop, scale and JPEG output.
package com.and.yzy.frame.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropHelper {

    private static final int REQUEST_GALLERY = 127;
    private static final int REQUEST_CAMERA = 128;

    private static final String TAG = "CropHelper";
    private static final int CROPPED_QUALITY = 90;
    private static final int COMPRESSED_QUALITY = 50;

    public static Intent buildCameraIntent(CropParams params) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
    }

    public static Intent buildGalleryIntent(CropParams params) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    public static void handleResult(CropHandler handler, Context context, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        CropParams params = handler.getCropParams();
        try {
            Bitmap source;
            if (requestCode == REQUEST_CAMERA) {
                source = BitmapFactory.decodeFile(params.uri.getPath());
            } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
                try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
                    source = BitmapFactory.decodeStream(in);
                }
            } else {
                return;
            }
            if (source == null) {
                Log.w(TAG, "no picture to crop for request " + requestCode);
                return;
            }
            Bitmap cropped = cropAndScale(source, params);
            writeJpeg(cropped, new File(params.uri.getPath()), CROPPED_QUALITY);
            handler.onPhotoCropped(params.uri);
            if (params.compress) {
                File compressed = CropParams.newCacheFile(context.getCacheDir(), "compress_");
                writeJpeg(cropped, compressed, COMPRESSED_QUALITY);
                handler.onCompressed(Uri.fromFile(compressed));
            }
        } catch (IOException e) {
            Log.w(TAG, "picture could not be read or written", e);
        }
    }

    public static void clearCachedCropFile(Uri uri) {
        if (uri != null && uri.getPath() != null) {
            new File(uri.getPath()).delete();
        }
    }

    private static Bitmap cropAndScale(Bitmap source, CropParams params) {
        Bitmap result = source;
        if (params.aspectX > 0 && params.aspectY > 0) {
            int width = source.getWidth();
            int height = source.getHeight();
            // Widest centred rectangle with the asked aspect ratio.
            if ((long) width * params.aspectY > (long) height * params.aspectX) {
                width = (int) ((long) height * params.aspectX / params.aspectY);
            } else {
                height = (int) ((long) width * params.aspectY / params.aspectX);
            }
            result = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, Math.max(width, 1), Math.max(height, 1));
        }
        if (params.outputX > 0 && params.outputY > 0) {
            result = Bitmap.createScaledBitmap(result, params.outputX, params.outputY, true);
        }
        return result;
    }

    private static void writeJpeg(Bitmap bitmap, File file, int quality) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }
}
