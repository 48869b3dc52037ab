/*
 * Backs the mic-invite flow with one RoomRequests instance: inviteMic hands its arguments straight
 * to inviteUpMic, while getCylaRaMicInviteList reuses the online-list endpoint with
 * invite-specific parameters.
 */
package os.social.android.cylara.viewmodel

import request.putString
import request.putBoolean
import request.putNumber
import actions.DispatchingCallback
import actions.MicInviteCallback
import androidx.lifecycle.ViewModel
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import app.nordara.ActionDispatcher
import app.nordara.CallbackAdapter
import os.social.android.common.request
import app.callback.LanguageDetector
import app.chat.ui.ActionCallback

public class CylaRaMicInviteViewModel : ViewModel() {
    private val repository = RoomRequests()

    fun inviteMic(userId: String, sessionId: String, str3: String?, i: Int?, actionCallback: ActionCallback) {
        request({
            repository.inviteUpMic(userId, sessionId, str3, i)
        }, CallbackAdapter(actionCallback, 9), app.sessionui.ActionCallback(24))
    }



    fun getCylaRaMicInviteList(i: Int, sessionId: String, str2: String?, dispatchingCallback: DispatchingCallback, micInviteCallback: MicInviteCallback) {
        request({
            // Request parameters for the list of users that can be invited to the mic
            val newHttpClient = LanguageDetector.newHttpClient(repository)
            // The for_invite flag and scene set to invite are what set this query apart from the
            // plain online list. Unlike that list, it sends no type field.
            newHttpClient.putBoolean("for_invite", true)
            newHttpClient.putNumber("lastIndex", i)
            if (!sessionId.isBlank()) {
                newHttpClient.putString("sid", sessionId)
            }
            newHttpClient.putString("scene", "invite")
            if (str2 != null) {
                newHttpClient.putString("roomid", str2)
            }
            // The third handler passes on only the message text, turning a null message into an
            // empty string before micInviteCallback receives it.
            CylaRaApiProvider.getApi().getOnlineList(newHttpClient)
        }, dispatchingCallback, { micInviteCallback(it.message.orEmpty()) })
    }
}
