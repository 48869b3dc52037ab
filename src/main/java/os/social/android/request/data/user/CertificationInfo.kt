/*
 * Holds the outcome of a certification check, which Gson fills from JSON keys such as orderid,
 * certify_id and result, and lets it travel between Android components inside a Parcel.
 * writeToParcel and CREATOR.createFromParcel depend on the same fixed order: four strings first,
 * then four booleans stored as ints.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CertificationInfo(

    @SerializedName("orderid")
    var orderId: String = "",

    @SerializedName("certify_id")
    var certifyId: String = "",

    @SerializedName("alive_img")
    val resultImageUrl: String = "",
    @SerializedName("reason")
    val reason: String = "",
    @SerializedName("result")
    var success: Boolean = false,
    @SerializedName("passed")
    var passed: Boolean = false,
    @SerializedName("avatar")
    val avatar: Boolean = false,
    @SerializedName("alive")
    val alive: Boolean = false

) : Parcelable {

    /**
     * The check counts as successful when either flag is set. For example, success = false and
     * passed = true gives true.
     */
    fun isSuccess(): Boolean = success || passed

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(certifyId)
        dest.writeString(resultImageUrl)
        dest.writeString(reason)
        // Each boolean is written as 1 or 0. createFromParcel treats any nonzero int as true,
        // reading the flags in this same order.
        dest.writeInt(if (success) 1 else 0)
        dest.writeInt(if (passed) 1 else 0)
        dest.writeInt(if (avatar) 1 else 0)
        dest.writeInt(if (alive) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CertificationInfo> {

            override fun newArray(size: Int): Array<CertificationInfo?> {
                return arrayOfNulls(size)
            }

            // Values are read by position, so the order here must match writeToParcel. Each !!
            // throws a NullPointerException if that string slot was written as null.
            override fun createFromParcel(parcel: Parcel): CertificationInfo {
                return CertificationInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }
        }
    }
}
