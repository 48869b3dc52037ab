/*
 * Holds a user's profile as read from JSON through Gson, whose @SerializedName annotations map
 * server keys onto these properties, and lets it pass through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel form a pair that must list the fields in the same order, with a 0/1 int
 * flag before each nullable object. The lazy, @Transient-delegated properties derive gender and
 * country details from the stored fields. Companion helpers classify raw user id strings.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import app.util.CommonUtils
import com.google.gson.annotations.SerializedName
import os.social.android.request.data.config.ConfigCenter
import os.social.android.utils.AssetsUtil
import os.social.android.utils.ResourceUtils

/**
 * Every constructor parameter has a default, so the class also has a no-argument constructor, and
 * Gson fills JSON keys that are absent with these defaults; nickname accepts either "name" or
 * "nickname".
 */
data class UserInfo(
    @SerializedName("userid")
    var userId: String = "",
    @SerializedName("nid")
    var displayId: String = "", //展示id
    @SerializedName("usercode")
    var inviteCode: String = "",
    @SerializedName("phoneno")
    var phone: String = "",
    var avatar: String = "",
    var photos: List<String> = ArrayList(),
    @SerializedName(value = "name", alternate = ["nickname"])
    var nickname: String = "",
    @SerializedName("real_nickname")
    var realNickname: String = "",
    var online: Boolean = false,
    @SerializedName("sex")
    var gender: Int = 0,
    var birthday: String = "",
    @SerializedName("lovewords")
    var introduction: String = "",
    var city: String = "",
    var distance: String = "",
    @SerializedName("loc")
    var location: Location? = null,
    var age: Int = 0,
    var height: Int = 0,
    var weight: Int = 0,
    var education: String = "",
    var income: String = "",
    var career: String = "",
    var hometown: String = "",
    var labels: Labels = Labels(),
    var greeted: Boolean = false, // 是否已经打过招呼
    var sessionId: String? = null,
    var role: Int? = 0,
    //国家码
    @SerializedName("register_cc")
    var registerCC: String = "",
    @SerializedName("friend")
    var isFriend: Boolean = false,
    @SerializedName("avatar_frame_v2")
    val avatarFrame: AnimationInfo? = null,

    //财富等级
    @SerializedName("wealth_level")
    val wealthLevel: String? = null,

    //用户道具
    @SerializedName("prop_info")
    val propInfo: PropInfo? = null,

    //vip信息
    @SerializedName("vip_info")
    var vipInfo: VipInfo? = null,
) : Parcelable {

    //是否是女生
    @delegate:Transient
    val isFemale: Boolean by lazy { this.gender == FEMALE }

    //国旗
    @delegate:Transient
    val countryUnicode: String? by lazy {
        // Computed once on first read and then cached, so later changes to registerCC are not
        // reflected; it is null when the table fails to load or no regionCode matches.
        AssetsUtil.loadCallingCodes()?.find { it.regionCode == registerCC }?.regionFlag
    }

    //国家名
    @delegate:Transient
    val countryName: String? by lazy {
        AssetsUtil.loadCallingCodes()?.find { it.regionCode == registerCC }?.regionName
    }


    //简单判断是否为vip
    fun isVip(): Boolean {
        return false
    }

    //用户的VIP 是否隐藏 “财富”标记
    fun isHideWealthLevel(): Boolean {
        // A user without vipInfo never hides the wealth mark.
        return vipInfo?.isHideWealthLevel() ?: false
    }

    //是否可直接聊天
    fun isChatDirect(): Boolean = if (greeted) true else {
        // A user who has been greeted can always chat directly; otherwise both conditions must
        // hold, for example online but with recommendChat() false gives false.
        online && ConfigCenter.recommendChat()
    }

    // Returns 0 because nothing written here is a file descriptor.
    override fun describeContents(): Int = 0
    // Fields are written in constructor order; createFromParcel reads them back by position, so
    // adding or moving a field here needs the same change there.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(userId)
        writeString(displayId)
        writeString(inviteCode)
        writeString(phone)
        writeString(avatar)
        writeStringList(photos)
        writeString(nickname)
        writeString(realNickname)
        writeInt(if (online) 1 else 0)
        writeInt(gender)
        writeString(birthday)
        writeString(introduction)
        writeString(city)
        writeString(distance)
        // The 1/0 flag tells the reader whether a Location follows.
        if (location == null) {
            writeInt(0)
        } else {
            writeInt(1)
            location!!.writeToParcel(this, flags)
        }
        writeInt(age)
        writeInt(height)
        writeInt(weight)
        writeString(education)
        writeString(income)
        writeString(career)
        writeString(hometown)
        // Labels is non-null, so it is written with no presence flag.
        labels.writeToParcel(this, flags)
        writeInt(if (greeted) 1 else 0)
        writeString(sessionId)
        // A nullable Int takes two ints: role 3 is written as 1, 3 and null as a single 0.
        role.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(it)
            }
        }
        writeString(registerCC)
        writeInt(if (isFriend) 1 else 0)

        avatarFrame.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }

        // writeString accepts null, so wealthLevel needs no flag.
        writeString(wealthLevel)
        propInfo.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }

        vipInfo.let {
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }
        }
    }

    companion object {

        /**
         * This is the gender code that isFemale compares against.
         */
        const val FEMALE = 2

        /** The lazy [isFemale] read as a function (its accessor's compiled form). */
        @JvmStatic
        fun checkFemale(user: UserInfo): Boolean = user.isFemale

        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel) = parcel.run {
                // Each read consumes the next value in the stream, so one mismatch shifts every
                // later field. The `!!` reads throw if a non-null field was written as null.
                // PropInfo's creator comes from kotlinx.parcelize.
                UserInfo(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    createStringArrayList()!!,
                    readString()!!,
                    readString()!!,
                    readInt() != 0,
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    if (readInt() == 0) null else Location.CREATOR.createFromParcel(this),
                    readInt(),
                    readInt(),
                    readInt(),
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    Labels.CREATOR.createFromParcel(this),
                    readInt() != 0,
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString()!!,
                    readInt() != 0,
                    if (readInt() == 0) null else AnimationInfo.CREATOR.createFromParcel(this),
                    readString(),
                    if (readInt() == 0) null else kotlinx.parcelize.parcelableCreator<PropInfo>().createFromParcel(this),
                    if (readInt() == 0) null else VipInfo.CREATOR.createFromParcel(this)
                )
            }

            // Gives the framework an array of the requested size, with every slot empty.
            override fun newArray(size: Int) = arrayOfNulls<UserInfo?>(size)
        }


        fun isOfficialId(userId: String) = CommonUtils.isReservedUid(userId)

        /**
         * The id counts as a visitor only when it parses to exactly 2, so "2" matches and "20"
         * does not.
         */
        fun isVisitor(userId: String) = ResourceUtils.parseLongSafe(userId) == 2L

        /**
         * Input is hidden for any id that is either official or a visitor.
         */
        fun isNeedHideInput(userId: String) = isOfficialId(userId) || isVisitor(userId)

    }

}
