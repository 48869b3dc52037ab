/*
 * Opens a voice room screen, either directly or after a server-side room check. launchRoom shows a
 * loading dialog on the top activity. If CylaRaCenter already holds the requested room, it opens
 * CylaRaActivity at once. Otherwise it runs checkRoomLocked through the view model's request
 * helper, with ChatActionCallback for the result and RoomJoinErrorHandler for failure.
 * launchFromUri turns a "/room" link into a CylaRaStartParam and passes it to launchRoom.
 */
package os.social.android.cylara.domain

import android.content.Context
import android.net.Uri
import app.cylara.api.RoomRequests
import app.cylara.callback.CylaRaCreateClickHandler
import app.cylara.ui.ChatActionCallback
import app.cylara.RoomJoinErrorHandler
import app.lifecycle.ActivityLifecycleBridge
import os.android.lib.pop.core.BasePopupView
import os.social.android.MainApplication
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.common.request
import os.social.android.rtc.CylaRaCenter
import os.social.android.widget.xpop.LoadingDialog
import app.util.CommonUtils

object CylaRaLauncher {

  fun launchRoom(startParam: CylaRaStartParam, callback: CylaRaCreateClickHandler?) {
    // The dialog is null when no activity is on top; every later dismiss is null-safe, so
    // launching still proceeds.
    val loadingDialog = ActivityLifecycleBridge.topActivity?.let { LoadingDialog.show(it) }
    val launchState = RoomRequests()
    // The user is already in this room, so the screen is reopened with no network check and the
    // result is reported as success.
    if (CylaRaCenter.roomInfo.profile.roomId == startParam.roomId) {
      CylaRaActivity.start(startParam)
      dismissPopupAndNotify(callback, true, loadingDialog)
    } else {
      // A failure while logging is swallowed so it can never stop the join attempt.
      try {
        CommonUtils.warnCylaRa("start check room pwd");
      } catch (ignore: Throwable) {
      }

      // The same launchState instance goes to both the check and the success callback, so they
      // work on shared request state.
      MainApplication.viewModel.request(
        { checkRoomLocked(launchState, startParam) },
        ChatActionCallback(startParam, callback, loadingDialog, launchState, 1),
        RoomJoinErrorHandler(callback, loadingDialog, 0)
      )
    }
  }

  /**
   * The dialog is dismissed before the callback runs, and the callback's return value is ignored.
   */
  fun dismissPopupAndNotify(
    callback: ((Boolean) -> Any?)?,
    isSuccess: Boolean,
    loadingDialog: BasePopupView?
  ) {
    loadingDialog?.dismiss();
    callback?.invoke(isSuccess)
  }

  fun launchFromUri(context: Context, uri: Uri) {
    // Any exception while parsing or launching is logged instead of reaching the caller.
    runCatching {
      val path = uri.path
      // The query may carry the room password, so it is left out of the log
      CommonUtils.logCylaRa("launch audio room -> uri: ${uri.buildUpon().clearQuery().build()}, path: $path")
      // Links with any other path are ignored without launching anything.
      if (uri.path != "/room") return
      val roomId = uri.getQueryParameter("room_id")
      // A link without room_session_id reuses the session id of the room currently held by
      // CylaRaCenter.
      val roomSessionId = uri.getQueryParameter("room_session_id") ?: CylaRaCenter.roomInfo.profile.sessionId
      val fromStr = uri.getQueryParameter("from")
      val passwordCode = uri.getQueryParameter("password_code")
      val gameidStr = uri.getQueryParameter("gameid")
      // Without room_id nothing is launched. password_code and gameid overwrite the start param
      // only when present.
      if (roomId != null) {
        val startParam = CylaRaStartParam(context, roomId, roomSessionId, null, fromStr)
        if (passwordCode != null) startParam.passwordCode = passwordCode
        if (gameidStr != null) startParam.enterRoomGameId = gameidStr
        launchRoom(startParam, null)
      }
    }.onFailure {
      CommonUtils.logGlobalError("audio room launch error: ", it)
    }
  }
}
