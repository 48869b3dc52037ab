/*
 * Connects a room activity's red packet entry view to the activity's red packet view model.
 * observeRedPacketView sets up the entry tap and four flow collectors. The list collector feeds
 * the entry and caches redPacketList, which showRedPacketList later passes to the list sheet. Open
 * results show the result dialog and then refresh both the entry and the matching chat row;
 * send-state emissions open the send sheet; receive history shows the result dialog without
 * animation. Each method reads activity.bindingOrNull() afresh and returns early when it is null.
 */
package os.social.android.cylara.redpacket.domain

import android.os.Bundle
import app.callbacks2.ActionCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.callback.LanguageDetector
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.data.CylaRaChatItemViewType
import os.social.android.cylara.fragment.CylaRaChatFragment
import actions.CallbackDispatcher
import app.chat.ui.ChatLambdaDispatcher
import os.social.android.cylara.redpacket.data.CylaRaRedPacket
import os.social.android.cylara.redpacket.data.CylaRaRedPacketListResponse
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketListDialog
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketResultDialog
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketSendDialog
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.DisplayUtils
import ui.util2.setThrottledClickListener
import app.util.CommonUtils

class CylaRaRedPacketHelper(
    val activity: CylaRaActivity,
) {
    /**
     * Read inside the refresh coroutine and passed as isForceRefresh; nothing in this class writes
     * it.
     */
    @Volatile
    var isRefreshing: Boolean = false

    /** The packets the entry shows, handed to the list sheet its tap opens. */
    var redPacketList: CylaRaRedPacketListResponse? = null

    /**
     * Game rooms anchor the entry above bottomCL, and other rooms hang it from rvMic, so the
     * layout must be redone whenever the room kind changes.
     */
    fun updateEntryLayout() {
        val binding = activity.bindingOrNull() ?: return
        val isGame = CylaRaCenter.roomInfo.profile.isGame
        binding.redPacketEntryView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            if (isGame) {
                // -1 is ConstraintLayout's unset value; clearing the opposite anchor keeps the two
                // modes from both pinning the view.
                topToTop = -1
                topMargin = 0
                bottomToTop = binding.bottomCL.id
                bottomMargin = DisplayUtils.dpToPx(8f)
                // Used instead of bottomMargin while bottomCL is gone, so the entry stays 64dp
                // above the bottom rather than 8dp.
                goneBottomMargin = DisplayUtils.dpToPx(64f)
            } else {
                topToTop = binding.rvMic.id
                topMargin = DisplayUtils.dpToPx(-4f)
                bottomToTop = -1
                bottomMargin = 0
                goneBottomMargin = DisplayUtils.dpToPx(0f)
            }
        }
    }

    /**
     * Needs the binding to exist when called, or nothing is wired; every call launches four more
     * collectors in the activity's lifecycleScope.
     */
    fun observeRedPacketView() {
        val viewModel = activity.redPacketViewModel
        val binding = activity.bindingOrNull() ?: return
        binding.redPacketEntryView.setThrottledClickListener {
            // Requests the list directly and again through refreshRedPacketList, whose coroutine
            // logs failures via RedPacketErrorHandler.
            viewModel.getRedPacketList(activity.roomId)
            refreshRedPacketList()
            // Checks emptiness before new data arrives, so the choice follows the list the entry
            // last showed.
            if (activity.bindingOrNull()?.redPacketEntryView?.isEmpty() == true) {
                // The text is only logged; showSendDialog asks the view model, and the sheet opens
                // when sendStateFlow emits.
                showSendDialog("(clicked on empty, checking red packet permission)")
            }
            else showRedPacketList()
        }
        activity.lifecycleScope.launch {
            // collectLatest cancels unfinished handling of an older list when a newer one arrives.
            viewModel.redPacketListFlow.collectLatest { list ->
                redPacketList = list
                binding.redPacketEntryView.setData(list)
            }
        }
        activity.lifecycleScope.launch {
            viewModel.openResultFlow.collectLatest { result ->
                if (result.isSuccess) {
                    val response = result.getOrNull()
                    activity.loadingDialog?.dismiss()
                    if (null == response) return@collectLatest
                    // The response is attached to its packet before the dialog opens and again in
                    // the dialog's callback.
                    response.redPacket?.openResponse = response
                    CylaRaRedPacketResultDialog.Launcher.show(
                        activity = activity,
                        roomId = activity.roomId,
                        sessionId = activity.sessionId,
                        showAnimation = true,
                        response = response,
                    ) {
                        response.redPacket?.openResponse = response
                    }
                    // refresh data
                    refreshRedPacketList()
                    // Keeps the chat row for this packet in step with the opened state.
                    refreshChatItem(response)
                }
                if (result.isFailure) {
                    activity.loadingDialog?.dismiss()
                }
            }
        }
        activity.lifecycleScope.launch {
            // The emitted value isn't read; every emission opens the send sheet.
            viewModel.sendStateFlow.collectLatest {
                val targetBinding = activity.bindingOrNull() ?: return@collectLatest
                val roomId = activity.roomId
                val sessionId = activity.sessionId
                // Posting to the entry's queue runs the refresh on the main thread after the
                // current frame work.
                val onSent: () -> Unit = {
                    targetBinding.redPacketEntryView.post { refreshRedPacketList() }
                }
                AppLog.debug(
                    tag = "tag_audio_room_red_packet",
                    msg = "open send dialog -> room id:$roomId, session id: $sessionId",
                )
                val fragmentManager = activity.supportFragmentManager
                // Without a fragment manager the sheet is skipped, but the debug line is still
                // logged.
                if (fragmentManager != null) {
                    val arguments = Bundle()
                    arguments.putString("room_id", roomId)
                    arguments.putString("room_session_id", sessionId)
                    BaseContainerSheetFragment.show(
                        fragmentManager,
                        { ActionCallback(onSent, 14)() as CylaRaRedPacketSendDialog },
                        tag = "fragment_tag_audio_room_red_packet_send",
                        config = BaseBottomSheetConfig(
                            isDraggable = false,
                            extraParams = arguments,
                            defaultBgResId = R.drawable.bg_dialog_transparent,
                        ),
                    )
                }
            }
        }
        activity.lifecycleScope.launch {
            // Mirrors the open-result collector, but with no animation and no refresh of the list
            // or chat row.
            viewModel.receiveHistoryFlow.collectLatest { result ->
                if (result.isSuccess) {
                    val response = result.getOrNull()
                    activity.loadingDialog?.dismiss()
                    if (null == response) return@collectLatest
                    CylaRaRedPacketResultDialog.Launcher.show(
                        activity = activity,
                        roomId = activity.roomId,
                        sessionId = activity.sessionId,
                        showAnimation = false,
                        response = response,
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

    /**
     * Finds the last red packet row whose content id matches the opened packet, stores the
     * response on it and redraws that row; e.g. matches at positions 3 and 7 update only 7. Since
     * runCatching is inline, the returns below leave this method, and any exception is logged.
     */
    fun refreshChatItem(response: CylaRaRedPacketOpenResponse) {
        val binding = activity.bindingOrNull() ?: return
        runCatching {
            val chatFragment = binding.chatFCV.getFragment<CylaRaChatFragment>()
            // refresh the opened red packet item in the chat list
            val openRedPacket = response.redPacket
            if (null == openRedPacket) return
            val adapter = chatFragment.adapter
            if (null == adapter) return
            val list = adapter.data
            // Returns -1 when no row matches; getOrNull(-1) is then null, so nothing is changed or
            // notified.
            val packetIndex = list.indexOfLast { item ->
                item.viewType == CylaRaChatItemViewType.ITEM_TYPE_MESSAGE_RED_PACKET &&
                    (item.content as? CylaRaRedPacket)?.id == openRedPacket.id
            }
            val packetItem = list.getOrNull(packetIndex)
            val oldPacket = packetItem?.content as? CylaRaRedPacket
            oldPacket?.openResponse = response
            if (packetIndex >= 0) {
                // A separate guard logs notify failures through CommonUtils instead of the outer
                // logger.
                runCatching {
                    chatFragment.adapter!!.notifyItemChanged(packetIndex)
                }.onFailure {
                    CommonUtils.logGlobalError("audio room notify chat item error: $it", null)
                }
            }
            // The block's value is discarded; only its effects and failure matter.
            chatFragment
        }.onFailure {
            LanguageDetector.logError(
                tag = "tag_audio_room_red_packet",
                s = "refresh chat error: ",
                e = it
            )
        }
    }

    /**
     * The handler in the launch context logs an exception from getRedPacketList instead of leaving
     * it to the default handler.
     */
    fun refreshRedPacketList() {
        val viewModel = activity.redPacketViewModel
        activity.lifecycleScope.launch(
            context = RedPacketErrorHandler(),
        ) {
            AppLog.debug(
                tag = "tag_audio_room_red_packet",
                msg = "refresh red packet entry list",
            )
            viewModel.getRedPacketList(
                roomId = activity.roomId,
                isForceRefresh = isRefreshing,
            )
        }
    }

    /** The entry tapped with packets waiting: the list sheet; a packet opened there refreshes the entry and its chat row. */
    fun showRedPacketList() {
        val arguments = Bundle()
        arguments.putString("room_id", activity.roomId)
        arguments.putString("room_session_id", activity.sessionId)
        // Null until the list collector has received a list.
        arguments.putParcelable("red_packet_list", redPacketList)
        BaseContainerSheetFragment.show(
            activity.supportFragmentManager,
            { ChatLambdaDispatcher(CallbackDispatcher(this, 11), 19)() as CylaRaRedPacketListDialog },
            tag = "fragment_tag_audio_room_red_packet_list",
            config = BaseBottomSheetConfig(peekHeightRatio = 1.0f, isDraggable = false, extraParams = arguments,
                defaultBgResId = R.drawable.bg_dialog_transparent, isImmersive = true),
        )
    }

    /** A new room: the entry moves for its kind and its packets load. */
    fun onRoomChanged() {
        // The layout goes first, so the entry sits right before its new data arrives.
        updateEntryLayout()
        refreshRedPacketList()
    }

    /** A gift-board tile that routes to the red packets opens the send sheet. */
    fun openRouter(url: String?) = showSendDialog(url.orEmpty())

    /**
     * Opens nothing itself: it asks for a send-state check, and the sendStateFlow collector opens
     * the sheet; the url is only logged.
     */
    fun showSendDialog(url: String) {
        val viewModel = activity.redPacketViewModel
        AppLog.debug(
            tag = "tag_audio_room_red_packet",
            msg = "try show red packet send dialog -> url: $url",
        )
        viewModel.checkRedPacketSendState(activity.roomId)
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so a coroutine launched with it in its
     * context reports uncaught exceptions here.
     */
    class RedPacketErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LanguageDetector.logError(
                tag = "tag_audio_room_red_packet",
                s = "red packet show error: ",
                e = exception,
            )
        }
    }

}
