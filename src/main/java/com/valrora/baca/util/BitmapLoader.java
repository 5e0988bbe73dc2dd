/*
 * Image helpers. decodeResource samples a drawable down before decoding to limit memory.
 * checkStoragePermission gates saving. getSaveFile and getCachePath pick a destination file whose
 * name comes from fileName. saveImage downloads a URL into such a file on a new thread and reports
 * back on the main thread through ImageLoadCallback. A URL always maps to the same file name, so
 * saving it again overwrites the earlier file.
 */
package com.valrora.baca.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.valrora.baca.app.BacaApp;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Bitmap helpers.
 */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    /**
     * Decodes a drawable resource scaled down by a power of two so that it is not much larger than
     * width x height. Returns null when it cannot be decoded.
     */
    public static Bitmap decodeResource(int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds the first decode only fills outWidth and outHeight and allocates
        // no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(BacaApp.getApplication().getResources(), resId, options);
        int sampleSize = 1;
        // Doubles the sample size while halving once more still keeps both sides at least the
        // requested size. For a 2000x1500 image and 400x300: 2 gives 1000x750, 4 gives 500x375,
        // and 8 would give 250 wide, so 4 is used. A target of 0 or less, or an unreadable
        // resource (sizes -1), keeps 1.
        while (width > 0 && height > 0
                && options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeResource(BacaApp.getApplication().getResources(), resId, options);
    }

    /**
     * A client of its own, separate from the one ApiClient shares.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * True when images may be written now. Before Android 10 that needs the storage permission,
     * which is asked for here when missing (the caller then gets false and the user taps again).
     */
    public static boolean checkStoragePermission(Activity activity) {
        if (activity == null) {
            return false;
        }
        // Below Android 6 the permission comes with the install, and from Android 10 on it is not
        // asked for, so only versions 6 to 9 are checked. The answer to the request arrives in the
        // activity, not here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
        return true;
    }

    /**
     * Where a saved image goes: the app's pictures folder, named after the URL.
     */
    public static File getSaveFile(String url, boolean isGif) {
        Context context = BacaApp.getApplication();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is not available; the images then
        // go to a folder in internal storage.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        // The result is ignored; mkdirs also returns false when the folder already exists.
        dir.mkdirs();
        return new File(dir, fileName(url, isGif));
    }

    /**
     * Where an image downloaded for sharing goes: the cache folder that the FileProvider shares.
     */
    public static File getCachePath(String url, boolean isGif) {
        File dir = new File(BacaApp.getApplication().getCacheDir(), "share");
        dir.mkdirs();
        return new File(dir, fileName(url, isGif));
    }

    private static String fileName(String url, boolean isGif) {
        // String.valueOf turns a null url into "null", so a name is always produced. toHexString
        // prints a negative hash as eight unsigned hex digits. Different URLs with equal hash
        // codes share one file name.
        return "img_" + Integer.toHexString(String.valueOf(url).hashCode()) + (isGif ? ".gif" : ".jpg");
    }

    /**
     * Downloads url into target on a worker thread; the callback hears of it on the main thread.
     */
    public static void saveImage(final String url, final File target, final ImageLoadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                try {
                    // execute blocks, which is why each save runs on a new thread of its own;
                    // there is no pool.
                    Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute();
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            FileOutputStream out = new FileOutputStream(target);
                            try {
                                // bytes() reads the whole body into memory before writing it out.
                                out.write(response.body().bytes());
                            } finally {
                                out.close();
                            }
                            ok = true;
                        }
                    } finally {
                        response.close();
                    }
                } catch (Exception ignored) {
                }
                // Copied into a final local so the main-thread Runnable can capture it.
                final boolean saved = ok;
                TaskExecutor.runOnMainThread(true, new Runnable() {
                    @Override
                    public void run() {
                        // With a null callback the download still runs; only the report is
                        // skipped.
                        if (callback == null) {
                            return;
                        }
                        if (saved) {
                            callback.onFileLoaded(target);
                        } else {
                            callback.onLoadFailed();
                        }
                    }
                });
            }
        }).start();
    }
}
