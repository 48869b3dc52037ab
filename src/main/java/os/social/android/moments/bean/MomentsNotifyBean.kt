/*
 * Carries one moments notification entry, made of nullable text fields, a nullable VIP flag, an
 * int type and a local reply flag, and passes it between components as a Parcelable. The writer
 * and MomentsNotifyCreator share a fixed positional layout of fifteen values, so adding or
 * reordering a field means changing both at once. TAB_ID_STAR and TAB_ID_COMMENT are plain int
 * constants kept in the companion.
 */
package os.social.android.moments.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MomentsNotifyBean(
        val avatar: String?,
        val content: String?,
        var mo_content: String?,
        val ct: String?,
        val id: String?,
        val img: String?,
        val is_vip: Boolean?,
        val moid: String?,
        val nickname: String?,
        val remark: String?,
        val time_format: String?,
        val type: Int,
        val userid: String?,
        var localIsNeeShowReplay: Boolean = false
) : Parcelable {

    /**
     * Gives callers a non-null time label, returning "" when time_format is absent.
     */
    fun getTimeStr(): String{
       return  time_format ?:""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatar)
        dest.writeString(content)
        dest.writeString(mo_content)
        dest.writeString(ct)
        dest.writeString(id)
        dest.writeString(img)
        // The nullable is_vip takes a presence int, then a value int only when present. So true
        // writes 1,1, false writes 1,0 and null writes just 0, which createFromParcel mirrors by
        // reading the second int only after a non-zero first.
        dest.writeInt((if (is_vip == null) 0 else 1))
        is_vip?.let { dest.writeInt((if (it) 1 else 0)) }
        dest.writeString(moid)
        dest.writeString(nickname)
        dest.writeString(remark)
        dest.writeString(time_format)
        dest.writeInt(type)
        dest.writeString(userid)
        // The local flag is stored as 1 or 0 and read back as a comparison with 0.
        dest.writeInt((if (localIsNeeShowReplay) 1 else 0))
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object MomentsNotifyCompanion {
        const val TAB_ID_STAR = 1
        const val TAB_ID_COMMENT = 2

        @JvmField
        val CREATOR: Parcelable.Creator<MomentsNotifyBean> = MomentsNotifyCreator()
    }


    class MomentsNotifyCreator : Parcelable.Creator<MomentsNotifyBean> {
        override fun createFromParcel(parcel: Parcel): MomentsNotifyBean {
            // Kotlin evaluates arguments left to right, so each read here consumes the parcel in
            // exactly the order writeToParcel wrote it.
            return MomentsNotifyBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MomentsNotifyBean?> {
            return arrayOfNulls(size)
        }
    }
}
