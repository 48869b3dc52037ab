/*
 * Forwards an interactive config response to the functional area dialog, if present, and discards
 * any exception it throws.
 */
package os.social.android.cylara.activity

import os.social.android.request.data.cylara.CylaRaInteractiveConfigResponse

internal suspend fun CylaRaActivity.handleInteractiveConfig(
    response: CylaRaInteractiveConfigResponse
) {
    runCatching {
        functionalAreaDialog?.updateInteractiveConfig(response)
    }
}
