/*
 * Gson request body that books or cancels booking of one custom event, sent under act_id and
 * opt_type.
 */
package os.social.android.cylara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaCustomEventBookParam(
    @SerializedName("act_id")
    val eventId: String = "",
    @SerializedName("opt_type")
    val action: Int = CUSTOM_EVENT_ACTION_BOOK // 1-book 2-unbook
){
    /**
     * action defaults to booking, so callers pass the cancel constant explicitly to unbook.
     */
    companion object{
        const val CUSTOM_EVENT_ACTION_BOOK =1
        const val CUSTOM_EVENT_ACTION_CANCEL_BOOK =2
    }
}
