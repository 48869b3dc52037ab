/*
 * Holds one saved login entry, read from JSON by Gson and passed between components as a
 * Parcelable; writeToParcel and the CREATOR handle account, avatar, displayId, status and mode in
 * the same order, so both must change together.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import os.social.android.R

data class AccountRecord(

    @SerializedName("value")
    val account: String = "",

    val avatar: String = "",

    @SerializedName("nid")
    val displayId: String = "",

    val status: Int = ACCOUNT_STATUS_NORMAL,

    @SerializedName("mode")
    /**
     * 登录方式 手机号 ：phone ； 邮箱 ：email ； goole账号 ：google
     * @see AccountRecord.MODE_PHONE
     * @see AccountRecord.MODE_EMAIL
     * @see AccountRecord.MODE_GOOGLE
     */
    val mode: String = ""

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 获得mode字段对应的登录方式图标
     */
    fun getLoginTypeByMode() = when {
        // Matching is exact and case-sensitive; any mode value other than the three constants
        // falls through to 0 rather than a drawable id.
        MODE_PHONE.equals(mode) -> {
            R.drawable.ic_login_type_history_phone
        }
        MODE_GOOGLE.equals(mode) -> {
            R.drawable.ic_login_type_history_google
        }
        MODE_EMAIL.equals(mode) -> {
            R.drawable.ic_login_type_history_email
        }
        else -> 0
    }

    companion object {
        const val MODE_PHONE = "phone"
        const val MODE_EMAIL = "email"
        const val MODE_GOOGLE = "google"
        /**
         * Codes stored in status; the constructor defaults status to ACCOUNT_STATUS_NORMAL.
         */
        const val ACCOUNT_STATUS_NORMAL = 1
        const val ACCOUNT_STATUS_BLOCK = 2
        const val ACCOUNT_STATUS_DELETE = 3

        @JvmField
        val CREATOR: Parcelable.Creator<AccountRecord> =
                object : Parcelable.Creator<AccountRecord> {
                    // Reads the fields in the order writeToParcel writes them; each readString()!!
                    // throws if a null string sits at that position.
                    override fun createFromParcel(parcel: Parcel) = AccountRecord(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!
                    )

                    override fun newArray(size: Int): Array<AccountRecord?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(account)
            writeString(avatar)
            writeString(displayId)
            writeInt(status)
            writeString(mode)
        }
    }
}
