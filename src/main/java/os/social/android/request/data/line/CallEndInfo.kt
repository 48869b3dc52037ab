/*
 * Holds the end-of-call record that Gson decodes from JSON keys such as pay_userid and
 * call_end_show, and passes it between Android components as a Parcelable. CallEndInfo writes its
 * five own fields and then hands the same Parcel to the nested CallEndShow. Reading must therefore
 * take the outer fields first and then let CallEndShow.CREATOR consume the rest.
 */
package os.social.android.request.data.line

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CallEndInfo(
        @SerializedName("pay_userid")
        val payUserid: String? = "",
        @SerializedName("call_type")
        val callType: Int = 0,
        @SerializedName("total_time")
        val totalTime: Int = 0,
        @SerializedName("reason")
        val reason: Int = 0,
        @SerializedName("content")
        val content: String? = "",
        @SerializedName("call_end_show")
        val callEndShow: CallEndShow = CallEndShow()) :
        Parcelable {

    data class CallEndShow(
            @SerializedName("avatar")
            val avatar: String? = "",
            @SerializedName("nickname")
            val nickname: String? = "",
            @SerializedName("duration")
            val duration: String = "",
            @SerializedName("score")
            val score: Int = 0,
            @SerializedName("tip1")
            val tip1: String? = "",
            @SerializedName("tip2")
            val tip2: String? = "") : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Field order here is the parcel format: createFromParcel reads avatar, nickname,
         * duration, score, tip1 and tip2 in exactly this sequence, so adding or reordering a field
         * means changing both sides together.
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
                override fun createFromParcel(source: Parcel): CallEndShow = with(source) {
                    // The third read is duration, which the constructor requires to be non-null;
                    // writeToParcel stores that non-null value, so the assertion holds for parcels
                    // written by this class.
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
        // The nested object is written inline, with no class name, so the reader calls
        // CallEndShow.CREATOR directly at the same position.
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
