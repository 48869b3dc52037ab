/*
 * Holds a list of account records that Gson reads from the "items" JSON key, and moves it across a
 * Parcel as a count followed by each record written in turn.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountRecordList(
    @SerializedName("items") val list: List<AccountRecord>,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many records to read back; two
        // records give the int 2, then both records' data back to back.
        dest.writeInt(list.size)
        for (record in list) {
            record.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<AccountRecordList> {
            override fun createFromParcel(parcel: Parcel): AccountRecordList {
                val size = parcel.readInt()
                val list = ArrayList<AccountRecord>(size)
                repeat(size) {
                    list.add(AccountRecord.CREATOR.createFromParcel(parcel))
                }
                return AccountRecordList(list)
            }

            override fun newArray(size: Int): Array<AccountRecordList?> =
                arrayOfNulls(size)
        }
    }

}
