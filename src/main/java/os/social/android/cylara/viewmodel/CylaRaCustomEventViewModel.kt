/*
 * Loads custom-event rooms and books or cancels events, reporting results through two shared
 * flows. The loads and bookings run on IO coroutines from launchIOWithLifecycle and emit their
 * Result into roomsFlow or bookingFlow. A click on a booked room opens a confirm dialog, and a
 * click on any other room books it at once. onCreateEventClick chooses between the web create page
 * and the native create screen, and handleBookResult in the companion needs no instance.
 */
package os.social.android.cylara.viewmodel

import os.social.android.utils.showCommonDialog
import android.content.Context
import androidx.lifecycle.ViewModel
import app.cylara.api.CylaRaApiProvider
import app.cylara.api.RoomRequests
import kotlinx.coroutines.flow.MutableSharedFlow
import app.sessionui.ActionCallback
import app.util.CommonUtils
import app.webbridge.H5Urls
import os.social.android.R
import os.social.android.cylara.data.CylaRaCustomEventBookParam
import os.social.android.cylara.data.CylaRaCustomEventRoom
import os.social.android.cylara.activity.CylaRaCreateActivity
import os.social.android.request.data.cylara.CylaRaConfig
import os.social.android.rtc.CylaRaCenter
import os.social.android.main.domain.CustomEventEntity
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
     * These flows are built with no replay, so a result emitted while nothing collects is not kept
     * for later collectors.
     */
    val roomsFlow = MutableSharedFlow<Result<CustomEventEntity>>()
    val bookingFlow = MutableSharedFlow<Result<Pair<CylaRaCustomEventBookParam, Boolean>>>()

    private val customEventRoomRepository = GetCustomEventRoomsUseCase()
    private val customEventBookRepository = BookCustomEventUseCase()
    fun getCustomEventRooms(page: Int, eventType: Int?, roomId: String?) {
        launchIOWithLifecycle {
            // A null event type requests all events.
            customEventRoomRepository.invoke(page, eventType ?: 1, roomId)
                .let {
                    roomsFlow.emit(it)
                }
        }
    }

    /**
     * This delegates to getCustomEventRooms with the page fixed at 1.
     */
    fun loadMoreRooms(eventType: Int?, roomId: String?) = getCustomEventRooms(1, eventType, roomId)

    fun onCustomEventRoomClick(context: Context, room: CylaRaCustomEventRoom) {
        // A null isBooked counts as not booked and falls through to booking.
        if (room.isBooked == true) {
            val content = ResourceUtils.getString2(R.string.cancel_the_appointment)
            val confirmBackground = ResourceUtils.getDrawable(R.drawable.btn_primary_default)
            // Confirming the dialog is left to BookCustomEventAction, which gets this view model
            // and the room.
            val action = BookCustomEventAction(this, room)
            showCommonDialog(
                context = context,
                content = content,
                action = action,
                bg = confirmBackground,
            )
            return
        }
        // A room without an id is neither booked nor reported.
        val eventId = room.id ?: return
        launchIOWithLifecycle {
            bookEvent(CylaRaCustomEventBookParam(eventId, CylaRaCustomEventBookParam.CUSTOM_EVENT_ACTION_BOOK))
        }
    }

    fun onCreateEventClick(context: Context, from: String) {
        CommonUtils.logCylaRa("create event click -> from: $from")
        // The from value picks the path. For custom_event_room_list the user's own room is fetched
        // first, and any other value does nothing.
        if (from == "custom_event_room_list") {
            request( onRequest = {
                CylaRaApiProvider.getApi().getCreatedRoom()
            }, onSuccess = { config: CylaRaConfig ->
                // Events are created in the user's own room; without one the create screen opens.
                CylaRaCenter.roomConfig = config
                if (config.roomCreated) BrowserActivity.openDefault(context, H5Urls.activityRoomCreateUrl)
                else CylaRaCreateActivity.CreateLauncher.start(context, config)
            }, onError = ActionCallback(9))
        } else if (from == "custom_event_dialog") {
            BrowserActivity.openDefault(context, H5Urls.activityRoomCreateUrl)
        }
    }

    // Books or cancels (param.action) and reports the param with the new booked state.
    suspend fun bookEvent(param: CylaRaCustomEventBookParam) {
        // On failure, map passes the Result through unchanged. On success it pairs param with true
        // for the book action and with false for any other action, such as a cancel.
        bookingFlow.emit(customEventBookRepository.invoke(param.action, param.eventId)
            .map { param to (param.action == CylaRaCustomEventBookParam.CUSTOM_EVENT_ACTION_BOOK) })
    }

    companion object {
        /**
         * This acts only when success is true. It shows the booked toast and then opens the
         * event's web page.
         */
        fun handleBookResult(context: Context, param: CylaRaCustomEventBookParam, success: Boolean) {
            if (success) {
                val message = ResourceUtils.getString2(R.string.successfully_booked_the_event)
                ToastUtils.show(message)
                // With an empty eventId, only the toast is shown.
                val eventId = param.eventId.takeIf { it.isNotEmpty() } ?: return
                val url = H5Urls.getActivityRoomUrl(eventId)
                BrowserActivity.openDefault(context, url)
            }
        }
    }

}
