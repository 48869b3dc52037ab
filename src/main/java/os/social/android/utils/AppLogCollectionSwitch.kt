package os.social.android.utils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * enable holds an AppLogCollectionState type. Its default of 0 matches neither ENABLE nor DISABLE.
 */
@Keep
data class AppLogCollectionSwitch constructor(
    /**
     * 参考: [AppLogCollectionState]
     */
    @JsonFieldName("action") val enable: Int = 0
)
