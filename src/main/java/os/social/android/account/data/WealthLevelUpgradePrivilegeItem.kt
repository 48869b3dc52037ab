package os.social.android.account.data

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * imageUrl defaults to empty but is nullable, so readers must still handle null.
 */
@Keep
data class WealthLevelUpgradePrivilegeItem(
    // 图片链接
    @JsonFieldName("image_url")
    val imageUrl: String? = "",
    //权益名
    val name: String = "",
)
