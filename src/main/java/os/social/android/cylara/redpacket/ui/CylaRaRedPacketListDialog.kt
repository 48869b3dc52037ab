/*
 * Shows a bottom sheet where the user swipes through a room's red packets in a ViewPager2 and can
 * open one. On view creation it reads the room id, session id and packet list, fills the adapter
 * and sets up the paging visuals. It then watches the view model's open and history result flows
 * for as long as the view exists. A non-null success shows CylaRaRedPacketResultDialog and is
 * passed to onOpenedCallback; every emission, success or failure, ends by dismissing this sheet.
 */
package os.social.android.cylara.redpacket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import actions.CallbackDispatcher
import actions.DispatchingCallback
import listeners.CallbackAction
import app.redpacket.ui.RedPacketPageTransformer
import ui.util2.setThrottledClickListener
import os.social.android.R
import os.social.android.cylara.redpacket.data.CylaRaRedPacketListResponse
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse
import os.social.android.cylara.redpacket.viewmodel.CylaRaRedPacketListViewModel
import os.social.android.databinding.CylaRaDialogRedPacketListBinding
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.message.fragment.HalfDialogCallback
import os.social.android.utils.ResourceUtils
import com.youth.banner.transformer.ScaleInTransformer

class CylaRaRedPacketListDialog :
    BaseContainerSheetFragment<CylaRaDialogRedPacketListBinding>() {

    val viewModel: CylaRaRedPacketListViewModel by viewModels()

    override fun getDialogType(): HalfDialogCallback.Type {
        return HalfDialogCallback.Type.AUDIO_ROOM_RED_PACKET_LIST
    }

    override fun getAnimationStyle(): Int {
        return R.style.NoAnimation
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CylaRaDialogRedPacketListBinding {
        return CylaRaDialogRedPacketListBinding.inflate(inflater, container, false)
    }

    private val adapter = CylaRaRedPacketListAdapter()
    /**
     * Stays null when neither bundle holds a list, and then the adapter is left empty.
     */
    private var redPacketList: CylaRaRedPacketListResponse? = null
    /**
     * Set by the caller; it receives each non-null open or history result just after the result
     * dialog is launched.
     */
    var onOpenedCallback: CallbackDispatcher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runCatching {
            // Saved state wins over the sheet's extra parameters, and orEmpty() gives "" when
            // neither has the key. This is the session value that handleOpenResult later passes as
            // sessionId.
            viewModel.roomId = savedInstanceState?.getString("room_id")
                ?: getConfig().extraParams?.getString("room_id").orEmpty()
            viewModel.userId = savedInstanceState?.getString("room_session_id")
                ?: getConfig().extraParams?.getString("room_session_id").orEmpty()
            // The elvis also falls back when saved state exists but has no "red_packet_list"
            // entry. Any exception inside this runCatching leaves the remaining fields unset.
            redPacketList = savedInstanceState?.let {
                BundleCompat.getParcelable(
                    it,
                    "red_packet_list",
                    CylaRaRedPacketListResponse::class.java
                )
            }
                ?: getConfig().extraParams?.let {
                    BundleCompat.getParcelable(
                        it,
                        "red_packet_list",
                        CylaRaRedPacketListResponse::class.java
                    )
                }
        }

        getSafeBinding().onSuccess { binding ->
            with(binding) {
                viewPager.clipToPadding = false
                viewPager.offscreenPageLimit = 1
                val scaleInTransformer = ScaleInTransformer(0.57f)
                // Side space is 15% of screen width; for example, 1080 px gives (1080 *
                // 0.15f).toInt() = 162 px.
                val pageTransformer = RedPacketPageTransformer(
                    (ResourceUtils.getScreenWidth() * 0.15f).toInt(),
                    scaleInTransformer
                )
                viewPager.setPageTransformer(pageTransformer)
                // The list is set before the adapter is attached to the pager.
                redPacketList?.let {
                    adapter.setList(it.list)
                }
                adapter.openClickListener = { packet, _, _ ->
                    //点击红包打开
                    CallbackDispatcher(this@CylaRaRedPacketListDialog, 15).invoke(packet)
                }
                viewPager.adapter = adapter
                viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Rebinding the selected page and both neighbours redraws them for their
                        // new place in the pager. runCatching swallows any exception from these
                        // calls, for example at position 0, where position - 1 is -1.
                        runCatching {
                            adapter.notifyItemChanged(position)
                            adapter.notifyItemChanged(position - 1)
                            adapter.notifyItemChanged(position + 1)
                        }
                    }
                })
                closeIv.setThrottledClickListener { CallbackAction(this@CylaRaRedPacketListDialog, 19)(it) }
                root.setThrottledClickListener { DispatchingCallback(this@CylaRaRedPacketListDialog, 19)(it) }
                viewPager.setThrottledClickListener {

                }
            }
        }

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed.
        // collectLatest drops the handling of an older emission when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.openResultFlow.collectLatest {
                it.onSuccess { result ->
                    handleOpenResult(result)
                }
                // A failure dismisses the sheet without showing anything. A success dismisses it
                // too, inside handleOpenResult.
                if (it.isFailure) {
                    dismiss()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.historyResultFlow.collectLatest {
                it.onSuccess { result ->
                    handleOpenResult(result)
                }
                if (it.isFailure) {
                    dismiss()
                }
            }
        }
    }

    /**
     * A null result skips the result dialog and the callback but still dismisses the sheet.
     */
    private fun handleOpenResult(result: CylaRaRedPacketOpenResponse?) {
        result?.let {
            CylaRaRedPacketResultDialog.Launcher.show(
                activity = activity,
                roomId = viewModel.roomId,
                sessionId = viewModel.userId,
                showAnimation = false,
                response = result,
                dismissCallback = { result.isGiftRebated = true }
            )
            onOpenedCallback?.invoke(result)
        }
        dismiss()
    }
}
