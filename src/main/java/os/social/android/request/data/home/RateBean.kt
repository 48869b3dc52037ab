/*
 * Carries a bid rate for a currency pair and writes it into an Android Parcel, reading fields back
 * in the order they were written.
 */
package os.social.android.request.data.home

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RateBean(
        val bidRate: Double?,
        val ccyPair: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // presence flag followed by the value
        if (bidRate == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(bidRate)
        }
        writeString(ccyPair)
    }

    class Creator : Parcelable.Creator<RateBean> {
        override fun createFromParcel(source: Parcel): RateBean = RateBean(
                source.readInt().takeIf { it != 0 }?.run {
                    source.readDouble()
                },
                source.readString()
        )

        override fun newArray(size: Int): Array<RateBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RateBean> = Creator()
    }
}
