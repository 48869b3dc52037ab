/*
 * Shows a half-sheet dialog for sending a red packet in a room, where the user picks an amount, a
 * receiver count and a time from three horizontal lists and then taps send. onViewCreated reads
 * the room and user ids into the view model, wires the lists and buttons, and then asks the view
 * model to load the send config and account balances. Each config emission fills the three
 * adapters and reselects the last sent choice from RedPacketCache. A successful result closes the
 * dialog and stores the sent params in that cache, while error code 1001 asks RechargePopupView to
 * check and show a recharge popup.
 */
package os.social.android.cylara.redpacket.ui

import os.social.android.utils.setupWindowInsets
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylara.redpacket.RedPacketCache
import actions.CallbackDispatcher
import app.family.callbacks.ActionHandler
import app.redpacket.ui.RedPacketSendClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.log.AppLog
import app.mine.MultiListener
import os.social.android.MainApplication
import os.social.android.R
import os.social.android.cylara.redpacket.viewmodel.CylaRaRedPacketSendViewModel
import os.social.android.databinding.CylaRaDialogRedPacketSendBinding
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.message.fragment.HalfDialogCallback
import os.social.android.request.error.ApiException
import os.social.android.utils.DisplayUtils
import os.social.android.utils.LocaleUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.android.widget.SpaceItemDecoration
import ui.util2.setThrottledClickListener

/**
 * The view model is scoped to this fragment, and the three adapters are created with the fragment
 * instance, so they outlive a recreated view.
 */
class CylaRaRedPacketSendDialog : BaseContainerSheetFragment<CylaRaDialogRedPacketSendBinding>() {

    val viewModel by viewModels<CylaRaRedPacketSendViewModel>()

    // amount
    val amountAdapter = CylaRaRedPacketAmountAdapter()

    // receiver number
    val receiverNumberAdapter = CylaRaRedPacketReceiverNumberAdapter()

    // time
    val timeAdapter = CylaRaRedPacketTimeAdapter()

    override fun getDialogType(): HalfDialogCallback.Type {
        return HalfDialogCallback.Type.AUDIO_ROOM_RED_PACKET_SEND
    }

    // Stretches the container to full size without a background
    override fun isBlockingView(view: View): Boolean {
        // A failure here is only logged, and the method still returns true.
        runCatching {
            view.background = null
            view.updateLayoutParams<ViewGroup.LayoutParams> {
                height = ViewGroup.LayoutParams.MATCH_PARENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }.onFailure {
            AppLog.errorWithThrowable("tag_half_base", "${HalfDialogCallback.Type.AUDIO_ROOM_RED_PACKET_SEND} childSetupBaseBottomShit exception", it)
        }
        return true
    }

    /**
     * The caller sets this; it runs once for each successful send result, just before the dialog
     * dismisses itself.
     */
    var onSuccess: (() -> Unit)? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Any exception thrown while reading the ids is swallowed, so the view model keeps
        // whatever ids it held before.
        try {
            // Saved state takes precedence over the config extras. If neither has a value, the id
            // becomes empty, and the send tap then refuses to act.
            viewModel.roomId = savedInstanceState?.getString("room_id")
                ?: getConfig().extraParams?.getString("room_id").orEmpty()
            viewModel.userId = savedInstanceState?.getString("room_session_id")
                ?: getConfig().extraParams?.getString("room_session_id").orEmpty()
        } catch (e: Throwable) {
        }

        // All view wiring runs only when the base class can supply a binding.
        getSafeBinding().onSuccess { binding ->
            (binding as CylaRaDialogRedPacketSendBinding).apply {
                // The window does not resize for the keyboard. KeyboardUtils moves
                // contentContainer through window insets instead.
                dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                val sharedView = contentContainer
                // Inset handling is set up only while an activity is attached, because it needs
                // the activity's decor view.
                activity?.window?.decorView?.let {
                    setupWindowInsets(
                        it,
                        sharedView,
                        null,
                        true
                    )
                }

                root.setThrottledClickListener(RedPacketSendClickListener(this@CylaRaRedPacketSendDialog, 0))
                // Consumes clicks so they don't reach the root view
                contentContainer.setThrottledClickListener {  }

                // titleIv
                val titleResMap = mapOf(
                    "in" to R.drawable.audio_room_ic_red_packet_title_in,
                    "pt" to R.drawable.audio_room_ic_red_packet_title_pt,
                    "en" to R.drawable.audio_room_ic_red_packet_title_en
                )
                runCatching {
                    // The saved app locale is used rather than the system locale. For example,
                    // "id" finds no "id" key and falls back to the "in" drawable, while "fr" falls
                    // to "en". If the lookup fails, the image from the layout stays.
                    val language = LocaleUtils.getSavedLocale(MainApplication.getInstance()).language
                    when (language) {
                        "pt" -> {
                            titleResMap["pt"]?.let { titleIv.setImageResource(it) }
                        }

                        "id", "in" -> {
                            (titleResMap["id"] ?: titleResMap["in"])?.let { titleIv.setImageResource(it) }
                        }

                        else -> {
                            titleResMap["en"]?.let { titleIv.setImageResource(it) }
                        }
                    }
                }.exceptionOrNull()

                // amounts
                amountRv.apply {
                    // With no item animator, the full-list refreshes from onDataChanged redraw
                    // without animation.
                    setItemAnimator(null)
                    setHasFixedSize(true)
                    addItemDecoration(
                        SpaceItemDecoration(
                            DisplayUtils.dpToPx(6f),
                            0
                        )
                    )
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    // Any data change makes the adapter rebind the whole list, so the selection
                    // highlight updates for every item.
                    amountAdapter.onDataChanged = {
                        amountAdapter.notifyDataSetChanged()
                    }
                    amountRv.adapter = amountAdapter
                    // A tap selects the amount that the send reads.
                    amountAdapter.setOnItemClickListener(MultiListener(amountAdapter, 17))
                }

                // receiver number
                receiverNumberRv.apply {
                    setItemAnimator(null)
                    setHasFixedSize(true)
                    addItemDecoration(
                        SpaceItemDecoration(
                            DisplayUtils.dpToPx(6f),
                            0
                        )
                    )
                    // This list has the same layout and refresh rules as the amount list, and taps
                    // select the receiver count that the send reads.
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    receiverNumberAdapter.onDataChanged = {
                        receiverNumberAdapter.notifyDataSetChanged()
                    }
                    receiverNumberRv.adapter = receiverNumberAdapter
                    receiverNumberAdapter.setOnItemClickListener(MultiListener(receiverNumberAdapter, 17))
                }

                timeRv.apply {
                    addItemDecoration(
                        SpaceItemDecoration(
                            DisplayUtils.dpToPx(6f),
                            0,
                        )
                    )
                    setItemAnimator(null)
                    setHasFixedSize(true)
                    // The time list follows the same pattern: horizontal, 6dp spacing, and a full
                    // rebind whenever its data changes.
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    timeAdapter.onDataChanged = {
                        timeAdapter.notifyDataSetChanged()
                    }
                    timeRv.adapter = timeAdapter
                    timeAdapter.setOnItemClickListener(MultiListener(timeAdapter, 17))
                }

                sendIv.setThrottledClickListener {
                    // Sending is blocked until both ids are non-blank, so a dialog opened without
                    // room arguments does nothing on tap.
                    if (viewModel.userId.isBlank() || viewModel.roomId.isBlank()) {
                        return@setThrottledClickListener
                    }
                    // The handler gets both the dialog and the binding, so it can read the current
                    // selections and the content text.
                    ActionHandler(9, this@CylaRaRedPacketSendDialog, this).invoke(it)
                }

                // recharge_Tv
                rechargeTv.setThrottledClickListener(RedPacketSendClickListener(this@CylaRaRedPacketSendDialog, 1))
                ruleIv.setThrottledClickListener { CallbackDispatcher(this@CylaRaRedPacketSendDialog, 16).invoke(it) }
            }
        }

        // Loading starts only after every list and button is wired, so later emissions find the
        // adapters already attached.
        viewModel.loadSendConfig()
        viewModel.loadAccountBalances()

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs on the view lifecycle scope, so it stops when the view is destroyed
            // and restarts with a new view.
            viewModel.configFlow.collectLatest { config ->
                getSafeBinding().onSuccess { binding ->
                    (binding as CylaRaDialogRedPacketSendBinding).apply {
                        // Each emission replaces all three lists before any reselection, so the
                        // cached choice is matched against the new items.
                        amountAdapter.setItems(config.coinList)
                        receiverNumberAdapter.setItems(config.numList)
                        timeAdapter.setItems(config.timeList)
                        val cache = RedPacketCache.redPacketSendParamCache

                        // The config's content text is shown as the input hint; a missing content
                        // value clears the hint to empty.
                        contentEdt.hint = config.content.orEmpty()

                        if (cache != null) {
                            AppLog.debug("tag_audio_room_red_packet", "send red packet cache: $cache")
                            // Coin and time are matched as strings, while num is compared
                            // directly. For example, a cached coin of 100 selects the item whose
                            // coin is "100"; if nothing matches, selectWhere receives no matching
                            // item.
                            amountAdapter.selectWhere { it.coin == cache.coin.toString() }
                            receiverNumberAdapter.selectWhere { it == cache.num }
                            timeAdapter.selectWhere { it.time == cache.openTime.toString() }
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A result is either a success carrying the sent params or a failure; both are handled
            // in the same collector.
            viewModel.resultFlow.collectLatest { result ->
                result.onSuccess { param ->
                    ToastUtils.show(
                        ResourceUtils.getString2(R.string.success2)
                    )
                    onSuccess?.invoke()
                    // The params are cached after dismiss, so the next dialog opened preselects
                    // the same amount, receiver count and time.
                    dismiss()

                    // save param into cache, then redPacketSend can auto select
                    RedPacketCache.redPacketSendParamCache = param
                }
                val exception = result.exceptionOrNull()
                if (exception != null) {
                    // Only an ApiException with code 1001 gets special handling here, showing a
                    // recharge popup and a toast. Any other failure produces no UI from this
                    // collector.
                    if (exception is ApiException && exception.code == 1001) {
                        // 余额不足
                        context?.let { ctx ->
                            RechargePopupView.checkShow(
                                ctx,
                                viewLifecycleOwner.lifecycleScope,
                                ChargeSceneEnum.SCENE_AUDIO_ROOM_RED_PACKET_PASSIVE,
                                ""
                            )

                            ToastUtils.show(
                                ctx.getString(R.string.insufficient_balance)
                            )
                        }
                    }
                }
            }
        }
        // Balance updates are observed only while the view exists, and each state is passed on
        // with defaults to a RedPacketSendClickListener created with 2.
        viewModel.accountBalances.observe(viewLifecycleOwner) {
            it.dispatchStateWithDefaults(RedPacketSendClickListener(this, 2))
        }
    }

    /**
     * The binding is inflated with attachToRoot set to false, so the base sheet decides where the
     * root view is attached.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CylaRaDialogRedPacketSendBinding {
        return CylaRaDialogRedPacketSendBinding.inflate(
            inflater,
            container,
            false
        )
    }
}
