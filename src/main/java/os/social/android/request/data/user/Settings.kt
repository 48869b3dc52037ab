/*
 * Holds settings in four sections. Each section is read from JSON through SerializedName keys and
 * written to a Parcel by hand rather than by @Parcelize. Settings.writeToParcel asks message,
 * chat, privacy and profileEdit in turn to append their fields as plain ints, with booleans
 * written as 1 or 0. Settings.Creator rebuilds the sections by calling each section's CREATOR in
 * that same order. Nothing in the stream marks where one section ends, so the write order in every
 * writeToParcel and the read order in every createFromParcel must stay identical, and a new field
 * must go at the same position on both sides.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Top-level constants, so callers use them without the Settings prefix; 0x01 and 0x02 are distinct
 * single bits.
 */
const val SETTINGS_DISABLED = 0x01

const val SETTINGS_ENABLED = 0x02

/**
 * Every constructor parameter here and in the nested classes has a default, so Kotlin also emits a
 * no-argument constructor, and keys missing from the JSON keep these defaults. Privacy has no
 * SerializedName, so its JSON key is the field name "privacy".
 */
data class Settings(
    @SerializedName("notices")
    var message: Message = Message(),
    @SerializedName("chat_charges")
    var chat: Chat = Chat(),
    var privacy: Privacy = Privacy(),
    @SerializedName("profile_edit")
    var profileEdit: ProfileEdit = ProfileEdit()
) : Parcelable {
    /**
     * The four notification flags all default to true and take up four ints in a Parcel.
     */
    data class Message(
        @SerializedName("detail")
        var notifyDetailShow: Boolean = true,
        @SerializedName("sound")
        var notifyVoice: Boolean = true,
        @SerializedName("vibration")
        var notifyVibrate: Boolean = true,
        @SerializedName("accept")
        var notify: Boolean = true,
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * The fields are written in declaration order, one int each. With the defaults this writes
         * 1, 1, 1, 1, which Creator reads back in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (notifyDetailShow) 1 else 0)
            dest.writeInt(if (notifyVoice) 1 else 0)
            dest.writeInt(if (notifyVibrate) 1 else 0)
            dest.writeInt(if (notify) 1 else 0)
        }

        class Creator : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                // Any nonzero int reads as true, so only an exact 0 turns a flag off.
                val notifyDetail = parcel.readInt() != 0
                val notifyVoice = parcel.readInt() != 0
                val notifyVibrate = parcel.readInt() != 0
                val notify = parcel.readInt() != 0
                return Message(notifyDetail, notifyVoice, notifyVibrate, notify)
            }

            /**
             * Returns an array of the requested size filled with nulls, which the Parcel machinery
             * fills in later.
             */
            override fun newArray(size: Int): Array<Message?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Message> = Creator()
        }
    }

    /**
     * The first three fields are prices stored as raw ints, the next five are booleans, and
     * enableMatchMaking is an Int that defaults to 2, which is nine ints in a Parcel.
     */
    data class Chat(
        @SerializedName("message_price")
        var messagePrice: Int = 0,
        @SerializedName("video_price")
        var videoPrice: Int = 0,
        @SerializedName("voice_price")
        var voicePrice: Int = 0,
        @SerializedName("video_image")
        var videoMirror: Boolean = false,
        @SerializedName("hide_sweet_rate")
        var hideIntimacy: Boolean = false,
        @SerializedName("hide_msg_score")
        var hideIncomeMessage: Boolean = false,
        @SerializedName("female_reject_match")
        var disableMaleLineMatch: Boolean = false,
        @SerializedName("close_daily_fate")
        var disableDailyFate: Boolean = false,
        @SerializedName("qianxian")
        var enableMatchMaking: Int = 2,
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * The prices are written unchanged and each boolean becomes 1 or 0. For example, prices
         * 10, 0, 5 with only videoMirror on give 10, 0, 5, 1, 0, 0, 0, 0, 2.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(messagePrice)
            dest.writeInt(videoPrice)
            dest.writeInt(voicePrice)
            dest.writeInt(if (videoMirror) 1 else 0)
            dest.writeInt(if (hideIntimacy) 1 else 0)
            dest.writeInt(if (hideIncomeMessage) 1 else 0)
            dest.writeInt(if (disableMaleLineMatch) 1 else 0)
            dest.writeInt(if (disableDailyFate) 1 else 0)
            // enableMatchMaking is written as its raw int rather than folded to 1 or 0, so values
            // other than 0 and 1 survive the round trip.
            dest.writeInt(enableMatchMaking)
        }

        class Creator : Parcelable.Creator<Chat> {
            override fun createFromParcel(parcel: Parcel): Chat {
                val messagePrice = parcel.readInt()
                val videoPrice = parcel.readInt()
                val voicePrice = parcel.readInt()
                // Booleans are decoded with != 0, which matches the 1 or 0 written by
                // writeToParcel.
                val videoMirror = parcel.readInt() != 0
                val hideIntimacy = parcel.readInt() != 0
                val hideIncomeMessage = parcel.readInt() != 0
                val disableMaleLineMatch = parcel.readInt() != 0
                val disableDailyFate = parcel.readInt() != 0
                // This is read last because it was written last; moving either line shifts every
                // later read.
                val enableMatchMaking = parcel.readInt()
                return Chat(
                    messagePrice,
                    videoPrice,
                    voicePrice,
                    videoMirror,
                    hideIntimacy,
                    hideIncomeMessage,
                    disableMaleLineMatch,
                    disableDailyFate,
                    enableMatchMaking
                )
            }

            override fun newArray(size: Int): Array<Chat?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Chat> = Creator()
        }
    }

    /**
     * The five privacy flags default to showing the gift carousel and recommendations, with
     * everything else off, and take up five ints in a Parcel.
     */
    data class Privacy(
        @SerializedName("hide_in_rank")
        var leaderboardHide: Boolean = false,
        @SerializedName("gift_carousel")
        var homeBroadcastGiftShow: Boolean = true,
        @SerializedName("recommend")
        var personalizationRecommend: Boolean = true,
        @SerializedName("gift_wall")
        var giftWallHide: Boolean = false,
        @SerializedName("hide_charisma_level")
        var levelHide: Boolean = false,
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * The write order here defines the layout that Privacy.Creator below reads field by field.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (leaderboardHide) 1 else 0)
            dest.writeInt(if (homeBroadcastGiftShow) 1 else 0)
            dest.writeInt(if (personalizationRecommend) 1 else 0)
            dest.writeInt(if (giftWallHide) 1 else 0)
            dest.writeInt(if (levelHide) 1 else 0)
        }

        class Creator : Parcelable.Creator<Privacy> {
            override fun createFromParcel(parcel: Parcel): Privacy {

                // The reads follow the write order exactly: leaderboardHide,
                // homeBroadcastGiftShow, personalizationRecommend, giftWallHide, then levelHide.
                val leaderboardHide = parcel.readInt() != 0
                val homeBroadcastGiftShow = parcel.readInt() != 0
                val personalizationRecommend = parcel.readInt() != 0
                val giftWallHide = parcel.readInt() != 0
                val levelHide = parcel.readInt() != 0
                return Privacy(
                    leaderboardHide,
                    homeBroadcastGiftShow,
                    personalizationRecommend,
                    giftWallHide,
                    levelHide
                )
            }

            override fun newArray(size: Int): Array<Privacy?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Privacy> = Creator()
        }
    }

    /**
     * The six flags all default to false and take up six ints in a Parcel.
     */
    data class ProfileEdit(
        @SerializedName("birthday_editable")
        var birthdayEditable: Boolean = false,
        @SerializedName("birthday")
        var birthday: Boolean = false,
        @SerializedName("nickname")
        var nickname: Boolean = false,
        @SerializedName("avatar")
        var avatar: Boolean = false,
        @SerializedName("hometown_editable")
        var hometownEditable: Boolean = false,
        @SerializedName("marital")
        var marital: Boolean = false,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Each flag is stored as 1 or 0 in declaration order, matching the reads in
            // ProfileEdit.Creator.
            dest.writeInt(if (birthdayEditable) 1 else 0)
            dest.writeInt(if (birthday) 1 else 0)
            dest.writeInt(if (nickname) 1 else 0)
            dest.writeInt(if (avatar) 1 else 0)
            dest.writeInt(if (hometownEditable) 1 else 0)
            dest.writeInt(if (marital) 1 else 0)
        }

        class Creator : Parcelable.Creator<ProfileEdit> {
            override fun createFromParcel(parcel: Parcel): ProfileEdit {

                // The reads follow the write order exactly: birthdayEditable, birthday, nickname,
                // avatar, hometownEditable, then marital.
                val birthdayEditable = parcel.readInt() != 0
                val birthday = parcel.readInt() != 0
                val nickname = parcel.readInt() != 0
                val avatar = parcel.readInt() != 0
                val hometownEditable = parcel.readInt() != 0
                val marital = parcel.readInt() != 0
                return ProfileEdit(
                    birthdayEditable,
                    birthday,
                    nickname,
                    avatar,
                    hometownEditable,
                    marital
                )
            }

            override fun newArray(size: Int): Array<ProfileEdit?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProfileEdit> = Creator()
        }
    }

    /**
     * Returns 0 because no section writes file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The sections are appended back to back with no length or count between them. With defaults
     * that is 4 + 9 + 5 + 6 = 24 ints, all of which Creator must consume in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        message.writeToParcel(dest, flags)
        chat.writeToParcel(dest, flags)
        privacy.writeToParcel(dest, flags)
        profileEdit.writeToParcel(dest, flags)
    }

    companion object {
        const val TYPE_CHAT = 1
        const val TYPE_MESSAGE = 2
        const val TYPE_PRIVACY = 3

        /**
         * This is the static creator the Parcel machinery uses to rebuild a whole Settings.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Settings> = Creator()
    }

    class Creator : Parcelable.Creator<Settings> {
        /**
         * Kotlin evaluates arguments in the order they appear at the call site even when they are
         * named, so the parcel is consumed message, chat, privacy, then profileEdit, matching
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): Settings {
            return Settings(
                message = Message.CREATOR.createFromParcel(parcel),
                chat = Chat.CREATOR.createFromParcel(parcel),
                privacy = Privacy.CREATOR.createFromParcel(parcel),
                profileEdit = ProfileEdit.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as for each section's creator.
         */
        override fun newArray(size: Int): Array<Settings?> = arrayOfNulls(size)
    }
}
