/*
 * Holds a face warning event: an integer type plus a nested countdown object, read from the JSON
 * keys sop_type and warning, and both types are Parcelable. The outer parcel writes the type int
 * and then lets the nested object append its own int, so the reader must consume them in that
 * order.
 */
package os.social.android.request.data.line

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SopFaceWainingData(
    @SerializedName("sop_type")
    val sopWaningType: Int = 0,
    @SerializedName("warning")
    val callSopFaceInfo: CallSopFaceInfo = CallSopFaceInfo()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(sopWaningType)
        // Appends the nested countdown directly with no null marker; this works because the
        // property is non-null and createFromParcel always rebuilds it.
        callSopFaceInfo.writeToParcel(this, flags)
    }


    data class CallSopFaceInfo(
        @SerializedName("punish_countdown")
        val countDown: Int = 0
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(countDown)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CallSopFaceInfo> =
                object : Parcelable.Creator<CallSopFaceInfo> {
                    override fun createFromParcel(source: Parcel): CallSopFaceInfo =
                        CallSopFaceInfo(source.readInt())

                    override fun newArray(size: Int): Array<CallSopFaceInfo?> = arrayOfNulls(size)
                }
        }
    }

    companion object {

        /**
         * 初始化该对象用了
         */
        const val UN_FACE_WARNING = 0

        const val SOP_CANCEL = 1

        const val SOP_SUB_SCORE = 2

        @JvmField
        val CREATOR: Parcelable.Creator<SopFaceWainingData> =
            object : Parcelable.Creator<SopFaceWainingData> {
                // Mirrors writeToParcel: reads the type int first, then hands the same parcel to
                // the nested CREATOR for the countdown int.
                override fun createFromParcel(source: Parcel): SopFaceWainingData =
                    SopFaceWainingData(
                        source.readInt(),
                        CallSopFaceInfo.CREATOR.createFromParcel(source)
                    )

                override fun newArray(size: Int): Array<SopFaceWainingData?> = arrayOfNulls(size)
            }
    }
}
