/*
 * An anti-aliased Paint with a Porter-Duff transfer mode. Its setAlpha runs the value through
 * AlphaUtils.toAlpha, and its setTextLocales ignores the locales.
 */
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import app.graphics.AlphaUtils;

public final class XfermodePaint extends Paint {
    public XfermodePaint(PorterDuff.Mode mode) {
        super(ANTI_ALIAS_FLAG);
        this.setXfermode(new PorterDuffXfermode(mode));
    }

    @Override
    public final void setAlpha(int alpha) {
        // Below API 30 the alpha byte of the color is rewritten directly: a color 0xFF112233 with
        // toAlpha giving 0x80 becomes 0x80112233, and the mask 16777215 keeps the RGB bytes.
        if (Build.VERSION.SDK_INT < 30) {
            // Replace only the alpha byte of the current color.
            int color = this.getColor();
            this.setColor(AlphaUtils.toAlpha(alpha) << 24 | color & 16777215);
        } else {
            super.setAlpha(AlphaUtils.toAlpha(alpha));
        }
    }

    /**
     * The empty body means text locales passed here are never applied.
     */
    @Override
    public final void setTextLocales(@NonNull LocaleList locales) {
    }

    /**
     * Unlike the mode constructor, this one and the flags one set no transfer mode.
     */
    public XfermodePaint() {
    }

    public XfermodePaint(int flags) {
        super(flags);
    }
}
