/*
 * Carries an optional gift list across a Parcel. It writes a presence flag, then the size, then
 * each GiftInfo in order.
 */
package os.social.android.giftknapsack.data

import android.os.Parcel
import android.os.Parcelable
import os.social.android.request.data.giftknapsack.GiftInfo

data class BagResponse(
    val list: List<GiftInfo>? = null
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = this.list
        // 0 marks a null list, 1 is followed by the size and the items
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (info in list) {
            info.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BagResponse> {
        override fun createFromParcel(parcel: Parcel): BagResponse {
            // Reads must mirror writeToParcel. A list of two is written as 1, 2 and then both
            // items. An empty list is written as 1, 0 and comes back as an empty list, not null.
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                ArrayList<GiftInfo>(size).apply {
                    repeat(size) { add(GiftInfo.CREATOR.createFromParcel(parcel)) }
                }
            }
            return BagResponse(list)
        }

        override fun newArray(size: Int): Array<BagResponse?> {
            return arrayOfNulls(size)
        }
    }

}
