/*
 * Does the same as HeavyFontProvider, using an elvis fallback: it ignores fontFamily, loads the
 * heavy font resource, and returns Typeface.DEFAULT when the load returns null.
 */
package app.sessionui

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import os.social.android.MainApplication
import os.social.android.R

// 加载粗体字体，失败时回退到系统默认字体
class HeavyFontProviderAlt : com.airbnb.lottie.FontAssetDelegate() {
    override fun fetchFont(fontFamily: String?): Typeface {
        val application = ResourcesCompat.getFont(MainApplication.getContext(), R.font.alibaba_puhuiti_heavy)
            ?: Typeface.DEFAULT
        return application
    }
}
