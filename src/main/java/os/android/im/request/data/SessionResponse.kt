/*
 * Carries a chat-session reply that Gson fills from JSON, where the @SerializedName keys map
 * server fields onto Kotlin properties. The same object can then be passed between Android
 * components as a Parcelable. SessionResponse wraps three optional parts: the session, the peer's
 * profile (PeerInfo) and a deep-chat task; PeerInfo in turn nests Location, Labels and IMVipInfo.
 * Every writeToParcel emits its fields in exactly the order that the matching Parcel constructor
 * reads them back, so a field added, removed or reordered on one side must change on the other in
 * the same position.
 */
package os.android.im.request.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMSession

/**
 * All three parts default to null, so a reply with no "peerInfo" or "chat_task" key leaves that
 * property null. The deep-chat task is rebuilt through parcelize's parcelableCreator, while
 * writing calls its own writeToParcel.
 */
data class SessionResponse(
    var sessionInfo: OSIMSession? = null,
    @SerializedName("peerInfo") var toInfo: PeerInfo? = null,
    // 缺省为null
    @SerializedName("chat_task") var deepChatTask: OSIMMessage.MessageDeepChatChanged? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OSIMSession.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else PeerInfo.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<OSIMMessage.MessageDeepChatChanged>().createFromParcel(
            parcel
        )
    )

    /**
     * Profile of the other party in the session. Several JSON keys differ from the property names,
     * for example "sex" fills gender and "lovewords" fills introduction. The nickname is taken
     * from either "name" or "nickname". Because every parameter has a default, a key missing from
     * the JSON leaves the default value.
     */
    data class PeerInfo(
        @SerializedName("userid") var userId: String = "",
        @SerializedName("nid") var displayId: String = "",
        @SerializedName("usercode") var inviteCode: String = "",
        @SerializedName("phoneno") var phone: String = "",
        var avatar: String = "",
        @SerializedName("avatar_frame") val avatarFrame: String = "",
        var photos: MutableList<String> = mutableListOf(),
        @SerializedName("name", alternate = ["nickname"]) var nickname: String = "",
        @SerializedName("real_nickname") var realNickname: String = "",
        var online: Boolean = false,
        @SerializedName("sex") var gender: Int = 0,
        var birthday: String = "",
        @SerializedName("lovewords") var introduction: String = "",
        var city: String = "",
        var distance: String = "",
        @SerializedName("loc") var location: Location? = null,
        var age: Int = 0,
        var height: Int = 0,
        var weight: Int = 0,
        var education: String = "",
        var income: String = "",
        var career: String = "",
        var hometown: String = "",
        var labels: Labels = Labels(),
        var greeted: Boolean = false,
        var sessionId: String? = null,
        var role: Int? = 0,
        @SerializedName("register_cc") var registerCC: String = "",
        @SerializedName("friend") var isFriend: Boolean = false,
        // 财富等级
        @SerializedName("wealth_level") val wealthLevel: String? = null,
        // vip信息
        @SerializedName("vip_info") val vip_info: IMVipInfo? = null,
    ) : Parcelable {
        // Reads fields in the exact order used by writeToParcel. Non-null strings use !!, so a
        // parcel holding null where such a string is expected throws NullPointerException;
        // sessionId and wealthLevel are read without !! because they may be null. The flag-guarded
        // reads (location, role, vip_info) consume one extra int before the value.
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            Labels.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else IMVipInfo.CREATOR.createFromParcel(parcel)
        )

        // Write order is the wire format for the Parcel constructor above; shifting any line here
        // misaligns every later read.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(userId)
            parcel.writeString(displayId)
            parcel.writeString(inviteCode)
            parcel.writeString(phone)
            parcel.writeString(avatar)
            parcel.writeString(avatarFrame)
            // Pairs with createStringArrayList, so the list is rebuilt as a new ArrayList on the
            // reading side.
            parcel.writeStringList(photos)
            parcel.writeString(nickname)
            parcel.writeString(realNickname)
            // Booleans travel as 1 or 0; the reader treats any nonzero int as true.
            parcel.writeInt(if (online) 1 else 0)
            parcel.writeInt(gender)
            parcel.writeString(birthday)
            parcel.writeString(introduction)
            parcel.writeString(city)
            parcel.writeString(distance)
            // Local copy of the var property lets Kotlin smart-cast it to non-null for the call
            // below.
            val location = location
            if (location == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                location.writeToParcel(parcel, flags)
            }
            parcel.writeInt(age)
            parcel.writeInt(height)
            parcel.writeInt(weight)
            parcel.writeString(education)
            parcel.writeString(income)
            parcel.writeString(career)
            parcel.writeString(hometown)
            // labels is non-null, so it is written with no presence flag and the reader calls
            // Labels.CREATOR directly.
            labels.writeToParcel(parcel, flags)
            parcel.writeInt(if (greeted) 1 else 0)
            // writeString accepts null and readString returns it unchanged, so this nullable
            // string needs no flag.
            parcel.writeString(sessionId)
            // role is nullable with a default of 0, so the flag keeps null distinct from 0: role =
            // 3 is written as 1 then 3, while null is written as a single 0.
            val role = role
            if (role == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(role)
            }
            parcel.writeString(registerCC)
            parcel.writeInt(if (isFriend) 1 else 0)
            parcel.writeString(wealthLevel)
            // vip_info is a val, so it smart-casts here without a local copy.
            if (vip_info == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                vip_info.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        // @JvmField exposes CREATOR as a static field, which is how the Android framework looks up
        // the creator of a Parcelable.
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PeerInfo> {
                override fun createFromParcel(parcel: Parcel): PeerInfo {
                    return PeerInfo(parcel)
                }

                override fun newArray(size: Int): Array<PeerInfo?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Coordinates and address text of the peer's location. Each Location occupies two
             * doubles followed by one string in the parcel.
             */
            data class Location(var lat: Double = 0.0, var lng: Double = 0.0, var addr: String = "") :
                Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                ) {
                }

                /**
                 * Order must match the Parcel constructor: lat, lng, then addr.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeDouble(lat)
                    parcel.writeDouble(lng)
                    parcel.writeString(addr)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Location> {
                        override fun createFromParcel(parcel: Parcel): Location {
                            return Location(parcel)
                        }

                        override fun newArray(size: Int): Array<Location?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Verification and status flags shown for the peer. The five booleans travel as ints
             * followed by the avatar string, always in this order.
             */
            data class Labels(
                @SerializedName("vip") var isVip: Boolean = false,
                // 是否已真人(颜值)认证
                @SerializedName("realface") var isRealCertification: Boolean = false,
                // 是否已真实姓名认证
                @SerializedName("realname") var isNameCertification: Boolean = false,
                // 是否已真实活体认证
                @SerializedName("rf_alive") var isRealLivingCertification: Boolean = false,
                // 是否忽略认证
                @SerializedName("skip_realface") var isIgnoreRealCertification: Boolean = false,
                @SerializedName("certify_original_avatar") var certifyOriginalAvatar: String = "",
            ) : Parcelable {
                constructor(parcel: Parcel) : this(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                )

                /**
                 * Field order here must match the reads in the Labels Parcel constructor.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(if (isVip) 1 else 0)
                    parcel.writeInt(if (isRealCertification) 1 else 0)
                    parcel.writeInt(if (isNameCertification) 1 else 0)
                    parcel.writeInt(if (isRealLivingCertification) 1 else 0)
                    parcel.writeInt(if (isIgnoreRealCertification) 1 else 0)
                    parcel.writeString(certifyOriginalAvatar)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Labels> {
                        override fun createFromParcel(parcel: Parcel): Labels {
                            return Labels(parcel)
                        }

                        override fun newArray(size: Int): Array<Labels?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * VIP details for the peer. These fields follow the JSON keys directly, so the
             * property names keep their underscore form.
             */
            data class IMVipInfo(
                @SerializedName("is_vip") var is_vip: Boolean = false,
                //true时不展示财富等级
                @SerializedName("hide_wealth_level") var hide_wealth_level: Boolean = false,
                @SerializedName("vip_type") var vip_type: Int = 0,
                @SerializedName("end_day") var end_day: String = "",
            ) : Parcelable {
                /**
                 * Reads two flag ints, the vip_type int and then end_day, matching writeToParcel
                 * below.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!,
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(if (is_vip) 1 else 0)
                    parcel.writeInt(if (hide_wealth_level) 1 else 0)
                    parcel.writeInt(vip_type)
                    parcel.writeString(end_day)
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Inverse of hide_wealth_level. It is computed on each call and has no backing
                 * field, so it is neither parceled nor filled by Gson.
                 */
                val isShowWealthLevel: Boolean
                    get() = !hide_wealth_level

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<IMVipInfo> {
                        override fun createFromParcel(parcel: Parcel): IMVipInfo {
                            return IMVipInfo(parcel)
                        }

                        override fun newArray(size: Int): Array<IMVipInfo?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
        }
    }

    /**
     * Each part is written as a 0 or a 1 flag followed by its body when present; the constructor
     * reads the same flags in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Local copy allows a smart cast of the var property.
        val sessionInfo = sessionInfo
        if (sessionInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sessionInfo.writeToParcel(parcel, flags)
        }
        val toInfo = toInfo
        if (toInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            toInfo.writeToParcel(parcel, flags)
        }
        val deepChatTask = deepChatTask
        if (deepChatTask == null) {
            parcel.writeInt(0)
            // Nothing follows the deep-chat task, so returning after its 0 flag ends the record.
            return
        }
        parcel.writeInt(1)
        deepChatTask.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Static creator used by the framework to rebuild SessionResponse instances and arrays of
     * them.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SessionResponse> {
            override fun createFromParcel(parcel: Parcel): SessionResponse {
                return SessionResponse(parcel)
            }

            override fun newArray(size: Int): Array<SessionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
