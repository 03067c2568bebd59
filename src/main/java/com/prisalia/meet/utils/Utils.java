package com.prisalia.meet.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Static helpers for storage, network state, view snapshots and picked-image files.
 */
public class Utils {

    /**
     * True when external storage is mounted.
     */
    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * True when there is an active network and it is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Draws the view at its measured size into a bitmap. The measured size already covers the
     * text, so length is not used. A view that measures 0 gives a 1x1 bitmap.
     */
    public static Bitmap convertViewToBitmap(View view, int length) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
                Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static File getFile(Uri uri) {
        return new File(uri.getPath());
    }

    public static File getFile(String path) {
        return new File(path);
    }

    /**
     * Resolves a media-store path such as "/external/images/media/42" to the file path stored in
     * its DATA column, or null when the row is not found.
     */
    public static String external(Context context, String path) {
        Uri uri = Uri.parse("content://" + MediaStore.AUTHORITY + path);
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        String data = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                data = cursor.getString(0);
            }
            cursor.close();
        }
        return data;
    }
}
