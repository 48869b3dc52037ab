/*
 * Publishes a received interactive-config response to collectors through the view model's
 * eventFlow.
 */
package os.social.android.cylara.viewmodel

import os.social.android.request.data.cylara.CylaRaInteractiveConfigResponse

suspend fun CylaRaViewModel.emitInteractiveConfig(
    result: CylaRaInteractiveConfigResponse
) {
    eventFlow.emit(result)
}
