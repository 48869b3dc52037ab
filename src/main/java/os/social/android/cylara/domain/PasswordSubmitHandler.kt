/*
 * Acts as a function object that receives a typed room password and runs verifyRoomPassword
 * through the view model's request helper. On success it calls ActionCallback, and on failure
 * RoomJoinErrorHandler; both receive the caller's callback and loading dialog.
 */
package os.social.android.cylara.domain

import app.cylara.api.RoomRequests
import app.cylara.callback.ActionCallback
import app.cylara.callback.CylaRaCreateClickHandler
import app.cylara.RoomJoinErrorHandler
import os.social.android.MainApplication
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.common.request
import os.social.android.widget.xpop.LoadingDialog

class PasswordSubmitHandler(
  val launchState: RoomRequests,
  val startParam: CylaRaStartParam,
  val callback: CylaRaCreateClickHandler?,
  val loadingDialog: LoadingDialog?
) : (String) -> Unit {

  override fun invoke(password: String) {
    MainApplication.viewModel.request(
      { verifyRoomPassword(launchState, startParam, password) },
      ActionCallback(callback, loadingDialog, 3, startParam),
      RoomJoinErrorHandler(callback, loadingDialog, 1)
    )
  }
}
