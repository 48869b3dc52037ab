/*
 * Paging request for the receive history, starting at offset 0. PAGE_SIZE is 10 and, being static,
 * stays out of the JSON.
 */
package os.social.android.cylara.redpacket.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaRedPacketReceiveHistoryParam(
    @SerializedName("red_envelope_id")
    val redPacketId: String = "",
    val offset: Int = 0,
) {
    companion object {
        const val PAGE_SIZE = 10
    }
}
