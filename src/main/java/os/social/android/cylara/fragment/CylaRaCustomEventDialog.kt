/*
 * Shows a sheet of custom events in two tabs, with a button row underneath. When the view is
 * created, it works out the room id first, then builds the tabs from it. It then compares the
 * room's creator with the account to set up the buttons. Last, it points the tab list's item
 * clicks and both button clicks back at this fragment through small dispatcher objects.
 */
package os.social.android.cylara.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.media3.extractor.b_2
import listeners.CallbackAction
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.DialogClickListener
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.cylara.data.CylaRaCustomEventTabData
import os.social.android.cylara.viewmodel.CylaRaCustomEventViewModel
import os.social.android.databinding.CylaRaDialogCustomEventBinding
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.message.fragment.HalfDialogCallback
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ColorHelper
import os.social.android.utils.ResourceUtils

class CylaRaCustomEventDialog : BaseContainerSheetFragment<CylaRaDialogCustomEventBinding>() {
    val viewModel: CylaRaCustomEventViewModel by viewModels()

    var roomId: String? = null
    var eventListener: CallbackAction? = null

    override fun getDialogType(): HalfDialogCallback.Type {
        return HalfDialogCallback.Type.AUDIO_ROOM_CUSTOM_EVENT
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CylaRaDialogCustomEventBinding {
        return CylaRaDialogCustomEventBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runCatching {
            // The room id comes from the saved state first, then the config's extra params, then
            // falls back to "". If getConfig throws, runCatching swallows the error and roomId
            // stays null.
            roomId = savedInstanceState?.getString("room_id") ?: getConfig().extraParams?.getString("room_id") ?: ""
        }
        // The body runs only when the binding can be had. Otherwise no tabs or listeners are set.
        getSafeBinding().onSuccess { value ->
            val binding = value as CylaRaDialogCustomEventBinding
            // The second tab gets "0" when the id is null or empty. For example, with no saved
            // state and no "room_id" extra, roomId is "" and tab 2 is built with "0".
            binding.eventView.setTabData(childFragmentManager, lifecycle,
                mutableListOf(CylaRaCustomEventTabData(1, ResourceUtils.getString2(R.string.all_activities)),
                    CylaRaCustomEventTabData(2, ResourceUtils.getString2(R.string.room_activit), (roomId ?: "").ifEmpty { "0" }))
            )
            val creatorUserId = CylaRaCenter.roomInfo.creatorUserId
            // Only the room's creator may create events
            val isHost = b_2.k(AccountCenter, creatorUserId)
            // Errors while styling the buttons are swallowed, so the listener wiring below still
            // runs.
            runCatching {
                binding.actionView.setCreateViewVisible(isHost)
                // For anyone who is not the creator, the create button is hidden and the other
                // button is restyled with the primary drawable and white text.
                if (!isHost) {
                    binding.actionView.setMyEventViewBg(ResourceUtils.getDrawable(R.drawable.btn_primary_default))
                    binding.actionView.setMyEventViewTextColor(ColorHelper.getColor(R.color.White_100))
                }
            }
            binding.eventView.onCustomEventItemClickListener = CallbackAction(this, 6)
            binding.actionView.setonOnMyEventClickListener(DialogClickListener(this, 13))
            binding.actionView.setOnEventCreateClickListener(ClickDispatcher(this, 12))
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
