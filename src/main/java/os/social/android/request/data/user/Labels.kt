/*
 * Holds a user's flag set and an avatar string, mapped from JSON keys by Gson's SerializedName and
 * passed between Android components as a Parcelable. writeToParcel writes the five booleans as
 * ints in declaration order and then the string. CREATOR reads them back in that same order, so
 * adding, removing or reordering a field means changing both methods together or every later value
 * is read from the wrong slot.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Labels(
    @SerializedName("vip")
    var isVip:Boolean=false,

    @SerializedName("realface")
    var isRealCertification:Boolean=false,

    @SerializedName("realname")
    var isNameCertification:Boolean=false,

    @SerializedName("rf_alive")
    var isRealLivingCertification:Boolean=false,

    @SerializedName("skip_realface")
    var isIgnoreRealCertification:Boolean=false,

    @SerializedName("certify_original_avatar")
    var certifyOriginalAvatar:String="",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag takes one int slot, 1 or 0; createFromParcel treats any nonzero int as true.
        parcel.writeInt((if (isVip)  1 else  0)  )
        parcel.writeInt((if (isRealCertification)  1 else  0)  )
        parcel.writeInt((if (isNameCertification)  1 else  0)  )
        parcel.writeInt((if (isRealLivingCertification)  1 else  0)  )
        parcel.writeInt((if (isIgnoreRealCertification)  1 else  0)  )
        // Written last, so createFromParcel must read it only after all five flag ints.
        parcel.writeString(certifyOriginalAvatar)


    }

    companion object CREATOR : Parcelable.Creator<Labels> {
        override fun createFromParcel(source: Parcel): Labels {



            val isVip =source.readInt() !=0

            val isRealCertification =source.readInt() !=0

            val isNameCertification =source.readInt() !=0

            val isRealLivingCertification =source.readInt() !=0

            val isIgnoreRealCertification =source.readInt() !=0

            // The !! expects a non-null string at this slot; writeToParcel writes the non-null
            // property here.
            val certifyOriginalAvatar= source.readString()!!


            // Arguments are positional, so their order must match the constructor's property
            // order, not just the order they were read in.
            return  Labels( isVip,isRealCertification, isNameCertification, isRealLivingCertification, isIgnoreRealCertification, certifyOriginalAvatar)
        }

        override fun newArray(size: Int): Array<Labels?> {
            return arrayOfNulls(size)
        }

    }


}
