/*
 * Holds one room's profile, filled by Gson from the JSON keys named in @SerializedName and passed
 * between Android components as a Parcelable. writeToParcel writes the properties in a fixed
 * order, and Creator.createFromParcel reads them back in exactly that order, so the two methods
 * must always be changed together. Nullable members, icons and gameInfo are each preceded by an
 * int flag, 0 for null and 1 for present, and the two lists also write their size before their
 * elements. The companion object holds the status and type codes and the JSON key names, some of
 * which the annotations reuse.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import os.social.android.request.data.user.UserInfo

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so an instance Gson builds keeps these defaults for keys missing from the JSON.
 */
data class CylaRaProfile(
    @SerializedName("roomid")
    val roomId: String = "",
    @SerializedName("sid")
    val sessionId: String = "",
    var name: String = "",
    var notice: String = "",
    @SerializedName(CylaRaProfile.FIELD_AUTO_INVITE_FANS)
    var autoNotify: Int = 0,
    @SerializedName("bg_url")
    val backgroundUrl: String = "",
    @SerializedName("bg")
    val background: String = "",
    val type: Int = 0,
    @SerializedName(CylaRaProfile.FIELD_COVER)
    var cover: String = "",
    @SerializedName("cover_url")
    var coverUrl: String = "",
    @SerializedName("countryEmoji")
    val countryEmoji: String = "",
    @SerializedName(CylaRaProfile.FIELD_LABEL)
    val label: String = "",
    @SerializedName("label_url")
    val labelUrl: String = "",
    @SerializedName("labels")
    val labels: RoomBaseConfig = RoomBaseConfig(),
    @SerializedName("user_count")
    var userCount: Int = 0,
    @SerializedName("members")
    val members: List<UserInfo>? = mutableListOf(),
    @SerializedName("room_status")
    val roomStatus: Int = CylaRaProfile.STATUS_DEFAULT,
    @SerializedName("room_type")
    var roomType: Int = 0,
    @SerializedName("room_sub_type")
    var roomSubType: Int = 0,
    @SerializedName("up_mic_auto_pass")
    val autoPass: Boolean = true,
    @SerializedName("icons")
    val icons: List<CylaRaTag>? = null,
    @SerializedName("game_info")
    var gameInfo: CylaRaGameInfo? = null,
    @SerializedName("current_mic_layout_type")
    var micMode: Int = 1,
    @SerializedName("bg_type")
    val bgType: Int = 0,
    @SerializedName("bg_url1")
    val bgUrl1: String = "",
    @SerializedName(CylaRaProfile.FIELD_IS_LOCKED)
    val isPasswordLocked: Boolean = false
) : Parcelable {
    // True when either code matches TYPE_GAME; for example, roomType 0 with type 2 gives true.
    val isGame: Boolean
        get() = roomType == TYPE_GAME || type == TYPE_GAME

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(roomId)
        dest.writeString(sessionId)
        dest.writeString(name)
        dest.writeString(notice)
        dest.writeInt(autoNotify)
        dest.writeString(backgroundUrl)
        dest.writeString(background)
        dest.writeInt(type)
        dest.writeString(cover)
        dest.writeString(coverUrl)
        dest.writeString(countryEmoji)
        dest.writeString(label)
        dest.writeString(labelUrl)
        // labels is non-null, so no presence flag is written; RoomBaseConfig.CREATOR reads the
        // same record back.
        labels.writeToParcel(dest, flags)
        dest.writeInt(userCount)
        val localMembers = members
        // For three members this writes 1, then 3, then three UserInfo records; for null it writes
        // only 0.
        if (localMembers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(localMembers.size)
            localMembers.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(roomStatus)
        dest.writeInt(roomType)
        dest.writeInt(roomSubType)
        // Booleans are stored as ints; when reading, any non-zero value becomes true.
        dest.writeInt(if (autoPass) 1 else 0)
        val localIcons = icons
        if (localIcons == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(localIcons.size)
            localIcons.forEach { it.writeToParcel(dest, flags) }
        }
        val localGame = gameInfo
        if (localGame == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            localGame.writeToParcel(dest, flags)
        }
        dest.writeInt(micMode)
        dest.writeInt(bgType)
        dest.writeString(bgUrl1)
        // This is the last value written, so a new field must be appended here and read at the
        // matching point in createFromParcel.
        dest.writeInt(if (isPasswordLocked) 1 else 0)
    }

    class Creator : Parcelable.Creator<CylaRaProfile> {
        override fun createFromParcel(parcel: Parcel): CylaRaProfile {
            // The !! relies on writeToParcel having written a non-null String for each of these
            // non-null properties.
            val roomId = parcel.readString()!!
            val sessionId = parcel.readString()!!
            val name = parcel.readString()!!
            val notice = parcel.readString()!!
            val autoNotify = parcel.readInt()
            val backgroundUrl = parcel.readString()!!
            val background = parcel.readString()!!
            val type = parcel.readInt()
            val cover = parcel.readString()!!
            val coverUrl = parcel.readString()!!
            val countryEmoji = parcel.readString()!!
            val label = parcel.readString()!!
            val labelUrl = parcel.readString()!!
            // Reads the labels record at the same offset where writeToParcel wrote it, just after
            // labelUrl.
            val labels = RoomBaseConfig.CREATOR.createFromParcel(parcel)
            val userCount = parcel.readInt()
            // The first int is the presence flag; when it is non-zero, the next int is the list
            // size, and MutableList calls UserInfo.CREATOR that many times, in order.
            val members = if (parcel.readInt() == 0) {
                null
            } else {
                MutableList(parcel.readInt()) { UserInfo.CREATOR.createFromParcel(parcel) }
            }
            val roomStatus = parcel.readInt()
            val roomType = parcel.readInt()
            val roomSubType = parcel.readInt()
            val autoPass = parcel.readInt() != 0
            val icons = if (parcel.readInt() == 0) {
                null
            } else {
                MutableList(parcel.readInt()) { CylaRaTag.CREATOR.createFromParcel(parcel) }
            }
            // gameInfo has a flag but no size, matching the single object written for it.
            val gameInfo = if (parcel.readInt() == 0) {
                null
            } else {
                CylaRaGameInfo.CREATOR.createFromParcel(parcel)
            }
            val micMode = parcel.readInt()
            val bgType = parcel.readInt()
            val bgUrl1 = parcel.readString()!!
            val isPasswordLocked = parcel.readInt() != 0

            return CylaRaProfile(
                roomId = roomId,
                sessionId = sessionId,
                name = name,
                notice = notice,
                autoNotify = autoNotify,
                backgroundUrl = backgroundUrl,
                background = background,
                type = type,
                cover = cover,
                coverUrl = coverUrl,
                countryEmoji = countryEmoji,
                label = label,
                labelUrl = labelUrl,
                labels = labels,
                userCount = userCount,
                members = members,
                roomStatus = roomStatus,
                roomType = roomType,
                roomSubType = roomSubType,
                autoPass = autoPass,
                icons = icons,
                gameInfo = gameInfo,
                micMode = micMode,
                bgType = bgType,
                bgUrl1 = bgUrl1,
                isPasswordLocked = isPasswordLocked
            )
        }

        /**
         * Android uses this to size arrays of profiles; the slots start as null.
         */
        override fun newArray(size: Int): Array<CylaRaProfile?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * STATUS_DEFAULT is also the default for roomStatus.
         */
        const val STATUS_DEFAULT = 0
        const val STATUS_PLAYING = 1
        const val TYPE_NORMAL = 0
        const val TYPE_AUCTION = 1
        /**
         * isGame compares both type and roomType against this value.
         */
        const val TYPE_GAME = 2

        /**
         * FIELD_* names are JSON keys; FIELD_AUTO_INVITE_FANS, FIELD_COVER, FIELD_LABEL and
         * FIELD_IS_LOCKED also serve as the serialized names of properties above.
         */
        const val FIELD_MIC_LAYOUT = "mic_layout_type"
        /**
         * These approval values are strings, unlike the Int invite codes below.
         */
        const val AUTO_APPROVE_ON_MIC = "1"
        const val NOT_AUTO_APPROVE_ON_MIC = "2"
        /**
         * Same key as the up_mic_auto_pass literal on autoPass.
         */
        const val FIELD_AUTO_APPROVE_ON_MIC = "up_mic_auto_pass"

        const val FIELD_IS_LOCKED = "is_locked"
        const val FIELD_PASSWORD = "password"
        const val FIELD_NAME = "name"
        const val FIELD_NOTICE = "notice"
        const val FIELD_COVER = "cover"
        const val FIELD_BACKGROUND = "bg"
        const val FIELD_LABEL = "label"

        /**
         * Values for autoNotify, whose JSON key is FIELD_AUTO_INVITE_FANS.
         */
        const val AUTO_INVITE_FANS = 1
        const val NOT_AUTO_INVITE_FANS = 0
        const val FIELD_AUTO_INVITE_FANS = "auto_notify"

        const val AUTO_INVITE_ON_MIC = 1
        const val NOT_AUTO_INVITE_ON_MIC = 0
        const val FIELD_AUTO_INVITE_ON_MIC = "auto_invite_up_mic"

        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaProfile> = Creator()
    }
}
