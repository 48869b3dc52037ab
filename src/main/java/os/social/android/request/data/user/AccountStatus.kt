/*
 * Wraps a single int status, which is parceled as one int; the companion constants name action
 * codes and status codes, each set running from 0 to 2.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable

data class AccountStatus(
    val status: Int = 0,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(status)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * The action and status constants share the values 0–2, so a raw int alone does not show
         * which set it belongs to.
         */
        const val ACTION_QUERY = 0
        const val ACTION_APPLY_DELETE = 1
        const val ACTION_CANCEL_DELETE = 2

        const val STATUS_NORMAL = 0
        const val STATUS_DELETING = 1
        const val STATUS_DELETED = 2

        @JvmField @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<AccountStatus> {
            override fun createFromParcel(parcel: Parcel) =
                AccountStatus(parcel.readInt())

            override fun newArray(size: Int): Array<AccountStatus?> =
                arrayOfNulls(size)
        }
    }

}
