package os.social.android.account.data

import androidx.annotation.Keep
import json.JsonFieldName

/**
 * Fields left out of the JSON fall back to a null level and benefits and an empty url.
 */
@Keep
data class WealthLevelUpgradeMessageContent(

    //财富等级
    @JsonFieldName("wealth_level")
    val wealthLevel: String? = null,
    //跳转链接
    @JsonFieldName("router_url")
    val url: String = "",
    // 权益列表
    @JsonFieldName("benefits")
    val privileges: List<WealthLevelUpgradePrivilegeItem>? = null,
)
