/*
 * Shows the outcome of opening a red packet: the sender's avatar and title, either the coins the
 * current user got or an "already taken" message, a confirm or rebate button, and a pageable list
 * of receivers. Launcher.show packs the room id, session id, animation flag and open response into
 * the config's extraParams, and onViewCreated reads them back, checking savedInstanceState first.
 * The view model receives the ids and a paging offset, and the dialog's load-more listener asks it
 * for more history. Pages come back on historyFlow and fill the adapter, and any emission on
 * rebateFlow runs dismissCallback and closes the dialog.
 */
package os.social.android.cylara.redpacket.ui

import android.graphics.Typeface
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util5.loadImageWithFallback
import app.redpacket.ui.RedPacketResultClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.isMatched
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse
import os.social.android.cylara.redpacket.viewmodel.CylaRaRedPacketResultViewModel
import os.social.android.databinding.CylaRaDialogRedPacketResultBinding
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.message.fragment.HalfDialogCallback
import os.social.android.utils.dp
import os.social.android.utils.ColorHelper
import os.social.android.utils.ResourceUtils
import os.social.android.utils.getFormattedString
import os.social.android.utils.setEndDrawable
import os.social.android.utils.StringUtils.truncate
import ui.util2.hideView
import ui.util2.setThrottledClickListener
import ui.util2.showView

class CylaRaRedPacketResultDialog : BaseContainerSheetFragment<CylaRaDialogRedPacketResultBinding>() {

    /**
     * Stays null until onViewCreated restores it. Every read uses safe calls, so a missing parcel
     * shows a blank sender name, 0 coins and the "already taken" branch.
     */
    var response: CylaRaRedPacketOpenResponse? = null

    /**
     * Set only through the Launcher factory lambda and never put into extraParams. It is invoked
     * only when rebateFlow emits.
     */
    var dismissCallback: (() -> Unit)? = null
    /**
     * When true, the open animation plays first and contentContainer is revealed only when the
     * animation finishes.
     */
    private var showAnimation = false

    val viewModel: CylaRaRedPacketResultViewModel by viewModels()
    override fun getDialogType(): HalfDialogCallback.Type =
        HalfDialogCallback.Type.AUDIO_ROOM_RED_PACKET_RESULT

    private val adapter = CylaRaRedPacketResultReceiverAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception while reading the bundles is swallowed. The fields then keep whatever was
        // assigned before the failure, or their defaults of empty ids, no animation and a null
        // response.
        runCatching {
            viewModel.cursorKey = savedInstanceState?.getString("room_id")
                ?: getConfig().extraParams?.getString("room_id").orEmpty()
            viewModel.cursorValue = savedInstanceState?.getString("room_session_id")
                ?: getConfig().extraParams?.getString("room_session_id").orEmpty()
            // containsKey is checked because getBoolean returns false for an absent key, which
            // would hide the value passed in extraParams.
            showAnimation = savedInstanceState?.takeIf { it.containsKey("red_packet_open_show_animation") }?.getBoolean("red_packet_open_show_animation")
                ?: getConfig().extraParams?.getBoolean("red_packet_open_show_animation") ?: false
            response = savedInstanceState?.let {
                BundleCompat.getParcelable(it, "red_packet_open_result", CylaRaRedPacketOpenResponse::class.java)
            } ?: getConfig().extraParams?.let {
                BundleCompat.getParcelable(it, "red_packet_open_result", CylaRaRedPacketOpenResponse::class.java)
            }
        }
        // Nothing is bound if the binding is unavailable. The Result's value is cast to the
        // concrete binding type.
        getSafeBinding().onSuccess { result ->
            val binding = result as CylaRaDialogRedPacketResultBinding
            with(binding) {
                if (showAnimation) {
                    // Posting defers the animation until the view has been attached and laid out.
                    openAnimationView.post { openAnimationView.playOpenAnimation { contentContainer.showView() } }
                } else {
                    openAnimationView.hideView()
                    contentContainer.showView()
                }
                // Tapping outside the content area closes the dialog.
                root.setThrottledClickListener { dismiss() }
                // Consumes clicks so they don't reach the root's dismiss handler
                contentContainer.setThrottledClickListener { }
                // Sender (red packet sender)
                val senderAvatar = response?.sender?.avatar
                avatarIv.loadImageWithFallback(senderAvatar, null)
                val nickname = getFormattedString(
                    R.string.huang_sent_a_lucky_bag,
                    response?.sender?.nickname?.truncate() ?: ""
                )
                titleTv.text = nickname
                // Check if received and display amount
                val receivedCoin = response?.mineCoin?.toDoubleOrNull() ?: 0.0
                val descTv = binding.descTv
                val contentTv = binding.contentTv
                val ruleIv = binding.ruleIv
                // From here titleTv means the local amountTv, not the title view set above.
                val titleTv = binding.amountTv
                if (receivedCoin > 0.0) {
                    ruleIv.setImageResource(R.drawable.audio_room_ic_red_packet_result_success)
                    titleTv.showView()
                    // The amount reads as the coins label, a space, then "x" and the raw mineCoin
                    // string in coloured bold 14dp text. For example, mineCoin "50" gives the
                    // label followed by x50.
                    titleTv.text = buildSpannedString {
                        append(ResourceUtils.getString2(R.string.coins1) + " ")
                        inSpans(
                            ForegroundColorSpan(ColorHelper.parseColorOrDefault(0, "#FFFFE270")),
                            AbsoluteSizeSpan(14.dp),
                            StyleSpan(Typeface.BOLD)
                        ) {
                            append("x${response?.mineCoin ?: "0"}")
                        }
                    }
                    contentTv.text = response?.content
                    descTv.text = ResourceUtils.getString2(R.string.the_gift_has_been_placed_in_your_account)
                } else {
                    // Show "already taken" message
                    titleTv.hideView()
                    ruleIv.setImageResource(R.drawable.audio_room_ic_red_packet_result_fail)
                    contentTv.text = ResourceUtils.getString2(R.string.have_been_taken)
                    descTv.text = response?.content
                }
                // An eligible receiver gets the rebate label with a gift icon at the end, and
                // everyone else gets a plain OK.
                val isRebate = isRebateEligible()
                if (isRebate) {
                    confirmTv.text = ResourceUtils.getString2(R.string.rebate_thanks)
                    confirmTv.setEndDrawable(R.drawable.audio_room_ic_gift)
                } else {
                    confirmTv.text = ResourceUtils.getString2(R.string.ok)
                }
                receiversRv.apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    // Item animations are turned off, so appended pages appear without change
                    // animations.
                    itemAnimator = null
                    setHasFixedSize(true)
                }
                // The first page of receivers comes from the open response itself, so nothing is
                // fetched until the user scrolls for more.
                adapter.setList(response?.list)
                receiversRv.adapter = adapter
                // Sets the paging offset just past the rows that came with the open response. For
                // example, 20 initial rows give the next load-more an offset of 20.
                viewModel.offset = 0
                viewModel.offset += response?.list?.size ?: 0
                // Pull-to-refresh is off, and load-more starts on only if the response reported
                // more data.
                refreshLayout.setEnableRefresh(false)
                refreshLayout.setEnableLoadMore(response?.hasMoreData == true)
                refreshLayout.setOnLoadMoreListener {
                    // Passes redPacketId as it is, so it may be null when the response is missing.
                    viewModel.getRedPacketReceiveHistory(response?.redPacketId)
                }

                // Clicks on the confirm image go to the shared result listener, which is given
                // this dialog.
                confirmIv.setThrottledClickListener(RedPacketResultClickListener(this@CylaRaRedPacketResultDialog, 1))
                // Collection is bound to the view lifecycle, so it stops when the view is
                // destroyed, and collectLatest drops any unfinished handling when a newer emission
                // arrives.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.historyFlow.collectLatest {
                        val refresh = binding.refreshLayout
                        it.onSuccess {
                            // Each successful emission is a pair of the update type and the page
                            // data, which may be null.
                            val (type, data) = it
                            val adapter = this@CylaRaRedPacketResultDialog.adapter
                            // 0 replaces the list, 1 appends the next page
                            if (type == 0) {
                                adapter.setList(data?.list)
                                refresh.finishRefresh()
                                data?.list?.isEmpty()
                            }
                            if (type == 1) {
                                adapter.addData(data?.list.orEmpty())
                                refresh.finishLoadMore()
                            }
                            // Each successful page decides whether more can be loaded, so a page
                            // with hasMoreData false or null stops further requests.
                            refresh.setEnableLoadMore(data?.hasMoreData == true)
                        }
                        // On failure both spinners stop, but load-more stays as it was, so the
                        // user can scroll again to retry.
                        it.onFailure {
                            refresh.finishRefresh()
                            refresh.finishLoadMore()
                        }
                    }
                }
                viewLifecycleOwner.lifecycleScope.launch {
                    // The callback runs before dismiss, so the caller is notified while the dialog
                    // is still attached.
                    viewModel.rebateFlow.collectLatest {
                        // 1. Manually invoke the callback
                        dismissCallback?.invoke()
                        // 2. Manually dismiss
                        this@CylaRaRedPacketResultDialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Returns false when response is null, when the sender is the current account, or when the
     * current user received nothing. It also returns false when isGiftRebated is true or null,
     * because the check is "== false".
     */
    fun isRebateEligible(): Boolean {
        // Only a receiver other than the sender who hasn't rebated yet can rebate
        val current = response ?: return false
        return !AccountCenter.isMatched(current.sender?.userId) &&
            response?.isGiftRebated == false &&
            response?.isCurrentUserReceived() == true
    }

    /**
     * Turns off the sheet's enter and exit animation, so the dialog's own open animation is the
     * only motion.
     */
    override fun getAnimationStyle(): Int {
        return R.style.NoAnimation
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CylaRaDialogRedPacketResultBinding {
        // attachToParent is false because the container sheet places the root view itself.
        return CylaRaDialogRedPacketResultBinding.inflate(inflater, container, false)
    }

    object Launcher {
        fun show(
            activity: FragmentActivity?,
            roomId: String,
            sessionId: String,
            showAnimation: Boolean,
            response: CylaRaRedPacketOpenResponse,
            dismissCallback: (() -> Unit)?
        ) {
            // A null activity or fragment manager means nothing is shown.
            activity?.supportFragmentManager?.let {
                BaseContainerSheetFragment.show(
                    it,
                    { CylaRaRedPacketResultDialog().apply { this.dismissCallback = dismissCallback } },
                    tag = "fragment_tag_audio_room_red_packet_result",
                    config = BaseBottomSheetConfig(
                        isDraggable = false,
                        extraParams = Bundle().apply {
                            putString("room_id", roomId)
                            putString("room_session_id", sessionId)
                            putBoolean("red_packet_open_show_animation", showAnimation)
                            // The response must be Parcelable for this to work. onViewCreated
                            // reads it back with BundleCompat.getParcelable under the same key.
                            putParcelable("red_packet_open_result", response)
                        },
                        defaultBgResId = R.drawable.bg_dialog_transparent,
                    )
                )
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
