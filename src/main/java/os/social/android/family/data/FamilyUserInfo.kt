/*
 * Holds one family member or join applicant as read from JSON, with Gson mapping the wire names
 * through the SerializedName annotations. The class also crosses process boundaries as a
 * Parcelable: writeToParcel and FamilyUserInfoCreator must write and read the fields in the same
 * order, and each nullable object is preceded by a 0/1 presence flag. Getters turn the raw codes
 * into a role, a status text and country data, using the family config and the calling-codes
 * asset. Two instances are equal whenever their userId matches.
 */
package os.social.android.family.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import os.social.android.R
import os.social.android.common.db.FamilyUserEntity
import os.social.android.family.domain.FamilyConfigManager
import os.social.android.request.data.user.AnimationInfo
import os.social.android.request.data.user.UserInfo
import os.social.android.request.data.user.VipInfo
import os.social.android.utils.AssetsUtil
import os.social.android.utils.ResourceUtils
import app.util.CommonUtils
import app.util.isSelf

/**
 * Every constructor parameter has a default, so Kotlin generates a no-argument constructor, and
 * JSON fields that are missing keep these defaults. Because equality and hashing use only userId,
 * the mutable fields roleValue, status, applyId and isNewUser can change without moving an entry
 * in a hash set or map.
 */
@Keep
data class FamilyUserInfo(
    @field:SerializedName("user_id") val userId: String = "",
    val avatar: String = "",
    @field:SerializedName("nick") val nickname: String = "",
    @field:SerializedName("role") var roleValue: Int = FamilyRole.MEMBER.role,
    val online: Int = 0,
    val real: Boolean = false,
    val age: Int = 0,
    @field:SerializedName("sex") val gender: Int = 0,
    @field:SerializedName("apply_status") var status: Int = 0,
    @field:SerializedName("apply_time") val applyTime: Long = System.currentTimeMillis(),
    @field:SerializedName("apply_id") var applyId: Int = 0,
    @field:SerializedName("is_current_family") val isInCurrentFamily: Boolean = false,
    @field:SerializedName("enter_ts") val enterTime: Long = 0L,
    @field:SerializedName("punish_info") val punishInfo: Map<String, FamilyPunishInfo?>? = null,
    @field:SerializedName("country_code") val countryCode: String? = null,
    val nid: String? = null,
    @field:SerializedName("is_block") val isBlock: Boolean = false,
    @field:SerializedName("is_account_cancel") val isAccountDeleted: Boolean = false,
    @field:SerializedName("is_new") var isNewUser: Boolean = false,
    @field:SerializedName("avatar_frame") val avatarFrame: AnimationInfo? = null,
    @field:SerializedName("wealth_level") val wealthLevel: String? = null,
    @field:SerializedName("vip_info") val vipInfo: VipInfo? = null
) : Parcelable {

    /**
     * Transient keeps this field out of Gson, and writeToParcel skips it, so an instance rebuilt
     * from a parcel starts again at NONE.
     */
    @Transient
    var followState: FollowState = FollowState.NONE

    val mutePunishInfo: FamilyPunishInfo?
        get() = punishInfo?.get("2")

    val kickOutPunishInfo: FamilyPunishInfo?
        get() = punishInfo?.get("1")

    /**
     * The lazy value is computed once per instance, on first access, from countryCode, which is a
     * val and cannot change afterwards. The delegate is transient so that Gson does not serialize
     * it.
     */
    @delegate:Transient
    val countryName: String? by lazy { getCountryNameFor(this) }

    @delegate:Transient
    val countryUnicode: String? by lazy { getCountryUnicodeFor(this) }

    /**
     * Any roleValue that matches no FamilyRole, such as 99, falls back to MEMBER, while roleName
     * below returns null for the same input.
     */
    val role: FamilyRole
        get() = FamilyRole.entries.find { it.role == roleValue } ?: FamilyRole.MEMBER

    val roleName: String?
        get() = FamilyRole.entries.find { it.role == roleValue }?.roleName

    /**
     * Returns null until FamilyConfigManager has a loaded config, and also when no role entry
     * matches roleValue.
     */
    val roleConfig: FamilyRoleConfigResponse?
        get() = FamilyConfigManager.familyConfig?.roleConfig?.find { it.role == roleValue }

    /**
     * STATUS_PENDING and any unlisted code give an empty string, so callers should treat an empty
     * result as "no label".
     */
    val statusMsg: String
        get() = when (status) {
            STATUS_EXCEPTION -> ResourceUtils.getString2(R.string.abnormal_user_status)
            STATUS_EXPIRED -> ResourceUtils.getString2(R.string.expired)
            STATUS_JOINED -> ResourceUtils.getString2(R.string.agreed)
            STATUS_REJECTED -> ResourceUtils.getString2(R.string.rejected)
            STATUS_REVOKED -> ResourceUtils.getString2(R.string.expired2)
            else -> ""
        }

    val isCurrentUser: Boolean
        get() = CommonUtils.isSelf(userId)

    val isFemale: Boolean
        get() = gender == 2

    val isHideWealthLevel: Boolean
        get() = vipInfo?.isHideWealthLevel() == true

    val isOnline: Boolean
        get() = online == 1

    val isVip: Boolean
        get() = vipInfo?.is_vip == true

    override fun describeContents(): Int = 0

    // Two entries are the same user when their user ids match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val info = other as FamilyUserInfo
        return userId == info.userId
    }

    /**
     * Hashes only userId, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = userId.hashCode()

    override fun toString(): String {
        // Leaves out followState and the lazy country values.
        return "FamilyUserInfo(userId=$userId, avatar=$avatar, nickname=$nickname, roleValue=$roleValue, online=$online, real=$real, age=$age, gender=$gender, status=$status, applyTime=$applyTime, applyId=$applyId, isInCurrentFamily=$isInCurrentFamily, enterTime=$enterTime, punishInfo=$punishInfo, countryCode=$countryCode, nid=$nid, isBlock=$isBlock, isAccountDeleted=$isAccountDeleted, isNewUser=$isNewUser, avatarFrame=$avatarFrame, wealthLevel=$wealthLevel, vipInfo=$vipInfo)"
    }

    fun toEntity(): FamilyUserEntity {
        // Only these seven fields reach the entity; punishment, VIP, country and apply data are
        // dropped.
        return FamilyUserEntity(userId, avatar, nickname, age, gender, real, roleValue)
    }

    /**
     * Any field added or reordered here must get the matching change in
     * FamilyUserInfoCreator.createFromParcel, or every value read after it will shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(avatar)
        parcel.writeString(nickname)
        parcel.writeInt(roleValue)
        parcel.writeInt(online)
        parcel.writeInt(if (real) 1 else 0)
        parcel.writeInt(age)
        parcel.writeInt(gender)
        parcel.writeInt(status)
        parcel.writeLong(applyTime)
        parcel.writeInt(applyId)
        parcel.writeInt(if (isInCurrentFamily) 1 else 0)
        parcel.writeLong(enterTime)
        // The local copy lets the compiler smart-cast the nullable property.
        val punishInfoMap = punishInfo
        if (punishInfoMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The map layout is the presence flag, then the size, then for each entry its key, a
            // per-value presence flag and, when present, the value's own fields.
            parcel.writeInt(punishInfoMap.size)
            for ((key, entry) in punishInfoMap) {
                parcel.writeString(key)
                if (entry == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    entry.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(countryCode)
        parcel.writeString(nid)
        parcel.writeInt(if (isBlock) 1 else 0)
        parcel.writeInt(if (isAccountDeleted) 1 else 0)
        parcel.writeInt(if (isNewUser) 1 else 0)
        val frame = avatarFrame
        if (frame == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            frame.writeToParcel(parcel, flags)
        }
        parcel.writeString(wealthLevel)
        val vip = vipInfo
        // The early return is only correct because vipInfo is the last field written, so any new
        // field has to be written before this block.
        if (vip == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        vip.writeToParcel(parcel, flags)
    }

    @Keep
    data class FamilyPunishInfo(
        val type: Int = 0,
        @field:SerializedName("expire_at") val expireAt: String = ""
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FamilyPunishInfo) return false
            if (type != other.type) return false
            if (expireAt != other.expireAt) return false
            return true
        }

        /**
         * Uses the same two fields as equals.
         */
        override fun hashCode(): Int = (type * 31) + expireAt.hashCode()

        // -1 marks a permanent punishment; otherwise expireAt holds epoch seconds.
        fun isPunishing(): Boolean {
            // An empty or non-numeric expireAt parses to 0, and 0 ms is never at or after the
            // current time, so such a punishment counts as over. A value of 1700000000 is compared
            // as 1700000000000 ms. The comparison is >=, so the punishment still counts at its
            // exact expiry instant.
            val expireTime = expireAt.toLongOrNull() ?: 0L
            return expireTime == -1L || expireTime * 1000 >= System.currentTimeMillis()
        }

        override fun toString(): String = "FamilyPunishInfo(type=$type, expireAt=$expireAt)"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeString(expireAt)
        }

        companion object CREATOR : Parcelable.Creator<FamilyPunishInfo> {
            /**
             * The !! never fails on data from writeToParcel, because expireAt is non-null and is
             * always written.
             */
            override fun createFromParcel(parcel: Parcel): FamilyPunishInfo =
                FamilyPunishInfo(parcel.readInt(), parcel.readString()!!)

            override fun newArray(size: Int): Array<FamilyPunishInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Android finds a creator through the static CREATOR field declared in the companion, which
     * holds an instance of this class.
     */
    class FamilyUserInfoCreator : Parcelable.Creator<FamilyUserInfo> {
        override fun createFromParcel(parcel: Parcel): FamilyUserInfo {
            return FamilyUserInfo(
                userId = parcel.readString()!!,
                avatar = parcel.readString()!!,
                nickname = parcel.readString()!!,
                roleValue = parcel.readInt(),
                online = parcel.readInt(),
                real = parcel.readInt() != 0,
                age = parcel.readInt(),
                gender = parcel.readInt(),
                status = parcel.readInt(),
                applyTime = parcel.readLong(),
                applyId = parcel.readInt(),
                isInCurrentFamily = parcel.readInt() != 0,
                enterTime = parcel.readLong(),
                punishInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    // LinkedHashMap keeps the entries in the order they were written, and the
                    // count sizes the map before it is filled.
                    val count = parcel.readInt()
                    LinkedHashMap<String, FamilyPunishInfo?>(count).also { map ->
                        var i = 0
                        while (i < count) {
                            val key = parcel.readString()!!
                            // This reads the per-value presence flag written alongside each key.
                            map[key] = if (parcel.readInt() == 0) {
                                null
                            } else {
                                FamilyPunishInfo.CREATOR.createFromParcel(parcel)
                            }
                            i++
                        }
                    }
                },
                countryCode = parcel.readString(),
                nid = parcel.readString(),
                isBlock = parcel.readInt() != 0,
                isAccountDeleted = parcel.readInt() != 0,
                isNewUser = parcel.readInt() != 0,
                avatarFrame = if (parcel.readInt() == 0) {
                    null
                } else {
                    // AnimationInfo reads its own fields from the current parcel position, so its
                    // write and read order must also agree.
                    AnimationInfo.CREATOR.createFromParcel(parcel)
                },
                wealthLevel = parcel.readString(),
                vipInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    VipInfo.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<FamilyUserInfo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * These are the apply_status codes stored in status.
         */
        const val STATUS_PENDING = 1
        const val STATUS_JOINED = 2
        const val STATUS_REJECTED = 3
        const val STATUS_EXPIRED = 4
        const val STATUS_REVOKED = 5
        const val STATUS_EXCEPTION = 6

        /**
         * JvmField exposes this as a plain static field named CREATOR, which Android looks up by
         * reflection; nothing in Kotlin references it, so the unused warning is suppressed.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<FamilyUserInfo> = FamilyUserInfoCreator()

        /**
         * Only five fields are copied across. The rest keep their defaults, so roleValue is
         * MEMBER, applyTime is the moment of the call and punishInfo is null.
         */
        fun fromUserInfo(userInfo: UserInfo): FamilyUserInfo {
            return FamilyUserInfo(
                userId = userInfo.userId,
                avatar = userInfo.avatar,
                nickname = userInfo.nickname,
                age = userInfo.age,
                gender = userInfo.gender
            )
        }

        /**
         * Loads the calling-code list on every call, so it is cheaper to use the cached
         * countryName. Returns null when the list fails to load or no regionCode equals
         * countryCode.
         */
        fun getCountryNameFor(familyUserInfo: FamilyUserInfo): String? = AssetsUtil.loadCallingCodes()?.find {
            it.regionCode == familyUserInfo.countryCode
        }?.regionName

        /**
         * Uses the same lookup as getCountryNameFor but returns regionFlag; countryUnicode calls
         * it only once per instance.
         */
        private fun getCountryUnicodeFor(familyUserInfo: FamilyUserInfo): String? = AssetsUtil.loadCallingCodes()?.find {
            it.regionCode == familyUserInfo.countryCode
        }?.regionFlag
    }
}
