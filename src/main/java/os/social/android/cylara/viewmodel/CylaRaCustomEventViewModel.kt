package os.social.android.cylara.viewmodel

import os.social.android.utils.showCommonDialog
import android.content.Context
import androidx.lifecycle.ViewModel
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import nordara.CylaRaCreateCallback
import app.nordara.CallbackAdapter
import kotlinx.coroutines.flow.MutableSharedFlow
import app.sessionui.ActionCallback
import app.util.CommonUtils
import app.webbridge.H5Urls
import os.social.android.R
import os.social.android.cylara.data.CylaRaCustomEventBookParam
import os.social.android.cylara.data.CylaRaCustomEventRoom
import os.social.android.browser.BrowserActivity
import os.social.android.ext.launchIOWithLifecycle
import os.social.android.common.request
import os.social.android.main.domain.GetCustomEventRoomsUseCase
import os.social.android.main.domain.BookCustomEventUseCase
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

class CylaRaCustomEventViewModel : ViewModel() {
    private val repository = RoomRequests()
    /**
     * With no replay, results emitted while nothing collects these flows are dropped, so a
     * collector must be active before a request starts.
     */
    val roomsFlow = MutableSharedFlow<Result<List<CylaRaCustomEventRoom>?>>()
    val bookingFlow = MutableSharedFlow<Result<String?>>()

    private val customEventRoomRepository = GetCustomEventRoomsUseCase()
    private val customEventBookRepository = BookCustomEventUseCase()
    fun getCustomEventRooms(type: Int, page: Int?, keyword: String?) {
        launchIOWithLifecycle(this) {
            // A null page requests the first page.
            customEventRoomRepository.invoke(type = type, page = page ?: 1, keyword = keyword)
                .let {
                    roomsFlow.emit(it)
                }
        }
    }

    /**
     * A booked room first asks for confirmation and leaves the follow-up to BookCustomEventAction.
     * An unbooked room is booked at once, and one without an id is ignored.
     */
    fun onCustomEventRoomClick(context: Context, room: CylaRaCustomEventRoom) {
        if (room.isBooked == true) {
            val content = ResourceUtils.getString2(R.string.cancel_the_appointment)
            val confirmBackground = ResourceUtils.getDrawable(R.drawable.btn_primary_default)
            val action = BookCustomEventAction(this, room)
            showCommonDialog(
                context = context,
                messages = content,
                onActionClick = action,
                confirmBackground = confirmBackground,
            )
            return
        }
        val eventId = room.id ?: return
        launchIOWithLifecycle(this) {
            customEventBookRepository.invoke(1, eventId).let { bookingFlow.emit(it) }
        }
    }

    /**
     * Only these two sources lead anywhere; any other value is just logged.
     */
    fun onCreateEventClick(context: Context, from: String) {
        CommonUtils.logCylaRa("create event click -> from: $from")
        if (from == "custom_event_room_list") {
            val callback = CylaRaCreateCallback(context, 6)
            request( onRequest = {
                CylaRaApiProvider.getApi().getCreatedRoom()
            }, onSuccess = CallbackAdapter(this, callback), onError = ActionCallback(9))
        } else if (from == "custom_event_dialog") {
            BrowserActivity.openDefault(context, H5Urls.activityRoomCreateUrl)
        }
    }

    companion object {
        /**
         * The success toast shows even when eventId is empty, and only opening the event page
         * needs a non-empty id. A failed result does nothing.
         */
        fun handleBookResult(context: Context, param: CylaRaCustomEventBookParam, success: Boolean) {
            if (success) {
                val message = ResourceUtils.getString2(R.string.successfully_booked_the_event)
                ToastUtils.show(message)
                val eventId = param.eventId.takeIf { it.isNotEmpty() } ?: return
                val url = H5Urls.getActivityRoomUrl(eventId)
                BrowserActivity.openDefault(context, url)
            }
        }
    }

}
