/*
 * Shows one red packet in a bottom-sheet dialog and hands its opening off to a result dialog.
 * onViewCreated first restores the room id, session id and packet from the saved state, falling
 * back to the config's extra params. It then binds the card and wires the dismiss and open clicks.
 * The open click goes to the view model, and a coroutine tied to the view lifecycle collects its
 * open-response flow. Each non-null response goes to openCallback, then a result dialog opens with
 * the same ids and this dialog dismisses itself.
 */
package os.social.android.cylara.redpacket.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.R
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse
import os.social.android.cylara.redpacket.data.CylaRaRedPacketResponse
import os.social.android.cylara.redpacket.viewmodel.CylaRaRedPacketDialogViewModel
import os.social.android.databinding.CylaRaDialogRedPacketBinding
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.message.fragment.HalfDialogCallback
import ui.util2.setThrottledClickListener

class CylaRaRedPacketDialog : BaseContainerSheetFragment<CylaRaDialogRedPacketBinding>() {

    val viewModel by viewModels<CylaRaRedPacketDialogViewModel>()
    var redPacket: CylaRaRedPacketResponse? = null
    var openCallback: ((CylaRaRedPacketOpenResponse) -> Unit)? = null

    override fun getDialogType(): HalfDialogCallback.Type {
        return HalfDialogCallback.Type.AUDIO_ROOM_RED_PACKET
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The restore is wrapped in runCatching, so an exception while reading the bundles is
        // swallowed, later fields stay unset and the binding step below still runs.
        runCatching {
            // Saved state wins over extra params, and if neither holds "room_id" the id becomes an
            // empty string rather than null.
            viewModel.roomId =
                savedInstanceState?.getString("room_id") ?: getConfig().extraParams?.getString(
                        "room_id"
                    ) ?: ""
            // userId is read from the "room_session_id" key, and the same value is later passed to
            // the result dialog as sessionId.
            viewModel.userId =
                savedInstanceState?.getString("room_session_id") ?: getConfig().extraParams?.getString(
                    "room_session_id"
                ) ?: ""

            // If a saved state exists but has no "red_packet", getParcelable yields null and the
            // elvis falls through to the extra params.
            redPacket = savedInstanceState?.let {
                BundleCompat.getParcelable(
                    it,
                    "red_packet",
                    CylaRaRedPacketResponse::class.java
                )
            } ?: getConfig().extraParams?.let {
                BundleCompat.getParcelable(
                    it,
                    "red_packet",
                    CylaRaRedPacketResponse::class.java
                )
            }

            AppLog.warn("tag_audio_room_red_packet", "open red packet dialog: $redPacket")
        }

        // All view wiring runs only when getSafeBinding succeeds, so a failed binding leaves the
        // dialog with no listeners.
        getSafeBinding().onSuccess {
            (it as CylaRaDialogRedPacketBinding).apply {
                root.setThrottledClickListener {
                    dismiss()
                }

                // Consumes clicks on the card so they don't reach the dismissing root
                redPacketView.binding.root.setThrottledClickListener { }
                // Here the position is -1, whereas the list adapter passes the holder's adapter
                // position.
                redPacket?.let { redPacketView.bind(it, -1) }
                redPacketView.setOnOpenClickListener {
                    // The request sends the clicked response's nested redPacket, not the response
                    // itself.
                    viewModel.openRedPacket(it.redPacket)
                }

                closeIv.setThrottledClickListener {
                    dismiss()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a response still being handled when a newer one arrives, and
            // null emissions are skipped.
            viewModel.openResponseFlow.collectLatest { openResponseBean ->
                openResponseBean ?: return@collectLatest

                // The caller's callback runs before the result dialog opens, so it sees the
                // response even though this dialog is about to close.
                openCallback?.invoke(openResponseBean)

                CylaRaRedPacketResultDialog.Launcher.show(
                    activity,
                    roomId = viewModel.roomId,
                    sessionId = viewModel.userId,
                    showAnimation = false,
                    response = openResponseBean,
                    dismissCallback = { }
                )

                // Dismissing after the launch leaves only the result dialog on screen.
                dismiss()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CylaRaDialogRedPacketBinding {
        return CylaRaDialogRedPacketBinding.inflate(inflater, container, false)
    }

    override fun getAnimationStyle() = R.style.NoAnimation

    companion object {
        const val DEFAULT_INDEX = 0

    }
}
