/*
 * Callback that a sheet's config uses to hear when a sheet of a given Type is shown or hidden;
 * Type is a Parcelable enum so it can be written into a Parcel.
 */
package os.social.android.message.fragment

import android.os.Parcel
import android.os.Parcelable

interface HalfDialogCallback {

    fun onSessionShow(type: Type)
    fun onSessionHide(type: Type)

    enum class Type : Parcelable {
        HALF_SESSION_LIST,  // 普通 session
        HALF_SESSION_1V1,  // 1v1 session
        HALF_SESSION_FAMILY,    // family

        RECHARGE,
        GIFT_KNAPSACK_BOARD,
        FAMILY_GIFT_KNAPSACK_BOARD,

        AUDIO_ROOM_RED_PACKET_SEND,
        AUDIO_ROOM_RED_PACKET_RESULT,
        AUDIO_ROOM_RED_PACKET_LIST,
        AUDIO_ROOM_RED_PACKET,
        AUDIO_ROOM_PK_START,
        AUDIO_ROOM_CUSTOM_EVENT,

        BROWSER,

        HALF_MAIL_LOGIN,
        GUID_TIPS,

        UNDEFINE;

        // 0: the parcel carries no file descriptors.
        override fun describeContents(): Int = 0

        // Only the constant's name is written; createFromParcel reads it back with valueOf, so a
        // renamed or removed constant, or a missing string, makes reading an older parcel throw.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Type> {

            override fun createFromParcel(source: Parcel): Type = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<Type?> = arrayOfNulls(size)
        }
    }
}
