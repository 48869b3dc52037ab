package os.social.android.request.data.line

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Parcel layout is payUserid, callType, totalTime, reason, content, then the CallEndShow fields
 * inline. CREATOR reads them back in that same order.
 */
data class CallEndInfo(
        @b_2("pay_userid")
        val payUserid: String? = "",
        @b_2("call_type")
        val callType: Int = 0,
        @b_2("total_time")
        val totalTime: Int = 0,
        @b_2("reason")
        val reason: Int = 0,
        @b_2("content")
        val content: String? = "",
        @b_2("call_end_show")
        val callEndShow: CallEndShow = CallEndShow()) :
        Parcelable {

    data class CallEndShow(
            @b_2("avatar")
            val avatar: String? = "",
            @b_2("nickname")
            val nickname: String? = "",
            @b_2("duration")
            val duration: String = "",
            @b_2("score")
            val score: Int = 0,
            @b_2("tip1")
            val tip1: String? = "",
            @b_2("tip2")
            val tip2: String? = "") : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Write order must match createFromParcel below. One mismatch shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(avatar)
            writeString(nickname)
            writeString(duration)
            writeInt(score)
            writeString(tip1)
            writeString(tip2)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<CallEndShow> = object : Parcelable.Creator<CallEndShow> {
                // duration is a non-null String, so the value written for it is never null and the
                // !! holds for parcels written by writeToParcel.
                override fun createFromParcel(source: Parcel): CallEndShow = with(source) {
                    CallEndShow(
                            readString(),
                            readString(),
                            readString()!!,
                            readInt(),
                            readString(),
                            readString())
                }

                override fun newArray(size: Int): Array<CallEndShow?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(payUserid)
        writeInt(callType)
        writeInt(totalTime)
        writeInt(reason)
        writeString(content)
        // The nested fields are written inline with no length or marker. They must stay last and
        // be read back from the same parcel by CallEndShow.CREATOR.
        callEndShow.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CallEndInfo> = object : Parcelable.Creator<CallEndInfo> {
            override fun createFromParcel(source: Parcel): CallEndInfo = with(source) {
                CallEndInfo(
                        readString(),
                        readInt(),
                        readInt(),
                        readInt(),
                        readString(),
                        CallEndShow.CREATOR.createFromParcel(source))
            }

            override fun newArray(size: Int): Array<CallEndInfo?> = arrayOfNulls(size)
        }
    }
}
