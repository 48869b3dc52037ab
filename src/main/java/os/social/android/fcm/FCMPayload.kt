/*
 * Push payload parsed from JSON; its scheme key holds the link to open.
 */
package os.social.android.fcm

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class FCMPayload(
    @SerializedName("scheme")
    val jumpUri: String? = null
) : Parcelable
