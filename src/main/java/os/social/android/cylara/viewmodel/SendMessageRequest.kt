/*
 * Sends a chat message through the CylaRa API, wrapping room, text and mentions in one parameter
 * object.
 */
package os.social.android.cylara.viewmodel

import os.social.android.cylara.data.CylaRaSendMessageParam
import os.social.android.request.data.ApiResponse
import app.cylara.api.CylaRaApiProvider

internal suspend fun CylaRaViewModel.sendMessageRequest(
    roomId: String,
    message: String,
    mentions: String
): ApiResponse<Any>? {
    // mentionUsers is read from the view model at call time and sent with the mentions string; the
    // fourth field is always null.
    val mentionUser = mentionUsers
    return CylaRaApiProvider.getApi().sendMessage(
        CylaRaSendMessageParam(
            roomId,
            message,
            mentions,
            null,
            mentionUser
        )
    )
}
