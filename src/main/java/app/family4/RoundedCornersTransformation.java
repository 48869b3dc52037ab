/*
 * Glide transformation that crops the centre of the source bitmap to the target aspect ratio and
 * paints it into a new bitmap with a separate radius for each corner. The radii are given in
 * target-size units and scaled to the cropped size. The four radius fields and bitmapPool are
 * public fields with no constructor, so they must be assigned before Glide calls transform.
 * Example: a 1000x800 source with a 200x100 target crops to 1000x500 at y offset 150, and a radius
 * of 10 is drawn as 50.
 */
package app.family4;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public final class RoundedCornersTransformation implements Transformation<Bitmap> {
    public float bottomLeftRadius;
    public float bottomRightRadius;
    /**
     * Used both to obtain the output bitmap and to wrap the result, so it must be non-null by the
     * time transform runs.
     */
    public BitmapPool bitmapPool;
    public float topLeftRadius;
    public float topRightRadius;

    @Override // i1.h
    @NonNull
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        int width;
        int height;
        // Center-crop the source to the aspect ratio of the target size
        if (outWidth > outHeight) {
            float targetHeight = outHeight;
            float targetWidth = outWidth;
            width = bitmap.getWidth();
            height = (int) (bitmap.getWidth() * (targetHeight / targetWidth));
            // If the source is too short for that height, keep its full height instead and derive
            // the width, e.g. 1000x400 with a 2:1 target becomes 800x400.
            if (height > bitmap.getHeight()) {
                height = bitmap.getHeight();
                width = (int) (bitmap.getHeight() * (targetWidth / targetHeight));
            }
        } else if (outWidth < outHeight) {
            float targetWidth = outWidth;
            float targetHeight = outHeight;
            height = bitmap.getHeight();
            width = (int) (bitmap.getHeight() * (targetWidth / targetHeight));
            if (width > bitmap.getWidth()) {
                width = bitmap.getWidth();
                height = (int) (bitmap.getWidth() * (targetHeight / targetWidth));
            }
        } else {
            // Square target: the crop is the largest square, its side being the shorter source
            // edge.
            width = Math.min(bitmap.getWidth(), bitmap.getHeight());
            height = width;
        }
        // Scale the radii from the target size to the cropped size
        float scale = (float) height / outHeight;
        float topLeft = this.topLeftRadius * scale;
        float bottomLeft = this.bottomLeftRadius * scale;
        float topRight = this.topRightRadius * scale;
        float bottomRight = this.bottomRightRadius * scale;
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        BitmapPool pool = this.bitmapPool;
        // A pooled bitmap of the exact size and config is reused when one is available; otherwise
        // a new one is allocated.
        Bitmap output = pool.get(width, height, config);
        if (output == null) {
            output = Bitmap.createBitmap(width, height, config);
        }
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        BitmapShader bitmapShader = new BitmapShader(bitmap, tileMode, tileMode);
        // Halving the leftover makes the crop central; translating the shader by minus the offset
        // puts that region at the canvas origin.
        int offsetX = (bitmap.getWidth() - width) / 2;
        int offsetY = (bitmap.getHeight() - height) / 2;
        if (offsetX != 0 || offsetY != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-offsetX, -offsetY);
            bitmapShader.setLocalMatrix(matrix);
        }
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight());
        // Path.addRoundRect takes x and y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left, so each corner repeats its value for circular arcs.
        float[] radii = {topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        Path path = new Path();
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // Wrapping with the pool lets Glide return the output bitmap to the pool when the resource
        // is released.
        return BitmapResource.obtain(output, pool);
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
    }
}
