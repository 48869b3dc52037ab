/*
 * Carries a code with an app id and key, filled from JSON through the Gson field names and passed
 * between Android components as a Parcelable that writes the three strings in constructor order.
 */
package os.social.android.request.data.game

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameCode(
    val code: String = "",
    @SerializedName("app_id")
    val appId: String = "",
    @SerializedName("app_key")
    val appKey: String = ""
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(appId)
        dest.writeString(appKey)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<GameCode> {
            // Parcel values are positional, so reads must follow the write order code, appId,
            // appKey, or values land in the wrong fields.
            override fun createFromParcel(parcel: Parcel) = GameCode(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<GameCode>(size)
        }
    }
}
