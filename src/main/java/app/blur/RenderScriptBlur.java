/*
 * Blurs a bitmap in place with RenderScript's intrinsic Gaussian blur. The bitmap is wrapped as an
 * input allocation, blurred into a scratch allocation of the same type, and copied back over the
 * original pixels. Every RenderScript object created along the way is destroyed in the finally
 * block.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class RenderScriptBlur {
    /**
     * The caller's bitmap is both source and destination. The radius goes straight to
     * ScriptIntrinsicBlur, which accepts values above 0 up to 25.
     */
    @SuppressWarnings("deprecation")
    public static void blurBitmap(Context context, Bitmap bitmap, int radius) {
        RenderScript renderScript = null;
        Allocation gaussianTmp = null;
        Allocation gaussianIn = null;
        ScriptIntrinsicBlur script = null;

        try {
            renderScript = RenderScript.create(context);

            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());

            gaussianIn = Allocation.createFromBitmap(
                    renderScript,
                    bitmap,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT
            );

            gaussianTmp = Allocation.createTyped(renderScript, gaussianIn.getType());
            // U8_4 is the four-byte-per-pixel element, matching ARGB_8888 bitmap data.
            script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

            script.setInput(gaussianIn);
            script.setRadius(radius);
            script.forEach(gaussianTmp);

            // Copying back overwrites the caller's pixels; nothing is returned.
            gaussianTmp.copyTo(bitmap);

        } finally {
            // release whatever was created, also when blurring failed part way
            if (renderScript != null) {
                renderScript.destroy();
            }

            if (gaussianIn != null) {
                gaussianIn.destroy();
            }

            if (gaussianTmp != null) {
                gaussianTmp.destroy();
            }

            if (script != null) {
                script.destroy();
            }
        }
    }
}
