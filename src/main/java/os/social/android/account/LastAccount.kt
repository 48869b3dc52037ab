/*
 * Holds a remembered login (a type, the account and an optional nickname and display id) and
 * implements Parcelable by hand so it can travel in a Bundle or Intent.
 */
package os.social.android.account

import android.os.Parcel
import android.os.Parcelable

data class LastAccount(
    val type: String,
    val account: String,
    var nickname: String? = null,
    var displayId: String? = null,
) : Parcelable {


    /**
     * The write order must match the read order in createFromParcel; any of the four values may be
     * written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(account)
        dest.writeString(nickname)
        dest.writeString(displayId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastAccount> = object : Parcelable.Creator<LastAccount> {
            override fun createFromParcel(parcel: Parcel): LastAccount {
                // type and account are asserted non-null, so a parcel holding null for either
                // throws NullPointerException.
                return LastAccount(
                    type = parcel.readString()!!,
                    account = parcel.readString()!!,
                    nickname = parcel.readString(),
                    displayId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<LastAccount?> {
                return arrayOfNulls(size)
            }

        }


        /**
         * Values used for type.
         */
        const val TYPE_MAIL: String = "mail"
        const val TYPE_PHONE: String = "phone"
        const val TYPE_GOOGLE: String = "google"
    }
}
