/*
 * Paged query for custom events, filtered by list type and resumed from the lastIndex cursor that
 * the response returns.
 */
package os.social.android.cylara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaCustomEventRoomParam(
    @SerializedName("room_id")
    val roomId: String = "0",
    @SerializedName("limit")
    val limit: Int = 20,
    @SerializedName("list_type")
    val eventType: Int = CUSTOM_EVENT_TYPE_ALL,  // 1-all 2-room 3-participated 4-created
    @SerializedName("last_index")
    val lastIndex: String = "0",
) {
    /**
     * limit defaults to 20, matching CUSTOM_EVENT_PAGE_SIZE, but nothing ties the two together.
     */
    companion object {
        const val CUSTOM_EVENT_TYPE_ALL = 1
        const val CUSTOM_EVENT_TYPE_ROOM = 2
        const val CUSTOM_EVENT_TYPE_PARTICIPATED = 3
        const val CUSTOM_EVENT_TYPE_CREATED = 4
        const val CUSTOM_EVENT_PAGE_SIZE = 20
    }

    @Transient
    var uiAction = 0
}
