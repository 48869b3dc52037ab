/*
 * Gson model mapping JSON "action" to enable; its default 0 matches no AppLogCollectionState type.
 */
package os.social.android.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppLogCollectionSwitch constructor(
    /**
     * 参考: [AppLogCollectionState]
     */
    @SerializedName("action") val enable: Int = 0
)
