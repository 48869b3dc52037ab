/*
 * Routes one callback per kind to a CylaRaActivity: click handlers for the room screen's buttons,
 * results from view-model flows, and gift-send errors. invoke casts its argument to the type the
 * chosen body expects. Several bodies chain further handlers: kind 5 hands a successful ApiState
 * to a new kind 12 handler, which passes an uploaded cover to updateCylaRaSetting with a kind 14
 * CylaRaActivityCallback. Bodies read and write state shared on the activity and on
 * CylaRaCenter.roomInfo, such as sessionId, roomId and the open dialogs.
 */
package app.cylara.callback

import os.social.android.utils.hideKeyboard
import android.view.View
import androidx.lifecycle.lifecycleScope
import java.lang.ref.WeakReference
import app.log.AppLog
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.cylara.view.CylaRaFunctionalAreaDialog
import os.social.android.cylara.view.CylaRaGameCenterDialog
import os.social.android.cylara.view.CylaRaGameDetailDialog
import os.social.android.cylara.view.CylaRaGameInvalidPopupView
import os.social.android.browser.BrowserActivity
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.message.fragment.SessionDialogHelper
import os.social.android.oss.UploadModel
import os.social.android.request.data.cylara.CylaRaGameList
import os.social.android.request.data.cylara.CylaRaInteractiveConfigResponse
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.error.ApiException
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.ToastUtils
import os.android.lib.pop.core.PopupInfo
import app.webbridge.H5Urls

// Runs the callback body selected by kind.
class CylaRaActivityHandler(val activity: CylaRaActivity, val kind: Int) : (Any?) -> Any? {
    private fun accept0(value: View) {
        with(activity) {
            // Builds the functional-area dialog from the current room role, ids and auto-pass
            // flag, then shows it; the dialog also stores itself in its own functionalAreaDialog
            // field.
            CylaRaFunctionalAreaDialog(this.activity).apply {
                role = CylaRaCenter.roomInfo.role
                mRoomId = this@with.roomId
                autoPass = CylaRaCenter.roomInfo.profile.autoPass
                sessionId = this@with.sessionId
                functionalAreaDialog = this
                // Takes the most recent replayed event; the nullable cast yields null when nothing
                // has been replayed yet, but throws if the last event is of another type.
                interactiveConfigResponse =
                    viewModel.eventFlow.replayCache.lastOrNull() as CylaRaInteractiveConfigResponse?
                callback = CylaRaSettingHandler2(0, this@with, this)
                popupInfo = PopupInfo().apply {
                    dismissOnBackPressed = true
                    dismissOnTouchOutside = true
                    autoDismiss = true
                    hasShadowBg = true
                    atView = null
                    moveUpToKeyboard = true
                    popupPosition = null
                    hasStatusBar = true
                    hasStatusBarShadow = false
                    hasNavigationBar = true
                    enableDrag = true
                    isClickThrough = false
                    isTouchThrough = false
                    // Kept false here, unlike the game popups below, so dismissing does not
                    // destroy this dialog.
                    isDestroyOnDismiss = false
                    shadowBgColor = 0
                    animationDuration = -1
                    requestFocus = true
                    popupCallback = CylaRaActivity.FunctionalAreaPopupListener(this@with)
                }
            }.show()
            // Runs only after show() has been called, so pkFeature learns of the panel once it is
            // on screen.
            pkFeature.onFunctionalAreaShown()
        }
    }

    private fun accept1(value: View) {
        with(activity) {
            // Non-admins get no response at all; admins open the admin page built from the
            // profile's sessionId and roomId.
            if (CylaRaCenter.roomInfo.isAdmin) {
                BrowserActivity.openDefault(
                    this,
                    H5Urls.buildAdminRoomUrl(
                        CylaRaCenter.roomInfo.profile.sessionId,
                        CylaRaCenter.roomInfo.profile.roomId
                    )
                )
            }
        }
    }

    private fun accept2(value: View) {
        activity.finish()
    }

    private fun accept3(value: View) {
        with(activity) {
            // Closing the input hides the keyboard first, then swaps the text input back for the
            // bottom bar.
            this.hideKeyboard()
            binding.bottomCL.visibility = View.VISIBLE
            binding.inputLayout.visibility = View.GONE
        }
    }

    private fun accept4(value: View) {
        with(activity) {
            // Trimmed, so input made only of spaces is not sent and leaves the field as it is.
            val sendText = binding.inputET.text.toString().trim()
            if (!sendText.isBlank()) {
                viewModel.sendMessage(
                    sendText,
                    sessionId,
                    roomId
                )
                // Clears the field only after a send, then turns on autoScroll so the chat list
                // follows the new message.
                binding.inputET.setText(null)
                binding.chatFCV.getFragment<CylaRaChatFragment>().apply {
                    autoScroll = true
                }
            }
        }
    }

    private fun accept5(value: ApiState<*>) {
        // A successful state is passed to a new kind 12 handler, so its payload must be an
        // UploadModel.
        value.dispatchStateWithDefaults(onSuccess = CylaRaActivityHandler(activity, 12))
    }

    private fun accept6(value: CylaRaProfile) {
        with(activity) {
            // The current room info is read before the ids change and written back afterwards, so
            // CylaRaCenter.roomInfo ends up holding the same object it held on entry.
            val oldRoomInfo = CylaRaCenter.roomInfo
            sessionId = value.sessionId
            roomId = value.roomId
            CylaRaCenter.roomInfo = oldRoomInfo
            // Reloads room info, simple info, red packets and interaction config for the new ids.
            viewModel.getCylaRaInfo(sessionId, roomId, from)
            viewModel.getCylaRaSimpleInfo(sessionId, roomId, from)
            redPacketHelper.refreshRedPacketList()
            viewModel.getInteractionConfig(roomId)
        }
    }

    private fun accept7(value: CylaRaGameList) {
        with(activity) {
            if (value.list.isNotEmpty()) {
                // A non-empty list replaces any open game center dialog and clears the stored
                // reference.
                gameCenterDialog?.apply {
                    dismiss()
                    gameCenterDialog = null
                }
                // If a game detail dialog is showing, this returns early, so the new center is not
                // opened and gameList below is not updated.
                if (CylaRaGameDetailDialog.currentDialog?.isShow == true) return
                val config = PopupInfo().apply {
                    dismissOnBackPressed = true
                    dismissOnTouchOutside = true
                    autoDismiss = true
                    atView = null
                    moveUpToKeyboard = true
                    popupPosition = null
                    hasStatusBar = true
                    hasStatusBarShadow = false
                    hasNavigationBar = true
                    enableDrag = true
                    isClickThrough = false
                    isTouchThrough = false
                    shadowBgColor = 0
                    animationDuration = -1
                    isDestroyOnDismiss = true
                    requestFocus = true
                    hasShadowBg = false
                    // Shifts the dialog up by the navigation bar height, e.g. a 48 px bar gives
                    // -48; with no window the offset is 0.
                    offsetY = this@with.window?.decorView?.let { -StatusBarUtils.getNavigationBarHeight(it) } ?: 0
                }
                val dialog = CylaRaGameCenterDialog(this).apply {
                    gameList = value
                    popupInfo = config
                }
                dialog.show()
                gameCenterDialog = dialog
            } else if (value.tips.isNotEmpty() && value.title.isNotEmpty()) {
                gameInvalidPopup?.apply {
                    dismiss()
                    gameInvalidPopup = null
                }
                val popup = CylaRaGameInvalidPopupView(this)
                popup.gameList = value
                popup.popupInfo = PopupInfo().apply {
                    dismissOnBackPressed = true
                    dismissOnTouchOutside = true
                    autoDismiss = true
                    hasShadowBg = true
                    atView = null
                    moveUpToKeyboard = true
                    popupPosition = null
                    hasStatusBar = true
                    hasStatusBarShadow = false
                    hasNavigationBar = true
                    enableDrag = true
                    isClickThrough = false
                    isTouchThrough = false
                    shadowBgColor = 0
                    animationDuration = -1
                    isDestroyOnDismiss = true
                    requestFocus = true
                }
                popup.show()
                gameInvalidPopup = popup
            }
            this.gameList = value
        }
    }

    private fun accept8(value: View) {
        activity.showOnlineMemberDialog(-1, "")
    }

    private fun accept9(value: View) {
        activity.binding.menuCL.visibility = View.GONE
    }

    private fun accept10(value: View) {
        activity.binding.micSeatLayout.performClick()
    }

    private fun accept12(value: UploadModel) {
        if (value.url.isEmpty()) return
        // Sends the uploaded file name, not its URL, as the "cover" setting; an upload with an
        // empty URL is dropped.
        activity.viewModel.updateCylaRaSetting("cover", value.fileName, CylaRaCenter.roomInfo.profile.roomId, CylaRaCenter.roomInfo.profile.sessionId, CylaRaActivityCallback(activity, 14))
    }

    private fun accept13(value: CylaRaMember) {
        activity.requestMicChange(value.member.userId)
    }

    private fun accept14(value: View) {
        val callback = activity.halfDialogCallback
        // Any exception raised while swapping sheets is caught and logged, so it does not leave
        // this handler.
        runCatching {
            if (!activity.isFinishing && !activity.isDestroyed) {
                val sheetRef = SessionDialogHelper.currentSheet
                // currentSheet holds a reference to a WeakReference, so either level may be empty.
                val fragment = sheetRef.get()?.get()
                if (fragment != null) {
                    if (fragment is BaseContainerSheetFragment<*>) {
                        // A live sheet is dismissed; one already detached or being removed only
                        // has its stale reference cleared.
                        if (fragment.isAdded && !fragment.isRemoving) {
                            fragment.dismiss()
                        } else {
                            sheetRef.set(null)
                        }
                    } else {
                        sheetRef.set(null)
                    }
                }
                val config = BaseBottomSheetConfig(0.8f, ResourceUtils.getString2(R.string.im_news))
                config.callback = callback
                val sessionSheet = SessionDialogHelper.showSheetDialog(activity, config)
                // Records the new sheet so the next call can dismiss it before opening another.
                sheetRef.set(WeakReference(sessionSheet))
            } else {
                AppLog.error("tag_half_session_helper", "Invalid activity state")
            }
        }.exceptionOrNull()?.let {
            AppLog.errorWithThrowable(
                tag = "tag_half_session_helper",
                msg = "Failed to show session dialog",
                t = it,
            )
        }
    }

    fun accept15(value: ApiException) {
        val code = value.code

        when (code) {
            // For these codes the continue-send button is reset and the server message is shown
            // only if non-empty.
            222, 107101 -> {
                activity.bindingOrNull?.continueSendButtonOnRoom?.reset()
                val errorMsg = value.errorMsg
                if (errorMsg != null && errorMsg.isNotEmpty()) {
                    ToastUtils.show(errorMsg)
                }
            }

            1001 -> {
                activity.bindingOrNull?.continueSendButtonOnRoom?.reset()
                // Shows the recharge popup and balance toast only while the binding exists and the
                // activity is neither finishing nor destroyed.
                if (activity.bindingOrNull != null && !activity.isDestroyed && !activity.isFinishing) {
                    RechargePopupView.checkShow(
                        activity,
                        activity.lifecycleScope,
                        ChargeSceneEnum.SCENE_AUDIO_ROOM_GIFT_PASSIVE,
                        ""
                    )
                    ToastUtils.show(activity.getString(R.string.insufficient_balance))
                }
            }
        }

        // Every code, including those not matched above, is logged with the exception.
        AppLog.errorWithThrowable(
            tag = "tag_gift_combo",
            msg = "send gift error code = $code",
            t = value,
        )
    }

    override fun invoke(value: Any?): Any? = when(kind) {
        0 -> accept0(value as View)
        1 -> accept1(value as View)
        2 -> accept2(value as View)
        3 -> accept3(value as View)
        4 -> accept4(value as View)
        5 -> accept5(value as ApiState<*>)
        6 -> accept6(value as CylaRaProfile)
        7 -> accept7(value as CylaRaGameList)
        8 -> accept8(value as View)
        9 -> accept9(value as View)
        10 -> accept10(value as View)
        12 -> accept12(value as UploadModel)
        13 -> accept13(value as CylaRaMember)
        14 -> accept14(value as View)
        else -> accept15(value as ApiException)
    }
}
