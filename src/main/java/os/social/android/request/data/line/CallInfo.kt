/*
 * Holds one audio or video call's data, filled from JSON through Gson's SerializedName keys and
 * passed between Android components as a Parcelable. CallInfo nests Award, Payer and CallCard, and
 * each nested class writes its fields into the same Parcel stream as its parent. Reading depends
 * entirely on order: each createFromParcel must read fields in exactly the sequence its
 * writeToParcel wrote them, with nested objects at the same positions.
 */
package os.social.android.request.data.line

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Only sessionId is nullable; every other string must be non-null to survive parceling.
 */
data class CallInfo(
    @SerializedName("userid")
    var userId: String = "",
    @SerializedName("sid")
    var sessionId: String? = "",//呼叫通话SessionId
    val avatar: String = "",//头像
    @SerializedName("call_cover")
    var videoCover: String = "",//视频流封面图
    val nickname: String = "",//昵称
    @SerializedName("sex")
    val gender: Int = 0,
    @SerializedName("show")
    val answerTips: String = "",
    @SerializedName("show_free")
    val awardTips: String = "",//奖励提示语
    @SerializedName("open_award")
    var award: Award = Award(),
    @SerializedName(value = "duration", alternate = ["add_duration"])
    var duration: Int = 0,//通话时长
    @SerializedName("deadlineSec")
    var insufficientBalanceCountDown: Int = 0,//余额不足倒计时
    var isPayer: Boolean = false,
    @SerializedName("time_out")
    val timeout: Int = 0,//呼叫超时
    @SerializedName("call_type")
    val type: Int = 0,//判断呼叫方式，语聊or视频，1为语聊，2为视频
    @SerializedName("channel_name")
    val channel: String = "",
    var token: String = "",
    var uid: Int = 0,
    var source: Int = 0,
    @SerializedName("consumer")
    var payer: Payer = Payer(),
    @SerializedName("call_card")
    var callCard: CallCard = CallCard()
) : Parcelable {

    companion object {

        const val TYPE_AUDIO = 1
        const val TYPE_VIDEO = 2

        /**
         * Cancel codes start at 1 and reject codes start at 0, so the two sets overlap and cannot
         * be told apart by value alone.
         */
        const val CANCEL_TYPE_MANUAL = 1
        const val CANCEL_TYPE_TIME_OUT = 2

        const val REJECT_TYPE_MANUAL = 0
        const val REJECT_TYPE_TIME_OUT = 1
        const val REJECT_TYPE_BACKGROUND = 2

        /**
         * The source field defaults to 0, which equals SOURCE_CALL.
         */
        const val SOURCE_CALL = 0
        const val SOURCE_ACCEPT = 1

        @JvmField
        val CREATOR = object : Parcelable.Creator<CallInfo> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // Arguments follow writeToParcel's order. The nested objects are read in place as
                // the ninth, nineteenth and twentieth arguments. sessionId is the only readString
                // without !!, so a null written there comes back as null. Any other null string
                // throws here. Booleans travel as ints: isPayer true is written as 1, and 1 != 0
                // reads back as true.
                CallInfo(
                    readString()!!, readString(), readString()!!, readString()!!, readString()!!,
                    readInt(), readString()!!, readString()!!, Award.CREATOR.createFromParcel(this),
                    readInt(), readInt(), readInt() != 0, readInt(), readInt(), readString()!!,
                    readString()!!, readInt(), readInt(), Payer.CREATOR.createFromParcel(this),
                    CallCard.CREATOR.createFromParcel(this)
                )
            }

            override fun newArray(size: Int): Array<CallInfo?> = arrayOfNulls(size)
        }

    }

    data class Award(
        @SerializedName("next_open_duration")
        val duration: Int = 0,
        @SerializedName("open_bubble_tips")
        val tips: String = "",
        @SerializedName("cname")
        val cname: String = "",
        @SerializedName("receive_week_award")
        val hasWeekAward: Boolean = false
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Award> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    // Reads duration, tips, cname, then the week-award flag, mirroring
                    // writeToParcel below.
                    Award(readInt(), readString()!!, readString()!!, readInt() != 0)
                }

                override fun newArray(size: Int): Array<Award?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Must stay in step with Award.CREATOR, because CallInfo embeds these bytes mid-stream. An
         * extra or missing write shifts every later CallInfo field.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeInt(duration)
                writeString(tips)
                writeString(cname)
                writeInt(if (hasWeekAward) 1 else 0)
            }
        }
    }

    /**
     * millisDuration has no SerializedName, so Gson maps it from a JSON key of the same name.
     */
    data class CallCard(
        val type: Int = 0,
        @SerializedName("min_duration")
        val minDuration: Int = 0,
        @SerializedName("free_income")
        val freeIncome: String = "",
        @SerializedName("prop_card_id")
        val cardType: String = "",
        val value: String = "",
        var millisDuration: Long = 0L//毫秒
    ) : Parcelable {

        companion object {
            private const val TYPE_PAY = 1
            private const val TYPE_INCOME = 2

            @JvmField
            val CREATOR = object : Parcelable.Creator<CallCard> {
                override fun createFromParcel(parcel: Parcel): CallCard = with(parcel) {
                    CallCard(
                        readInt(), readInt(), readString()!!, readString()!!, readString()!!,
                        readLong()
                    )
                }

                override fun newArray(size: Int): Array<CallCard?> = arrayOfNulls(size)

            }
        }

        /**
         * Any minDuration of zero or below counts as no free card. For example, the default 0
         * gives false.
         */
        fun hasFreeCard(): Boolean = minDuration > 0

        /**
         * The default type 0 matches neither TYPE_INCOME nor TYPE_PAY, so both role checks return
         * false.
         */
        fun isIncomeRole(): Boolean = type == TYPE_INCOME

        fun isPayRole(): Boolean = type == TYPE_PAY

        override fun describeContents() = 0

        /**
         * Field order must match CallCard.CREATOR: two ints, three strings, one long.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(type)
            writeInt(minDuration)
            writeString(freeIncome)
            writeString(cardType)
            writeString(value)
            writeLong(millisDuration)
        }

    }

    data class Payer(
        @SerializedName("consume_userid")
        val userId: String = "",
        val free: Boolean = false,
        @SerializedName("coin")
        val price: String = ""
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Payer> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    // The free flag sits between the two strings, read as a nonzero int.
                    Payer(readString()!!, readInt() != 0, readString()!!)
                }

                override fun newArray(size: Int): Array<Payer?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeString(userId)
                writeInt(if (free) 1 else 0)
                writeString(price)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Nested objects are written inline with no presence marker. This works because award, payer
     * and callCard are non-null types, and their CREATORs are always invoked on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(userId)
            writeString(sessionId)
            writeString(avatar)
            writeString(videoCover)
            writeString(nickname)
            writeInt(gender)
            writeString(answerTips)
            writeString(awardTips)
            // Award's bytes come right after awardTips, matching the ninth constructor argument in
            // CREATOR.
            award.writeToParcel(parcel, flags)
            writeInt(duration)
            writeInt(insufficientBalanceCountDown)
            writeInt(if (isPayer) 1 else 0)
            writeInt(timeout)
            writeInt(type)
            writeString(channel)
            writeString(token)
            writeInt(uid)
            writeInt(source)
            // Payer and then CallCard close the stream, in the same order CREATOR reads them last.
            payer.writeToParcel(parcel, flags)
            callCard.writeToParcel(parcel, flags)
        }
    }
}
