package os.social.android.request.data.cylara

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * title is read from the "name" key and url from "router_url".
 */
@Keep
data class CylaRaInteractiveConfig (
    @JsonFieldName("name")
    val title: String? = null,
    val icon: String? = null,
    @JsonFieldName("router_url")
    val url: String? = null,
    @JsonFieldName("tips")
    val tips: String? = null,
)
