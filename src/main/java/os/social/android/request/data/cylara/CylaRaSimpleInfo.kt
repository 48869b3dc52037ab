/*
 * Holds a user count, a follow type, wait information and CylaRaInfo.MicInfo values keyed by
 * integer, mapped from JSON and carried through Android parcels. The parcel layout is userCount,
 * followType, nested wait info, map size, then key-value pairs, and Creator reads in exactly that
 * order because a Parcel has no field names.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CylaRaSimpleInfo(
    @SerializedName("user_count")
    var userCount: Int = 0,
    @SerializedName("follow_type")
    var followType: Int = 0,
    @SerializedName("wait")
    var waitInfo: CylaRaWaitInfo = CylaRaWaitInfo(),
    @SerializedName("mic_infos")
    var mics: Map<Int, CylaRaInfo.MicInfo> = mapOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userCount)
        dest.writeInt(followType)
        waitInfo.writeToParcel(dest, flags)
        dest.writeInt(mics.size)
        // Each key is written right before its value so the reader can pair them without a
        // separate key list.
        mics.forEach {
            dest.writeInt(it.key)
            it.value.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaSimpleInfo> = Creator()
    }

    class Creator : Parcelable.Creator<CylaRaSimpleInfo> {
        override fun createFromParcel(parcel: Parcel): CylaRaSimpleInfo {
            val userCount = parcel.readInt()
            val followType = parcel.readInt()
            val waitInfo = CylaRaWaitInfo.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // LinkedHashMap keeps entries in parcel order, so the rebuilt map iterates like the
            // one written.
            val mics = LinkedHashMap<Int, CylaRaInfo.MicInfo>(size)
            repeat(size) {
                mics[parcel.readInt()] = CylaRaInfo.MicInfo.CREATOR.createFromParcel(parcel)
            }
            return CylaRaSimpleInfo(
                userCount = userCount,
                followType = followType,
                waitInfo = waitInfo,
                mics = mics
            )
        }

        override fun newArray(size: Int): Array<CylaRaSimpleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
