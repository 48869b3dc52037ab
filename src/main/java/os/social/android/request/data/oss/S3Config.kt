/*
 * Holds the temporary credentials (key id, secret, session token) that Gson reads from the
 * server's upload token object. OSSConfig embeds them in its own parcel by calling writeToParcel
 * and the creator directly. Both sides handle exactly three strings in a fixed order, so the
 * enclosing parcel stays aligned.
 */
package os.social.android.request.data.oss

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class S3Config(
    @field:SerializedName("access_key_id")
    val accessKeyId: String = "",
    @field:SerializedName("access_key_secret")
    val accessKeySecret: String = "",
    @field:SerializedName("session_token")
    var sessionToken: String = ""

) :Parcelable{
    override fun describeContents() = 0

    /**
     * The write order is key id, secret, then token, and createFromParcel reads them in that same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val accessKeyId = accessKeyId
        val accessKeySecret = accessKeySecret
        val sessionToken = sessionToken
        dest.writeString(accessKeyId)
        dest.writeString(accessKeySecret)
        dest.writeString(sessionToken)
    }

    class Creator: Parcelable.Creator<S3Config> {
        override fun createFromParcel( parcel: Parcel): S3Config {
            val accessKeyId = parcel.readString()
            val accessKeySecret = parcel.readString()
            val sessionToken = parcel.readString()
            // The !! cannot fail for data written by writeToParcel, because all three properties
            // are non-null strings.
            return S3Config(
                accessKeyId = accessKeyId!!,
                accessKeySecret = accessKeySecret!!,
                sessionToken = sessionToken!!,
            )

        }

        override fun newArray(size: Int)= arrayOfNulls<S3Config>(size)

    }

    companion object{
        /**
         * The static field lets Android and OSSConfig's creator rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<S3Config> = Creator()
    }
}
