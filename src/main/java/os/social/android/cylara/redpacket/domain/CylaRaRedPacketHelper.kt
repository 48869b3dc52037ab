package os.social.android.cylara.redpacket.domain

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.callback.LanguageDetector
import coroutine.CoroutineErrorHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.data.CylaRaChatItemViewType
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.cylara.redpacket.data.CylaRaRedPacket
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketResultDialog
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketSendDialog
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.DisplayUtils
import ui.util2.setThrottledClickListener
import app.util.CommonUtils

/**
 * Wires the red packet entry, the send sheet and the result dialogs to the activity's view model
 * and binding. It does nothing while the binding or view model is null.
 */
class CylaRaRedPacketHelper(
    val activity: CylaRaActivity,
) {
    @Volatile
    var isRefreshing: Boolean = false

    fun updateEntryLayout() {
        val binding = activity.getBindingOrNull() ?: return
        val isGame = CylaRaCenter.roomInfo.profile.isGame()
        binding.redPacketEntryView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            if (isGame) {
                // -1 clears the constraint, so only one vertical anchor stays active.
                topToTop = -1
                topMargin = 0
                bottomToTop = binding.topContainer.id
                bottomMargin = DisplayUtils.dpToPx(8)
                // goneBottomMargin applies while topContainer is GONE. It keeps the entry 64dp
                // from the bottom in game rooms.
                goneBottomMargin = DisplayUtils.dpToPx(64)
            } else {
                topToTop = binding.timeTV.id
                topMargin = DisplayUtils.dpToPx(-4)
                bottomToTop = -1
                bottomMargin = 0
                goneBottomMargin = DisplayUtils.dpToPx(0)
            }
        }
    }

    fun observeRedPacketView() {
        val viewModel = activity.redPacketViewModel.value ?: return
        val binding = activity.getBindingOrNull() ?: return
        binding.redPacketEntryView.setThrottledClickListener {
            // Two list requests follow: this one without a force flag, and refreshRedPacketList,
            // which passes isRefreshing.
            viewModel.getRedPacketList(activity.getRoomId2())
            refreshRedPacketList()
            // With no packets shown, the click becomes a send attempt. The sheet opens when
            // sendStateFlow emits.
            if (activity.getBindingOrNull()?.redPacketEntryView?.isEmpty() == true) {
                showSendDialog("(clicked on empty, checking red packet permission)")
            }
        }
        activity.lifecycleScope.launch {
            viewModel.redPacketListFlow.collectLatest { list ->
                binding.redPacketEntryView.setData(list)
            }
        }
        activity.lifecycleScope.launch {
            viewModel.openResultFlow.collectLatest { result ->
                if (result.isSuccess) {
                    val response = result.getOrNull()
                    activity.loadingDialog?.dismiss()
                    // The loading dialog is dismissed before the null check, so it closes even
                    // when a successful result carries no response.
                    if (null == response) return@collectLatest
                    // The response is attached to the packet before the result dialog opens. The
                    // dialog's callback sets it again.
                    response.redPacket?.openResponse = response
                    CylaRaRedPacketResultDialog.Launcher.show(
                        activity = activity,
                        roomId = activity.getRoomId2(),
                        sessionId = activity.getSessionId(),
                        isOpen = true,
                        receiveListResponse = response,
                    ) {
                        response.redPacket?.openResponse = response
                    }
                    // refresh data
                    refreshRedPacketList()
                    // Updates the matching chat message so it shows the opened state without
                    // reloading the chat list.
                    refreshChatItem(response)
                }
                // A Result is either success or failure, so only one of these branches runs. Both
                // close the loading dialog.
                if (result.isFailure) {
                    activity.loadingDialog?.dismiss()
                }
            }
        }
        activity.lifecycleScope.launch {
            // Each emission opens the send sheet. The emitted value itself is ignored.
            viewModel.sendStateFlow.collectLatest {
                val targetBinding = activity.getBindingOrNull() ?: return@collectLatest
                val roomId = activity.getRoomId2()
                val sessionId = activity.getSessionId()
                // Posted to the entry view so the refresh runs on its message queue after the
                // sheet reports a send.
                val onSent: () -> Unit = {
                    targetBinding.redPacketEntryView.post { refreshRedPacketList() }
                }
                AppLog.debug(
                    tag = "tag_audio_room_red_packet",
                    msg = "open send dialog -> room id:$roomId, session id: $sessionId",
                )
                val fragmentManager = activity.supportFragmentManager
                if (fragmentManager != null) {
                    val arguments = Bundle()
                    arguments.putString("room_id", roomId)
                    arguments.putString("room_session_id", sessionId)
                    BaseContainerSheetFragment.show(
                        fragmentManager,
                        { CylaRaRedPacketSendDialog(onSent) },
                        tag = "fragment_tag_audio_room_red_packet_send",
                        config = BaseBottomSheetConfig(
                            draggable = false,
                            arguments = arguments,
                            backgroundRes = R.drawable.bg_dialog_transparent,
                        ),
                    )
                }
            }
        }
        activity.lifecycleScope.launch {
            viewModel.receiveHistoryFlow.collectLatest { result ->
                if (result.isSuccess) {
                    val response = result.getOrNull()
                    activity.loadingDialog?.dismiss()
                    if (null == response) return@collectLatest
                    CylaRaRedPacketResultDialog.Launcher.show(
                        activity = activity,
                        roomId = activity.getRoomId2(),
                        sessionId = activity.getSessionId(),
                        isOpen = false,
                        receiveListResponse = response,
                    ) {
                        response.redPacket?.openResponse = response
                    }
                }
                if (result.isFailure) {
                    activity.loadingDialog?.dismiss()
                }
            }
        }
    }

    fun refreshChatItem(response: CylaRaRedPacketOpenResponse) {
        val binding = activity.getBindingOrNull() ?: return
        runCatching {
            val chatFragment = binding.fragmentContainer.getFragment<CylaRaChatFragment>()
            // refresh the opened red packet item in the chat list
            val openRedPacket = response.redPacket
            // runCatching is inline, so these returns leave refreshChatItem itself, not just the
            // lambda.
            if (null == openRedPacket) return
            val adapter = chatFragment.adapter
            if (null == adapter) return
            val list = adapter.data
            // indexOfLast returns -1 when no red packet item has this id. getOrNull(-1) then gives
            // null, so nothing is updated, and the index check below skips the notify.
            val packetIndex = list.indexOfLast { item ->
                item.viewType == CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_RED_PACKET &&
                    (item.content as? CylaRaRedPacket)?.id == openRedPacket.id
            }
            val packetItem = list.getOrNull(packetIndex)
            val oldPacket = packetItem?.content as? CylaRaRedPacket
            oldPacket?.openResponse = response
            if (packetIndex >= 0) {
                // This failure is logged on its own, so a failed notify doesn't reach the outer
                // handler after openResponse has already been set.
                runCatching {
                    chatFragment.adapter!!.notifyItemChanged(packetIndex)
                }.onFailure {
                    CommonUtils.logGlobalError("audio room notify chat item error: $it", null)
                }
            }
            chatFragment
        }.onFailure {
            LanguageDetector.logError(
                tag = "tag_audio_room_red_packet",
                msg = "refresh chat error: ",
                e = it
            )
        }
    }

    fun refreshRedPacketList() {
        val viewModel = activity.redPacketViewModel.value ?: return
        activity.lifecycleScope.launch(
            context = RedPacketErrorHandler(),
        ) {
            AppLog.debug(
                tag = "tag_audio_room_red_packet",
                msg = "refresh red packet entry list",
            )
            viewModel.getRedPacketList(
                roomId = activity.getRoomId2(),
                isForceRefresh = isRefreshing,
            )
        }
    }

    /**
     * url is used only in the log message.
     */
    fun showSendDialog(url: String) {
        val viewModel = activity.redPacketViewModel.value ?: return
        AppLog.debug(
            tag = "tag_audio_room_red_packet",
            msg = "try show red packet send dialog -> url: $url",
        )
        viewModel.checkRedPacketSendState(activity.getRoomId2())
    }

    class RedPacketErrorHandler : AbstractCoroutineContextElement(CoroutineErrorHandler),
        CoroutineErrorHandler {
        override fun handleException(exception: Throwable, context: CoroutineContext) {
            LanguageDetector.logError(
                tag = "tag_audio_room_red_packet",
                msg = "red packet show error: ",
                e = exception,
            )
        }
    }

}
