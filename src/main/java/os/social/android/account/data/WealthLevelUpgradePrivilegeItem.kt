/*
 * One benefit entry parsed by Gson. name has no SerializedName, so its JSON key is "name".
 */
package os.social.android.account.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WealthLevelUpgradePrivilegeItem(
    // 图片链接
    @SerializedName("image_url")
    val imageUrl: String? = "",
    //权益名
    val name: String = "",
)
