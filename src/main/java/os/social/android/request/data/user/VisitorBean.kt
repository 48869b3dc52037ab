/*
 * Holds one visitor entry that Gson fills from the JSON keys named in the annotations, and that is
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the nine values in the same constructor order, with the boolean and sex both stored
 * as ints.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VisitorBean constructor(
    @SerializedName("userid")
    var userId: String = "",
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("age")
    var age: String = "",
    @SerializedName("last_visit_time")
    var lastVisitTime: String = "",
    @SerializedName("realface")
    var realface: Boolean = false,
    @SerializedName("sex")
    var sex: Int = 0,
    @SerializedName("visit_pv")
    var visitNum: String = "",
    @SerializedName("ymd")
    var formatKey: String = ""
) : Parcelable {

    /**
     * Overwrites whatever Gson parsed from "ymd" with lastVisitTime, so formatKey holds the visit
     * time only after this is called.
     */
    fun init() {
        formatKey = lastVisitTime
    }

    fun isFemale(): Boolean = sex == 2

    fun isRealCertification() = realface == true

    companion object CREATOR : Parcelable.Creator<VisitorBean> {
        override fun createFromParcel(parcel: Parcel): VisitorBean {
            // Reads values back in exactly the order writeToParcel wrote them; each !! throws if a
            // string read returns null.
            return VisitorBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<VisitorBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(userId)
            writeString(nickname)
            writeString(avatar)
            writeString(age)
            writeString(lastVisitTime)
            // The flag is written as 1 or 0, and createFromParcel turns any nonzero value back
            // into true.
            writeInt(if (realface == true) 1 else 0)
            writeInt(sex)
            writeString(visitNum)
            writeString(formatKey)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
