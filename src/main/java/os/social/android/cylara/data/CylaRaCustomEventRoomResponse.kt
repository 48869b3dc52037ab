/*
 * Gson page of custom event rooms plus the cursor for the next request.
 */
package os.social.android.cylara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaCustomEventRoomResponse constructor(
    @SerializedName("last_index")
    val lastIndex: String? = null,
    @SerializedName("room_list")
    val list: List<CylaRaCustomEventRoom>? = null,
){
    /**
     * Paging stops when lastIndex is null, empty or "-1".
     */
    val hasMoreData:Boolean
    get() = !lastIndex.isNullOrEmpty() && (lastIndex != "-1")
}
