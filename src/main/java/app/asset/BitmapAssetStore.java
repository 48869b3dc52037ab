/*
 * Keeps animation image assets by id, with a slash-terminated folder path and, when the callback
 * is a View, that view's application context; bitmap updates share one class-wide lock.
 */
package app.asset;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.lottie.b0_2;

import java.util.Map;

public final class BitmapAssetStore {

    public final static Object lock = new Object();

    public final Map<String, b0_2> bitmaps;
    public final String imagesFolder;
    @Nullable
    public final Context context;

    public BitmapAssetStore(Drawable.Callback callback, String imagesFolder, Map<String, b0_2> bitmaps) {
        // Ensures a trailing slash, e.g. "images" becomes "images/"; a null or empty folder is
        // left unchanged.
        if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
            imagesFolder = imagesFolder + '/';
        }
        this.imagesFolder = imagesFolder;
        this.bitmaps = bitmaps;
        if (!(callback instanceof View)) {
            context = null;
            return;
        }
        View view = (View) callback;
        context = view.getContext().getApplicationContext();
    }

    public void updateBitmap(@Nullable Bitmap bitmap, String id) {
        synchronized (lock) {
            // The id must already be a key in bitmaps; the lock is static, so every store instance
            // synchronizes on the same monitor.
            bitmaps.get(id).f = bitmap;
        }
    }

}
