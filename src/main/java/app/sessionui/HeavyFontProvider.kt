/*
 * Lottie font delegate that ignores the requested family and returns the bundled heavy font on
 * every call, falling back to Typeface.DEFAULT when loading returns null.
 */
package app.sessionui

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import os.social.android.MainApplication
import os.social.android.R

// 加载粗体字体，失败时回退到系统默认字体
class HeavyFontProvider : com.airbnb.lottie.FontAssetDelegate() {
    override fun fetchFont(fontFamily: String?): Typeface {
        var font = ResourcesCompat.getFont(MainApplication.getContext(), R.font.alibaba_puhuiti_heavy)
        if (font == null) {
            font = Typeface.DEFAULT
        }
        return font
    }
}
