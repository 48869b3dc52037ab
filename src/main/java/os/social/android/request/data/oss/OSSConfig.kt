/*
 * Holds the upload target settings that Gson fills from server JSON, using the SerializedName
 * keys, and passes them between Android components as a Parcelable. The nested S3Config
 * credentials are written inline in the same parcel. writeToParcel and Creator must therefore
 * handle the fields in the same sequence. getRegionFromServer turns the region string into an AWS
 * Region object.
 */
package os.social.android.request.data.oss

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.amazonaws.regions.Region
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.google.gson.annotations.SerializedName

data class OSSConfig(
    @field:SerializedName("endpoint")
    val endPoint: String = "",
    @field:SerializedName("new_bucket")
    val bucketName: String = "",
    @field:SerializedName("key")
    var objectKey: String = "",
    @field:SerializedName("id")
    var objectId: String = "",
    @field:SerializedName("upload_token")
    var s3Config: S3Config = S3Config(),
    @field:SerializedName("region_android")
    var region: String = ""
) : Parcelable {
    override fun describeContents() = 0

    // Falls back to ap-southeast-1 when the server region is missing or unknown.
    fun getRegionFromServer(): Region {
        // An empty region string goes straight to the default. Any other string is looked up by
        // name, and that lookup can return null for a name RegionUtils does not know.
        var region = if (TextUtils.isEmpty(this.region))
            RegionUtils.getRegion(Regions.AP_SOUTHEAST_1.getName())
        else
            RegionUtils.getRegion(this.region)
        if (region == null) region = RegionUtils.getRegion(Regions.AP_SOUTHEAST_1.getName())
        return region
    }

    /**
     * Fields go out in a fixed order, with the three S3Config strings between objectId and region,
     * so createFromParcel must read in exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val endPoint = endPoint
        val bucketName = bucketName
        val objectKey = objectKey
        val objectId = objectId
        val s3Config = s3Config
        val region = region
        dest.writeString(endPoint)
        dest.writeString(bucketName)
        dest.writeString(objectKey)
        dest.writeString(objectId)
        s3Config.writeToParcel(dest, flags)
        dest.writeString(region)
    }

    class Creator : Parcelable.Creator<OSSConfig> {
        override fun createFromParcel(parcel: Parcel): OSSConfig {
            // Reads mirror the write order. The !! only throws if a null string was written, and
            // these non-null properties never write one.
            val endPoint = parcel.readString()
            val bucketName = parcel.readString()
            val objectKey = parcel.readString()
            val objectId = parcel.readString()
            // S3Config's creator consumes exactly its three strings, which leaves the parcel
            // positioned at region.
            val s3Config = S3Config.CREATOR.createFromParcel(parcel)
            val region = parcel.readString()
            return OSSConfig(
                endPoint = endPoint!!,
                bucketName = bucketName!!,
                objectKey = objectKey!!,
                objectId = objectId!!,
                s3Config = s3Config,
                region = region!!
            )

        }

        override fun newArray(size: Int) = arrayOfNulls<OSSConfig>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OSSConfig> = Creator()
    }
}
