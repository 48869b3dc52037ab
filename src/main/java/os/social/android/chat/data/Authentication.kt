/*
 * Parcelable payload that maps the JSON key task_reward and is empty by default.
 */
package os.social.android.chat.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Authentication(
    @field:SerializedName("task_reward") var taskReward: String? = ""
) : Parcelable {
    companion object {
        /**
         * A compile-time content-type constant that can be read without an instance.
         */
        const val CONTENT_TYPE_USER_CERTIFY = 11705
    }
}
