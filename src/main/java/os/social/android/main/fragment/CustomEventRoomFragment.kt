/*
 * Shows a paged list of custom event rooms backed by CylaRaCustomEventViewModel. initView attaches
 * the list's refresh, load-more and book handlers and requests the first rooms. initListeners
 * collects three flows in the view's lifecycle scope: loaded rooms go to the page view, successful
 * bookings update the row state, and matching refresh events request the rooms again.
 */
package os.social.android.main.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.callbacks2.ActionCallback
import app.chat.ui.ChatLambdaDispatcher
import app.queue.ClickActionHandler
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.MultiTargetClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.social.android.cylara.viewmodel.CylaRaCustomEventViewModel
import app.event.UiEvent
import app.event.EventBus
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.CylaRaFragmentCustomEventRoomBinding

class CustomEventRoomFragment : BaseFragment<CylaRaCustomEventViewModel, CylaRaFragmentCustomEventRoomBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // If the view model or binding is missing, no handlers are attached and no rooms are
        // requested.
        val vm = viewModelOrNull ?: return
        val binding = dataBindingOrNull ?: return

        binding.pageView.onRefreshListener = ChatLambdaDispatcher(vm, 4)
        binding.pageView.onLoadMoreListener = ActionCallback(vm, 1)
        binding.pageView.onBookClickListener = ClickActionHandler(20, vm, binding.pageView)

        // These are the same arguments used by the event-bus refresh below.
        vm.getCustomEventRooms(0, 1, null)
    }

    override fun initData() {
        val binding = dataBindingOrNull ?: return
        val noTarget = ClickDispatcher(this, 5)
        binding.actionView.setonOnMyEventClickListener(noTarget)
        binding.actionView.setOnEventCreateClickListener(MultiTargetClickListener(this, 3))
    }

    override fun initListeners() {
        val vm = viewModelOrNull ?: return
        val binding = dataBindingOrNull ?: return

        // Collection stops when the view is destroyed, and collectLatest drops unfinished work
        // when a newer payload arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.roomsFlow.collectLatest { payload ->
                binding.pageView.onRoomsLoaded(payload, "custom_event_room_list")
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            vm.bookingFlow.collectLatest { result ->
                result.onSuccess { (id, action) ->
                    binding.pageView.updateBookState(id, action)
                    // The book state is updated first, so a detached fragment still updates the
                    // row but skips handleBookResult.
                    context?.let { CylaRaCustomEventViewModel.handleBookResult(it, id, action) }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            EventBus.eventFlow.collectLatest { event ->
                if (event is UiEvent.RefreshPage && event.type == "activity_room") {
                    vm.getCustomEventRooms(0, 1, null)
                }
            }
        }
    }

    override fun getLayoutId(): Int = os.social.android.R.layout.audio_room_fragment_custom_event_room
}
