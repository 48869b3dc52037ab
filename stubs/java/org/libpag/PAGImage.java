// Stand-in for libpag's PAGImage (org.libpag, native renderer): an image to put into an image layer.
package org.libpag;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class PAGImage {
    public final Bitmap bitmap;

    private PAGImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static PAGImage FromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new PAGImage(bitmap);
    }

    public static PAGImage FromPath(String path) {
        return FromBitmap(BitmapFactory.decodeFile(path));
    }
}
