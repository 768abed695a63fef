package com.luck.picture.lib.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Compresses picked pictures before upload. Files up to 100 KB are kept as they are; larger ones
 * are scaled down by powers of two until the long side is at most 1280 px and saved as JPEG at
 * quality 80 in the cache folder. Every source gets exactly one callback, with null when the
 * original is kept.
 */
public class ImageFileCompressEngine implements CompressFileEngine {

    private static final long IGNORE_BYTES = 100 * 1024;
    private static final int MAX_SIDE = 1280;

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (Uri uri : source) {
            call.onCallback(uri.toString(), compress(context, new File(uri.getPath())));
        }
    }

    private String compress(Context context, File file) {
        if (file.length() <= IGNORE_BYTES) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "compress");
        File out = new File(dir, "CMP_" + System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            try (OutputStream stream = new FileOutputStream(out)) {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream) ? out.getPath() : null;
            }
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
