/*
 * Gson-mapped wealth level upgrade message: the new level, a route link and a list of benefits.
 * Keep stops shrinking from renaming fields.
 */
package os.social.android.account.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WealthLevelUpgradeMessageContent(

    //财富等级
    @SerializedName("wealth_level")
    val wealthLevel: String? = null,
    //跳转链接
    @SerializedName("router_url")
    val url: String = "",
    // 权益列表
    @SerializedName("benefits")
    val privileges: List<WealthLevelUpgradePrivilegeItem>? = null,
)
