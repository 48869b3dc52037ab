package os.social.android.finance.bean

import android.graphics.Bitmap
import android.util.Size

import androidx.annotation.Keep

/**
 * lottie 图片
 */
@Keep
data class LottieImageBean(
    val layerName: String,
    var url: String? = "",
    var bitmap: Bitmap? = null,
    val imageSize: Size? = null
)
