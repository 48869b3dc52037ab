/*
 * Wraps a list of strings as a Parcelable value. writeStringList writes the list into the parcel
 * and createStringArrayList rebuilds it, so an instance can be passed between Android components.
 */
package os.social.android.report

import android.os.Parcel
import android.os.Parcelable

data class ReportResponse(
    val list: List<String> = emptyList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(list)
    }

    companion object CREATOR : Parcelable.Creator<ReportResponse> {
        override fun createFromParcel(parcel: Parcel): ReportResponse {
            return ReportResponse(parcel.createStringArrayList() as List<String>)
        }

        override fun newArray(size: Int): Array<ReportResponse?> {
            return arrayOfNulls(size)
        }
    }

}
