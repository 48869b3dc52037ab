/*
 * Builds and shows the room detail dialog for CylaRaActivity, and opens the image selector for a
 * new cover. Branch 0 receives a member list, creates the dialog once and keeps it on the
 * activity, wires its callbacks, then shows it as a popup. The change-cover callback is a new
 * CylaRaDetailHandler with id 1, so a tap re-enters this class through the other branch. That
 * branch stores a new file Uri in coverUri before launching, and ActivityResultHandler branch 0
 * falls back to it when the result carries no Uri.
 */
package app.cylara.callback

import os.social.android.utils.hideKeyboard
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.imagecrop.CropImageUtils
import os.android.lib.pop.core.BasePopupView
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.view.CylaRaDetailDialog
import os.social.android.request.data.cylara.CylaRaMemberList
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.getFileUri
import os.social.android.widget.xpop.ImageSelectorPopupView
import os.android.lib.pop.core.PopupInfo

/**
 * One-argument callback whose behaviour is selected by [typeId].
 */
class CylaRaDetailHandler(
    @JvmField val outer: CylaRaActivity,
    @JvmField val launcher: ActivityResultLauncher<Intent>,
    @JvmField val typeId: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        val mActivity = outer
        when (typeId) {
            0 -> {
                val result: CylaRaMemberList = p1 as CylaRaMemberList
                // 懒加载 Dialog
                if (mActivity.detailDialog == null) {
                    // The dialog is built only on the first call and reused afterwards, so each
                    // new member list reassigns all callbacks below on the same instance.
                    mActivity.detailDialog =
                        CylaRaDetailDialog(mActivity.activity, launcher)
                }
                val dialog = mActivity.detailDialog
                if (dialog != null) {
                    dialog.currentRoomInfo = CylaRaCenter.roomInfo
                    // toMutableList gives the dialog its own copy, so changes to the dialog's list
                    // leave result.list untouched.
                    dialog.memberList = result.list.toMutableList()
                    dialog.callback = { CylaRaSetupAction(outer, 2)() }
                    // 设置关注点击回调
                    dialog.onFollowClickListener = { FollowClickListener(outer, dialog, 0)(it) }

                    // 设置更换封面回调
                    dialog.onChangeCoverClickListener = CylaRaDetailHandler(outer, launcher, 1)

                    val roomInfo = CylaRaCenter.roomInfo
                    val memberList = result.list
                    // Only for a dialog whose isCreated flag is set are the values assigned again
                    // and updateRoomViews called; a dialog not yet created gets just the
                    // assignments above.
                    if (dialog.isCreated) {
                        dialog.currentRoomInfo = roomInfo
                        dialog.memberList = memberList.toMutableList()
                        dialog.updateRoomViews()
                    }
                }
                // 显示 Dialog
                mActivity.hideKeyboard()
                mActivity.activity
                // A fresh PopupInfo is assigned on every show, so settings from an earlier show do
                // not carry over.
                val config = PopupInfo()
                config.dismissOnBackPressed = true
                config.dismissOnTouchOutside = true
                config.hasShadowBg = true
                config.autoDismiss = true
                config.popupAnimation = null
                config.requestFocus = true
                config.popupPosition = null
                config.hasStatusBar = true
                config.hasStatusBarShadow = false
                config.hasNavigationBar = true
                config.isViewMode = true
                config.isDestroyOnDismiss = false
                config.isTouchThrough = false
                config.isClickThrough = false
                config.shadowBgColor = 0
                config.animationDuration = -1
                config.enableDrag = true
                // The !! holds because detailDialog was created above whenever it was null.
                val popup: BasePopupView = mActivity.detailDialog!!
                popup.popupInfo = config
                popup.show()
            }
            else -> {
                val view: View = p1 as View
                // Each tap creates a new image file and replaces coverUri with its Uri before the
                // selector opens.
                val uri = getFileUri(mActivity, CropImageUtils.createImageFile(mActivity))
                mActivity.coverUri = uri
                ImageSelectorPopupView.show(mActivity, launcher as ActivityResultLauncher<Intent?>, uri, "CylaRaActivity")
            }
        }
    }
}
