/*
 * Reads the JSON "coin" value into reward as a String.
 */
package os.social.android.request.data.user

import com.google.gson.annotations.SerializedName

data class RegisterRewardMessage(
    @SerializedName("coin")
    val reward: String
)
