/*
 * Holds a string-to-string map that Gson fills from the JSON key "values", and carries it between
 * Android components as a Parcelable. writeToParcel writes the entry count and then each key and
 * value in iteration order. Creator reads the count back and rebuilds the map, so both sides must
 * agree on that count-then-pairs layout. The companion constants name map keys and the "1" values
 * their finished states use.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

data class StateInfo(
    @SerializedName("values")
    val states: Map<String, String> = mapOf()
) : Parcelable {
    companion object {
        const val SIGN_IN = "task_signin"
        const val PROFILE = "task_profile"
        const val INVITATION = "user_invitation"
        const val AVATAR = "default_avatar"

        const val FRONT_PAGE_POP = "front_page_pop"

        const val SIGN_IN_STATE_FINISHED = "1"
        const val PROFILE_STATE_FINISHED = "1"
        const val AVATAR_STATE_UPLOADED = "1"

        @JvmField
        val CREATOR: Parcelable.Creator<StateInfo> = Creator()
    }

    /**
     * Plain holder, not Parcelable. Type pairs each name with the int 1, 2 or 3.
     */
    data class FrontPagePop(var id: String? = "", var name: String? = "", var type: Int? = 0, var url: String? = "") {

        enum class Type(var type: Int) {
            onlyOne(1),
            dayOne(2),
            launchOne(3)
        }
    }

    class Creator : Parcelable.Creator<StateInfo> {
        // Entries are read as written, without rejecting null keys or values
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): StateInfo {
            val size = parcel.readInt()
            // LinkedHashMap keeps entries in the order they were written, and the size is only an
            // initial capacity.
            val states = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                // The key is read before its value, matching writeToParcel. A repeated key keeps
                // the last value read.
                states[parcel.readString()] = parcel.readString()
            }
            return StateInfo(states as Map<String, String>)
        }

        override fun newArray(size: Int): Array<StateInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the size first tells Creator how many key/value pairs follow.
        dest.writeInt(states.size)
        states.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }
}
