/*
 * Emits a mic info response into the view model's message flow.
 */
package os.social.android.cylara.viewmodel

import os.social.android.cylara.data.CylaRaMicInfoResponse

suspend fun CylaRaViewModel.emitMicInfo(res: CylaRaMicInfoResponse) {
    messageFlow.emit(res)
}
