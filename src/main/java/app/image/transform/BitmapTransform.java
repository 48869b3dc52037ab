/*
 * Glide transformation that produces a blurred, downscaled copy of a bitmap. It reads the radius
 * and sampling from this instance as a BlurTransformation, draws the source into a pooled bitmap
 * shrunk by the sampling factor, and blurs that bitmap in place with RenderScript. If RenderScript
 * throws, a stack blur on the CPU takes over. Its horizontal pass fills per-channel arrays, and
 * its vertical pass reads them back and writes the final pixels. The result is returned wrapped
 * for Glide's bitmap pool.
 */
package app.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import androidx.annotation.NonNull;

import app.blur.RenderScriptBlur;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

import java.lang.reflect.Array;

public abstract class BitmapTransform implements Transformation<Bitmap> {
    @Override
    @NonNull
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Glide's check accepts positive sizes or Target.SIZE_ORIGINAL and rejects anything else
        // before any work is done.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap bitmap = resource.get();
        if (outWidth == Integer.MIN_VALUE) {
            bitmap.getWidth();
        }
        if (outHeight == Integer.MIN_VALUE) {
            bitmap.getHeight();
        }
        Context applicationContext = context.getApplicationContext();
        BlurTransformation blurTransformation = (BlurTransformation) this;
        int radius = blurTransformation.radius;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int sampling = blurTransformation.sampling;
        // The output size is the source size divided by sampling using integer division, so
        // 400x300 with sampling 4 gives 100x75; a sampling of 0 would throw ArithmeticException.
        Bitmap modScreen = bitmapPool.get(width / sampling, height / sampling, Bitmap.Config.ARGB_8888);
        modScreen.setDensity(bitmap.getDensity());
        Canvas canvas = new Canvas(modScreen);
        // Scaling the canvas by 1/sampling makes the full source, drawn at the origin, fill the
        // smaller bitmap exactly.
        float scale = 1.0f / sampling;
        canvas.scale(scale, scale);
        Paint paint = new Paint();
        // Flag 2 is Paint.FILTER_BITMAP_FLAG, which smooths the downscale.
        paint.setFlags(2);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        try {
            RenderScriptBlur.blurBitmap(applicationContext, modScreen, radius);
        } catch (RSRuntimeException exception) {
            // RenderScript failed: blur on the CPU with a stack blur instead
            if (radius < 1) {
                // With a radius below 1 the fallback blur is skipped and the result is set to
                // null.
                modScreen = null;
            } else {
                int bitmapWidth = modScreen.getWidth();
                int bitmapHeight = modScreen.getHeight();
                int pixelCount = bitmapWidth * bitmapHeight;
                int[] pixels = new int[pixelCount];
                modScreen.getPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
                int widthMax = bitmapWidth - 1;
                int heightMax = bitmapHeight - 1;
                int diameter = radius + radius;
                // The window spans div = 2r+1 pixels, so r = 2 gives 5.
                int div = diameter + 1;
                int[] red = new int[pixelCount];
                int[] green = new int[pixelCount];
                int[] blue = new int[pixelCount];
                // offsets caches the clamped index of the pixel that enters the window. It is
                // filled on the first row or column and reused for all the others.
                int[] offsets = new int[Math.max(bitmapWidth, bitmapHeight)];
                // divSum is r+1, and its square is the total of the triangular weights r+1-|i|
                // across the window: r = 2 gives 1+2+3+2+1 = 9.
                int divSum = (diameter + 2) >> 1;
                int divSumSquared = divSum * divSum;
                // divTable turns a weighted channel sum into its average by lookup. The largest
                // sum, 255 times divSumSquared, stays below the table size of 256 times
                // divSumSquared.
                int[] divTable = new int[divSumSquared * 256];
                for (int i = 0; i < divTable.length; i++) {
                    divTable[i] = i / divSumSquared;
                }
                // stack is a ring buffer of div RGB triples holding the pixels currently inside
                // the window.
                int[][] stack = (int[][]) Array.newInstance(int.class, div, 3);
                int radiusPlusOne = radius + 1;
                int index = 0;
                int rowStart = 0;
                // Horizontal pass
                for (int y = 0; y < bitmapHeight; y++) {
                    int redSum = 0;
                    int greenSum = 0;
                    int blueSum = 0;
                    int redOutSum = 0;
                    int greenOutSum = 0;
                    int blueOutSum = 0;
                    int redInSum = 0;
                    int greenInSum = 0;
                    int blueInSum = 0;
                    for (int i = -radius; i <= radius; i++) {
                        // Positions past either edge are clamped, so the first or last pixel of
                        // the row is repeated.
                        int pixel = pixels[Math.min(widthMax, Math.max(i, 0)) + index];
                        int[] entry = stack[i + radius];
                        entry[0] = (pixel & 0xff0000) >> 16;
                        entry[1] = (pixel & 0xff00) >> 8;
                        entry[2] = pixel & 0xff;
                        int weight = radiusPlusOne - Math.abs(i);
                        redSum += entry[0] * weight;
                        greenSum += entry[1] * weight;
                        blueSum += entry[2] * weight;
                        // Entries right of the centre go into the in sums, while the centre and
                        // the entries left of it go into the out sums.
                        if (i > 0) {
                            redInSum += entry[0];
                            greenInSum += entry[1];
                            blueInSum += entry[2];
                        } else {
                            redOutSum += entry[0];
                            greenOutSum += entry[1];
                            blueOutSum += entry[2];
                        }
                    }
                    int stackPointer = radius;
                    // Each step writes the current average, then slides the window one pixel.
                    // Subtracting the out sums lowers every trailing weight by one, the oldest
                    // slot is emptied and refilled with the incoming pixel, and adding the in sums
                    // raises the leading weights.
                    for (int x = 0; x < bitmapWidth; x++) {
                        red[index] = divTable[redSum];
                        green[index] = divTable[greenSum];
                        blue[index] = divTable[blueSum];
                        redSum -= redOutSum;
                        greenSum -= greenOutSum;
                        blueSum -= blueOutSum;
                        // This slot holds the leftmost pixel of the window: with r = 2 and the
                        // pointer at 2, it is slot (2-2+5)%5 = 0.
                        int[] entry = stack[(stackPointer - radius + div) % div];
                        redOutSum -= entry[0];
                        greenOutSum -= entry[1];
                        blueOutSum -= entry[2];
                        if (y == 0) {
                            // Clamped to the last column, so pixels near the right edge repeat it.
                            offsets[x] = Math.min(x + radius + 1, widthMax);
                        }
                        int pixel = pixels[rowStart + offsets[x]];
                        entry[0] = (pixel & 0xff0000) >> 16;
                        entry[1] = (pixel & 0xff00) >> 8;
                        entry[2] = pixel & 0xff;
                        redInSum += entry[0];
                        greenInSum += entry[1];
                        blueInSum += entry[2];
                        redSum += redInSum;
                        greenSum += greenInSum;
                        blueSum += blueInSum;
                        // After the pointer advances, its slot is the new centre, which moves from
                        // the in sums to the out sums.
                        stackPointer = (stackPointer + 1) % div;
                        entry = stack[stackPointer % div];
                        redOutSum += entry[0];
                        greenOutSum += entry[1];
                        blueOutSum += entry[2];
                        redInSum -= entry[0];
                        greenInSum -= entry[1];
                        blueInSum -= entry[2];
                        index++;
                    }
                    rowStart += bitmapWidth;
                }
                // Vertical pass
                for (int x = 0; x < bitmapWidth; x++) {
                    int redSum = 0;
                    int greenSum = 0;
                    int blueSum = 0;
                    int redOutSum = 0;
                    int greenOutSum = 0;
                    int blueOutSum = 0;
                    int redInSum = 0;
                    int greenInSum = 0;
                    int blueInSum = 0;
                    // rowOffset starts r rows above the top, and Math.max clamps those rows to row
                    // 0.
                    int rowOffset = -radius * bitmapWidth;
                    for (int i = -radius; i <= radius; i++) {
                        int sourceIndex = Math.max(0, rowOffset) + x;
                        int[] entry = stack[i + radius];
                        entry[0] = red[sourceIndex];
                        entry[1] = green[sourceIndex];
                        entry[2] = blue[sourceIndex];
                        int weight = radiusPlusOne - Math.abs(i);
                        redSum += red[sourceIndex] * weight;
                        greenSum += green[sourceIndex] * weight;
                        blueSum += blue[sourceIndex] * weight;
                        if (i > 0) {
                            redInSum += entry[0];
                            greenInSum += entry[1];
                            blueInSum += entry[2];
                        } else {
                            redOutSum += entry[0];
                            greenOutSum += entry[1];
                            blueOutSum += entry[2];
                        }
                        // rowOffset stops advancing at the last row, so a window taller than the
                        // column repeats the bottom pixel.
                        if (i < heightMax) {
                            rowOffset += bitmapWidth;
                        }
                    }
                    int stackPointer = radius;
                    int target = x;
                    for (int y = 0; y < bitmapHeight; y++) {
                        // The alpha byte is kept from the original pixel, which pixels still holds
                        // because the horizontal pass wrote only to the channel arrays; the
                        // blurred RGB replaces the rest.
                        pixels[target] = (pixels[target] & ~0xffffff) | (divTable[redSum] << 16) | (divTable[greenSum] << 8) | divTable[blueSum];
                        redSum -= redOutSum;
                        greenSum -= greenOutSum;
                        blueSum -= blueOutSum;
                        int[] entry = stack[(stackPointer - radius + div) % div];
                        redOutSum -= entry[0];
                        greenOutSum -= entry[1];
                        blueOutSum -= entry[2];
                        if (x == 0) {
                            // Stored as a row start offset and clamped to the last row.
                            offsets[y] = Math.min(y + radiusPlusOne, heightMax) * bitmapWidth;
                        }
                        int sourceIndex = x + offsets[y];
                        entry[0] = red[sourceIndex];
                        entry[1] = green[sourceIndex];
                        entry[2] = blue[sourceIndex];
                        redInSum += entry[0];
                        greenInSum += entry[1];
                        blueInSum += entry[2];
                        redSum += redInSum;
                        greenSum += greenInSum;
                        blueSum += blueInSum;
                        stackPointer = (stackPointer + 1) % div;
                        entry = stack[stackPointer];
                        redOutSum += entry[0];
                        greenOutSum += entry[1];
                        blueOutSum += entry[2];
                        redInSum -= entry[0];
                        greenInSum -= entry[1];
                        blueInSum -= entry[2];
                        target += bitmapWidth;
                    }
                }
                modScreen.setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight);
            }
        }
        // If the result is the source bitmap itself, the original resource is returned; otherwise
        // the new bitmap is wrapped so Glide can return it to the pool.
        return bitmap.equals(modScreen) ? resource : BitmapResource.obtain(modScreen, bitmapPool);
    }
}
