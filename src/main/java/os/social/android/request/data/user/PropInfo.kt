/*
 * Carries an optional AnimationInfo read from the JSON key PropTypeChatBubbles, which stays null
 * when that key is absent.
 */
package os.social.android.request.data.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class PropInfo(
    @SerializedName("PropTypeChatBubbles")
    val chatBubble: AnimationInfo? = null
) : Parcelable
