/*
 * Holds one room's state, filled from JSON through Gson's SerializedName keys and passed between
 * Android components as a Parcelable. Nested types model one seat (MicInfo), a channel name, token
 * and uid (Channel) and the seat layouts (MIC). Each writeToParcel must stay in step with its
 * matching createFromParcel. Both sides handle the fields in the same order, write booleans as 1
 * or 0 ints and put a 0 or 1 presence flag before each nullable object.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import os.social.android.cylara.pk.data.CylaRaPkTeam
import os.social.android.request.data.user.BagInfo
import os.social.android.request.data.user.UserInfo

data class CylaRaInfo(
    @SerializedName("creator") val creatorUserId: String = "",
    @SerializedName("creatorInfo") val creatorUserInfo: UserInfo = UserInfo(),
    @SerializedName("user_role") var role: Int = ROLE_AUDIENCE,
    @SerializedName("is_super") val isAdmin: Boolean = false,
    @SerializedName("in_mic") var isOnMic: Boolean = false,
    @SerializedName("mic_open") var isOpenMic: Boolean = true,
    @SerializedName("mic_infos") var mics: Map<Int, MicInfo> = emptyMap(),
    @SerializedName("room") var profile: CylaRaProfile = CylaRaProfile(),
    @SerializedName("token") val chanel: Channel = Channel(),
    @SerializedName("can_play_music") val canPlayMusic: Boolean = false,
    @SerializedName("rtm_token") val rtmChannel: Channel? = Channel(),
    @SerializedName("follow_type") var followType: Int = 0,
    @SerializedName("pk_simple_info") var pkSimpleInfo: CylaRaPkSimpleInfo? = null,
) : Parcelable {

    /**
     * Gson skips this transient field, and writeToParcel leaves it out, so it is null again after
     * a parcel round trip.
     */
    @Transient
    var gameList: CylaRaGameList? = null;

    val micMode: Int
        get() = profile.micMode


    /**
     * Maps micMode 1, 2, 3 and 4 to MIC_1 through MIC_4, so each result's type equals the mode.
     * Any other value, such as 0 or 7, falls back to MIC_1.
     */
    val micStyle: MIC
        get() {
            return if (micMode == 1) {
                MIC.MIC_1
            } else if (micMode == 2) {
                MIC.MIC_2
            } else if (micMode == 3) {
                MIC.MIC_3
            } else if (micMode == 4) {
                MIC.MIC_4
            } else {
                MIC.MIC_1
            }
        }

    /**
     * Returns true only once the profile carries a non-empty roomId.
     */
    fun initCompleted(): Boolean = profile.roomId.isNotEmpty()

    /**
     * Describes one seat. speaker and isHost have no SerializedName, so Gson matches them by their
     * field names.
     */
    data class MicInfo(
        @SerializedName("pos") val index: Int = 0,
        @SerializedName("userid") val userId: String = "",
        @SerializedName("agora_uid") val agoraUid: Int = 0,
        @SerializedName("score_text") var score: String = "",
        @SerializedName("mic_open") val isOpenMic: Boolean = false,
        @SerializedName("game_online") val gameOpen: Boolean = false,
        @SerializedName("forbid") var forbidden: Boolean = false,
        @SerializedName("locked") var locked: Boolean = false,
        @SerializedName("member_info") val userInfo: UserInfo? = null,
        @SerializedName("bag_info") val bagInfo: BagInfo = BagInfo(),
        var speaker: Boolean = false,
        var isHost: Boolean = false,
    ) : Parcelable {

        // These two transient fields are not parceled, so createFromParcel resets them to
        // NONE_TEAM's team and false.
        @Transient
        var firstPositionTeam: Int = CylaRaPkTeam.NONE_TEAM.team
        @Transient
        var isInPk: Boolean = false

        override fun describeContents(): Int {
            return 0
        }

        // Writes the fields in the order that createFromParcel reads them. userInfo is preceded by
        // a presence flag, while bagInfo is always written with no flag.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeInt(index)
            writeString(userId)
            writeInt(agoraUid)
            writeString(score)
            writeInt(if (isOpenMic) 1 else 0)
            writeInt(if (gameOpen) 1 else 0)
            writeInt(if (forbidden) 1 else 0)
            writeInt(if (locked) 1 else 0)
            if (userInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                userInfo.writeToParcel(dest, flags)
            }
            bagInfo.writeToParcel(this, flags)
            writeInt(if (speaker) 1 else 0)
            writeInt(if (isHost) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<MicInfo> {
            override fun createFromParcel(parcel: Parcel): MicInfo = with(parcel) {
                val index = readInt()
                // readString may return null, and the !! on userId and score below would then
                // throw. The writer side always passes these two as non-null strings.
                val userId = readString()
                val agoraUid = readInt()
                val score = readString()
                val isOpenMic = readInt() != 0
                val gameOpen = readInt() != 0
                val forbidden = readInt() != 0
                val locked = readInt() != 0
                var info: UserInfo? = null
                // A nonzero flag means a UserInfo follows; with flag 0 nothing is read and info
                // stays null.
                if (readInt() != 0) {
                    info = UserInfo.CREATOR.createFromParcel(parcel)
                }
                var bagInfo = BagInfo.CREATOR.createFromParcel(parcel)
                val speaker = readInt() != 0
                val isHost = readInt() != 0
                MicInfo(
                    index,
                    userId!!,
                    agoraUid,
                    score!!,
                    isOpenMic,
                    gameOpen,
                    forbidden,
                    locked,
                    info,
                    bagInfo,
                    speaker,
                    isHost
                )
            }

            override fun newArray(size: Int): Array<MicInfo?> {
                return arrayOfNulls(size)
            }

        }

    }


    /**
     * The type value equals the micMode that micStyle maps to this constant.
     */
    enum class MIC(
        val count: Int,
        val spanCount: Int,
        val type: Int,
    ) {
        //默认mic mode
        MIC_1(9, 4, 1),
        MIC_2(12, 10, 2),
        MIC_3(15, 5, 3),
        MIC_4(20, 6, 4)
    }


    data class Channel(
        @SerializedName("channel_name") val channel: String = "",
        val token: String = "",
        val uid: Int = 0
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(channel)
            writeString(token)
            writeInt(uid)
        }

        /**
         * Naming the companion CREATOR makes it the static CREATOR field that Android's Parcelable
         * lookup expects for Channel.
         */
        companion object CREATOR : Parcelable.Creator<Channel> {
            override fun createFromParcel(parcel: Parcel): Channel = with(parcel) {
                // Reads channel, token and uid in the order writeToParcel wrote them. The !!
                // throws if either string comes back null.
                Channel(readString()!!, readString()!!, readInt())
            }

            override fun newArray(size: Int): Array<Channel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The order of writes here must match, step by step, the reads in CREATOR.createFromParcel
     * below. Adding a field means changing both sides in the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(creatorUserId)
        creatorUserInfo.writeToParcel(this, flags)
        writeInt(role)
        writeInt(if (isAdmin) 1 else 0)
        writeInt(if (isOnMic) 1 else 0)
        writeInt(if (isOpenMic) 1 else 0)

        // The map goes out as its size and then each key followed by its MicInfo. For example,
        // {0→a, 3→b} is written as 2, 0, a, 3, b.
        val micMap = mics
        writeInt(micMap.size)
        micMap.forEach { (key, value) ->
            writeInt(key)
            value.writeToParcel(this, flags)
        }
        profile.writeToParcel(this, flags)
        chanel.writeToParcel(this, flags)
        writeInt(if (canPlayMusic) 1 else 0)
        // Presence flag: 0 means null. Otherwise 1 is followed by the channel's own fields.
        if (rtmChannel == null) {
            writeInt(0)
        } else {
            writeInt(1)
            rtmChannel.writeToParcel(this, flags)
        }
        writeInt(followType)
        // pkSimpleInfo is a var, so it is copied to a local to allow the smart cast to non-null
        // below.
        val pkInfo = pkSimpleInfo
        if (pkInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            pkInfo.writeToParcel(this, flags)
        }
    }

    companion object {
        const val ROLE_AUDIENCE = 0
        const val ROLE_CREATOR = 1
        const val ROLE_MANAGER = 2

        const val FOLLOW_TYPE_FOLLOWING = 1
        const val FOLLOW_TYPE_UNFOLLOWING = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<CylaRaInfo> {
            override fun createFromParcel(parcel: Parcel): CylaRaInfo = with(parcel) {
                val creatorUserId = readString()!!
                val creatorUserInfo = UserInfo.CREATOR.createFromParcel(parcel)
                val role = readInt()
                val isAdmin = readInt() != 0
                val isOnMic = readInt() != 0
                val isOpenMic = readInt() != 0
                // micCount is the size written before the map entries; it drives both the initial
                // capacity and the number of key/MicInfo pairs read.
                val micCount = readInt()
                // A LinkedHashMap keeps the entries in the order they were written. A repeated key
                // would overwrite the earlier entry.
                val micMap = LinkedHashMap<Int, MicInfo>(micCount)
                for (i in 0 until micCount) {
                    micMap[readInt()] = MicInfo.createFromParcel(parcel)
                }
                val profile = CylaRaProfile.CREATOR.createFromParcel(parcel)
                val channel = Channel.createFromParcel(parcel)
                val canPlayMusic = readInt() != 0
                val rtmChannel =
                    if (readInt() != 0) Channel.createFromParcel(parcel) else null
                val followType = readInt();
                // Same flag scheme as rtmChannel: 0 leaves pkSimpleInfo null, 1 means its fields
                // follow.
                var pkSimpleInfo = if (readInt() != 0) {
                    CylaRaPkSimpleInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
                // gameList is not passed here, so a recreated instance starts with gameList null.
                CylaRaInfo(
                    creatorUserId,
                    creatorUserInfo,
                    role,
                    isAdmin,
                    isOnMic,
                    isOpenMic,
                    micMap,
                    profile,
                    channel,
                    canPlayMusic,
                    rtmChannel,
                    followType,
                    pkSimpleInfo
                )
            }

            override fun newArray(size: Int): Array<CylaRaInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
