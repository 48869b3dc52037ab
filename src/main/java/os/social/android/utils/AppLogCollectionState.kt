package os.social.android.utils

import androidx.annotation.Keep

/**
 * Logging collection state
 *
 * 日志采集状态
 *
 * @property type 状态type
 */
@Keep
enum class AppLogCollectionState constructor(val type: Int) {
    /**
     * 开启
     */
    ENABLE(1),

    /**
     * 关闭
     */
    DISABLE(2)
}
