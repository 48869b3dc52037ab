/*
 * Gson target for the config list, which stays null when absent.
 */
package os.social.android.request.data.cylara

import androidx.annotation.Keep

@Keep
data class CylaRaInteractiveConfigResponse (
    val list: List<CylaRaInteractiveConfig>? = null
)
