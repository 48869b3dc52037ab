/*
 * Pairs a hang-up reminder title with its text and parcels both as strings, title first.
 */
package os.social.android.request.data.line

import android.os.Parcel
import android.os.Parcelable

data class HangupReminderData(val title: String? = "", val text: String? = "") : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HangupReminderData> = object : Parcelable.Creator<HangupReminderData> {
            override fun createFromParcel(source: Parcel): HangupReminderData = with(source) {
                // Reads title and then text to match writeToParcel; either may come back null,
                // because both fields are nullable and a null string is written as null.
                HangupReminderData(readString(), readString())
            }

            override fun newArray(size: Int): Array<HangupReminderData?> = arrayOfNulls(size)
        }
    }
}
