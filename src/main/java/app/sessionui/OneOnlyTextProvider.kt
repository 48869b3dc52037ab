/*
 * Lottie text delegate that returns the one_only string resource when the first argument equals
 * "One Only" exactly. For any other text it returns the second argument unchanged.
 */
package app.sessionui

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.TextDelegate
import os.social.android.R
import os.social.android.utils.ResourceUtils

// 将动画中的 "One Only" 文本替换为本地化字符串
class OneOnlyTextProvider(lottieAnimationView: LottieAnimationView) : TextDelegate(lottieAnimationView) {
    override fun getText(text: String?, callback: String?): String? {
        if (text == "One Only") {
            return ResourceUtils.getString2(R.string.one_only)
        }
        return callback
    }
}
