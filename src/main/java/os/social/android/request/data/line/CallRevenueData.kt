/*
 * Holds a call's revenue summary from JSON and parcels its four fields in declaration order, and
 * createFromParcel reads them back in that same order.
 */
package os.social.android.request.data.line

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CallRevenueData(
        @SerializedName("earn")
        val earn: String? = "",
        @SerializedName("total_score")
        val totalScore: Int = 0,
        @SerializedName("income")
        val income: Int = 0,
        @SerializedName("free_min")
        val freeMin: Int = 0) : Parcelable {

    /**
     * True when there is income or there are free minutes.
     */
    fun isValidData() = income > 0 || freeMin > 0

    override fun describeContents(): Int = 0

    /**
     * earn is nullable, so writeString may store null, and the matching readString then returns
     * null rather than the empty default.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(earn)
        writeInt(totalScore)
        writeInt(income)
        writeInt(freeMin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallRevenueData> = object : Parcelable.Creator<CallRevenueData> {
            // For example, earn "5", totalScore 10, income 0 and freeMin 3 come back unchanged,
            // and isValidData is true because freeMin is above 0.
            override fun createFromParcel(source: Parcel): CallRevenueData = with(source) {
                CallRevenueData(
                        readString(),
                        readInt(),
                        readInt(),
                        readInt())
            }

            override fun newArray(size: Int): Array<CallRevenueData?> = arrayOfNulls(size)
        }
    }

}
