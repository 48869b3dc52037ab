/*
 * Holds one config entry that Gson fills from the name, icon, router_url and tips keys; a missing
 * key leaves its field null.
 */
package os.social.android.request.data.cylara

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaInteractiveConfig (
    @SerializedName("name")
    val title: String? = null,
    val icon: String? = null,
    @SerializedName("router_url")
    val url: String? = null,
    @SerializedName("tips")
    val tips: String? = null,
)
