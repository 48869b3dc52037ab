/*
 * Builds request arguments for room mic-seat calls and passes each request block, with a result
 * callback and an error callback, to request. Every method starts from newHttpClient(apiClient),
 * adds sid only when it is not blank, adds the room id, and calls one CylaRaApiProvider endpoint.
 * Approve and reject both go to auditUpMic and differ only in their action value. micApply goes to
 * applyUpMic with a fixed position.
 */
package os.social.android.cylara.viewmodel

import request.putInt
import request.putString
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import app.cylara.callback.CylaRaApplyHandler
import actions.FamilyDialogAction
import listeners.CallbackAction
import os.social.android.ext.ApiState
import os.social.android.common.request
import os.social.android.request.data.cylara.ApplyMicInfo
import app.callback.LanguageDetector.Companion.newHttpClient
import unnamed.ViewActionHandler

class CylaRaMicOperationViewModel : ViewModel() {

    /**
     * Passed to newHttpClient at the start of every request this view model builds.
     */
    val apiClient = RoomRequests()

    val applyMicLiveData = MutableLiveData<ApiState<ApplyMicInfo>>()

    fun getCylaRaMicApplyList(
        sid: String, roomId: String, offset: Int,
        nextPage: CylaRaApplyHandler, errorHandler: CallbackAction
    ) = request({
        val args = newHttpClient(apiClient)
        // A blank sid, such as "" or "  ", is left out of the arguments instead of being sent
        // empty.
        if (!sid.isBlank()) {
            args.putString("sid", sid)
        }
        // Offset is always sent, including zero.
        args.putInt("offset", offset)
        if (roomId != null) {
            args.putString("roomid", roomId)
        }
        CylaRaApiProvider.getApi().getUpMicApplyList(args)
    }, { nextPage(it) }, { errorHandler(it) })

    fun approveMic(
        userId: String, sessionId: String, roomId: String?,
        onComplete: (Any?) -> Any?, errorHandler: FamilyDialogAction
    ) = request({
        val args = newHttpClient(apiClient)
        // This action 1, against 2 in rejectMic, is the only argument that differs between the two
        // audit requests.
        args.putInt("action", 1) // Approve
        args.putString("userid", userId)
        if (!sessionId.isBlank()) {
            args.putString("sid", sessionId)
        }
        // roomId is nullable here, so a null room id is left out of the arguments.
        if (roomId != null) {
            args.putString("roomid", roomId)
        }
        CylaRaApiProvider.getApi().auditUpMic(args)
    }, { onComplete(it) }, { errorHandler() })

    fun rejectMic(
        userId: String, sessionId: String, roomId: String?,
        onComplete: (Any?) -> Any?, errorHandler: ViewActionHandler
    ) = request({
        val args = newHttpClient(apiClient)
        args.putInt("action", 2) // Reject
        args.putString("userid", userId)
        if (!sessionId.isBlank()) {
            args.putString("sid", sessionId)
        }
        if (roomId != null) {
            args.putString("roomid", roomId)
        }
        CylaRaApiProvider.getApi().auditUpMic(args)
    }, { onComplete(it) }, { errorHandler(it) })

    companion object {
        // From Java this is a static method on CylaRaMicOperationViewModel, taking the view
        // model as its first argument.
        @JvmStatic
        fun CylaRaMicOperationViewModel.micApply(
            sid: String,
            roomId: String,
            approve: Boolean,
            handler: () -> Any?
        ) = request({
            // An approve of true sends action 2, and false sends action 1.
            val action = if (approve) 2 else 1
            val args = newHttpClient(apiClient)
            if (!sid.isBlank()) {
                args.putString("sid", sid)
            }
            args.putString("roomid", roomId)
            // The position is always -1 here, since callers have no way to pass a seat.
            args.putInt("pos", -1)
            args.putInt("action", action)
            CylaRaApiProvider.getApi().applyUpMic(args)
        }, { handler() }, { })
    }
}
