/*
 * Holds one user's account and profile data. Gson fills it from JSON using the @SerializedName
 * keys, and it is passed between Android components through a hand-written Parcelable.
 * writeToParcel writes every constructor field in a fixed order, and Creator.createFromParcel
 * reads them back in exactly that order. Each nullable object is preceded by an int flag. A
 * secondary constructor builds a partial copy of another profile, and a few derived flags read
 * gender, vipInfo and the signed-in user id.
 */
package os.social.android.request.data.user

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import os.social.android.account.AccountCenter

/**
 * Because this is a data class, equals, hashCode and copy cover only these constructor properties.
 * The parameter order matters because createFromParcel passes all 38 values by position.
 */
data class AccountInfo(
    // id 唯一，用户id
    @SerializedName("userid") var userId: String = "",
    @SerializedName("nid") var displayId: String = "",
    @SerializedName("usercode") var inviteCode: String = "",
    @SerializedName("phoneno") var phone: String = "",
    // 头像信息
    var avatar: Photo = Photo(),
    // 头像旁语音
    @SerializedName("sign_voice") var signVoice: SignVoice = SignVoice(),
    // 头像 框
    @SerializedName("avatar_frame") val avatarFrame: String = "",
    // 照片墙列表
    var photos: MutableList<Photo> = mutableListOf(),
    // 昵称
    var nickname: String = "",
    // 真实昵称
    @SerializedName("real_nickname") var realNickname: String = "",
    // 是否在线
    var online: Boolean = false,
    // 用户性别
    @SerializedName("sex") var gender: Int = 0,
    // 生日
    var birthday: String = "",
    // 一句话介绍
    @SerializedName("lovewords") var introduction: String = "",
    // 城市
    var city: String = "",
    // 经纬度
    @SerializedName("loc") var location: Location? = null,
    // 收入
    var income: IdPair = IdPair(),
    // 籍贯 hometown
    var hometown: IdPair = IdPair(),
    // tag
    var labels: Labels = Labels(),
    @SerializedName("inviter") var invited: Boolean = false,
    @SerializedName("register") var registerTime: Int = 0,
    // 我的邀请码
    @SerializedName("icode") var invitationCode: String = "",
    var greeted: Boolean = false,
    // 账号登录方式
    @SerializedName("access_mode") var accessMode: String = "",
    var email: String = "",
    // 上次在线时间
    var lastOnlineTime: String = "",
    // 工作
    var career: String = "",
    var secret: String = "",
    // 身高
    var height: Int = 0,
    // 体重
    var weight: Int = 0,
    // 教育程度
    var education: String = "",
    var language: String = "",
    // 年龄
    var age: Int = 0,
    // 国家
    @SerializedName("country_code") var countryCode: String = "",
    // 头像修改次数
    @SerializedName("avatar_change_count") var changeCount: Int = 0,
    // 国家区域
    var region: String = "",
    @SerializedName("wealth_level") var wealthLevel: String? = null,
    @SerializedName("vip_info") var vipInfo: VipInfo? = null
) : Parcelable {

    // This is true only for gender 2. The default 0 and male 1 both give false.
    val isFemale: Boolean
        get() = (gender == GENDER_FEMALE)

    // True only when userId is not the signed-in account and vipInfo asks to hide. A null vipInfo gives
    // false.
    val isHideWealthLevel: Boolean
        get() = AccountCenter.userId != userId &&
            vipInfo?.isHideWealthLevel() == true

    // This is false when vipInfo is null or is_vip is not true.
    val isVip: Boolean
        get() = vipInfo?.is_vip == true

    // 仅复制部分资料字段，其余保持默认值
    constructor(profile: AccountInfo?) : this() {
        // Only the fields assigned below are taken from profile. Others such as realNickname, age,
        // email, vipInfo and avatarFrame keep their defaults. A null profile yields an all-default
        // object.
        userId = profile?.userId ?: ""
        displayId = profile?.displayId ?: ""
        inviteCode = profile?.inviteCode ?: ""
        phone = profile?.phone ?: ""
        avatar = profile?.avatar ?: Photo()
        signVoice = profile?.signVoice ?: SignVoice()
        // This assigns the same list reference, so adding or removing photos through either object
        // changes both.
        photos = profile?.photos ?: mutableListOf()
        nickname = profile?.nickname ?: ""
        // Comparing with true turns a null profile into false.
        online = profile?.online == true
        gender = profile?.gender ?: 0
        birthday = profile?.birthday ?: ""
        introduction = profile?.introduction ?: ""
        city = profile?.city ?: ""
        // Unlike the primary default of null, this always stores a Location, even for a null
        // profile. writeToParcel will therefore write flag 1 for it.
        location = profile?.location ?: Location()
        height = profile?.height ?: 0
        education = profile?.education ?: ""
        income = profile?.income ?: IdPair()
        career = profile?.career ?: ""
        hometown = profile?.hometown ?: IdPair()
        labels = profile?.labels ?: Labels()
    }

    companion object {

        // 性别
        const val GENDER_MALE = 1 // 男
        const val GENDER_FEMALE = 2 // 女

        /**
         * These codes are compared against accessMode, which holds the server's login-mode string.
         */
        const val ACCESS_MODE_PHONE = "105"
        const val ACCESS_MODE_GOOGLE = "32"
        const val ACCESS_MODE_UNKNOWN = "33"
        /**
         * These are server-side field keys. They match the JSON names, so FIELD_INTRODUCTION is
         * "lovewords", the key of introduction, and not "introduction".
         */
        const val FIELD_NICKNAME = "nickname"
        const val FIELD_INTRODUCTION = "lovewords"
        const val FIELD_AVATAR = "avatar"
        const val FIELD_BIRTHDAY = "birthday"
        const val FIELD_HEIGHT = "height"
        const val FIELD_WEIGHT = "weight"
        const val FIELD_LANGUAGE = "language"
        const val FIELD_SECRET = "secret"
        const val FIELD_CAREER = "career"
        const val FIELD_EDUCATION = "education"
        const val FIELD_INCOME = "income"

        @JvmField
        val CREATOR: Parcelable.Creator<AccountInfo> = Creator()
    }

    class Creator : Parcelable.Creator<AccountInfo> {

        override fun createFromParcel(parcel: Parcel): AccountInfo {
            // Every read must mirror writeToParcel in order and type, or all later fields shift.
            // The `!!` on a string read throws if that slot holds null.
            val userId = parcel.readString()!!
            val displayId = parcel.readString()!!
            val inviteCode = parcel.readString()!!
            val phone = parcel.readString()!!
            // Photo and SignVoice are written with no null flag, so they are read back
            // unconditionally here.
            val avatar = kotlinx.parcelize.parcelableCreator<Photo>().createFromParcel(parcel)
            val signVoice = kotlinx.parcelize.parcelableCreator<SignVoice>().createFromParcel(parcel)
            val avatarFrame = parcel.readString()!!
            // The list is stored as a count followed by that many Photo records. For example, two
            // photos give int 2 and then two records. A count of 0 gives an empty list.
            val size = parcel.readInt()
            val photos = ArrayList<Photo>(size)
            repeat(size) {
                photos.add(kotlinx.parcelize.parcelableCreator<Photo>().createFromParcel(parcel))
            }
            val nickname = parcel.readString()!!
            val realNickname = parcel.readString()!!
            val online = parcel.readInt() != 0
            val gender = parcel.readInt()
            val birthday = parcel.readString()!!
            val introduction = parcel.readString()!!
            val city = parcel.readString()!!
            // Flag 0 means the writer had a null location, so no Location record follows.
            val isLocationEmpty = (parcel.readInt() == 0)
            val location = if (isLocationEmpty) null else Location.CREATOR.createFromParcel(parcel)
            val income = IdPair.CREATOR.createFromParcel(parcel)
            val hometown = IdPair.CREATOR.createFromParcel(parcel)
            val labels = Labels.CREATOR.createFromParcel(parcel)
            val invited = parcel.readInt() != 0
            val registerTime = parcel.readInt()
            val invitationCode = parcel.readString()!!
            val greeted = parcel.readInt() != 0
            val accessMode = parcel.readString()!!
            val email = parcel.readString()!!
            val lastOnlineTime = parcel.readString()!!
            val career = parcel.readString()!!
            val secret = parcel.readString()!!
            val height = parcel.readInt()
            val weight = parcel.readInt()
            val education = parcel.readString()!!
            val language = parcel.readString()!!
            val age = parcel.readInt()
            val countryCode = parcel.readString()!!
            val changeCount = parcel.readInt()
            val region = parcel.readString()!!
            // wealthLevel is the one nullable string, so it is read without `!!`.
            val wealthLevel = parcel.readString()
            val isVipInfoEmpty = (parcel.readInt() == 0)
            val vipInfo = if (isVipInfoEmpty) null else VipInfo.CREATOR.createFromParcel(parcel)
            // The arguments are positional and follow the primary constructor order exactly.
            return AccountInfo(
                userId, displayId, inviteCode, phone, avatar, signVoice, avatarFrame, photos, nickname,
                realNickname, online, gender, birthday, introduction, city, location, income, hometown, labels,
                invited, registerTime, invitationCode, greeted, accessMode, email, lastOnlineTime, career, secret,
                height, weight, education, language, age, countryCode, changeCount, region, wealthLevel, vipInfo
            )
        }

        /**
         * This returns an array of the requested size filled with nulls, as Parcelable.Creator
         * expects.
         */
        override fun newArray(size: Int): Array<AccountInfo?> {
            return arrayOfNulls(size)
        }
    }

    // 0 reports that no file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the wire format that createFromParcel depends on. Adding, removing
    // or moving a field requires the same change in both methods.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        dest.writeString(displayId)
        dest.writeString(inviteCode)
        dest.writeString(phone)
        avatar.writeToParcel(dest, flags)
        signVoice.writeToParcel(dest, flags)
        dest.writeString(avatarFrame)
        val size = photos.size
        dest.writeInt(size)
        photos.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(nickname)
        dest.writeString(realNickname)
        // Booleans are stored as 1 or 0, and the reader treats any non-zero value as true.
        dest.writeInt(if (online) 1 else 0)
        dest.writeInt(gender)
        dest.writeString(birthday)
        dest.writeString(introduction)
        dest.writeString(city)
        val isLocationNull = (location == null)
        // 1 means a Location record follows. The reader checks this flag before it reads one.
        dest.writeInt(if (isLocationNull) 0 else 1)
        location?.writeToParcel(dest, flags)
        income.writeToParcel(dest, flags)
        hometown.writeToParcel(dest, flags)
        labels.writeToParcel(dest, flags)
        dest.writeInt(if (invited) 1 else 0)
        dest.writeInt(registerTime)
        dest.writeString(invitationCode)
        dest.writeInt(if (greeted) 1 else 0)
        dest.writeString(accessMode)
        dest.writeString(email)
        dest.writeString(lastOnlineTime)
        dest.writeString(career)
        dest.writeString(secret)
        dest.writeInt(height)
        dest.writeInt(weight)
        dest.writeString(education)
        dest.writeString(language)
        dest.writeInt(age)
        dest.writeString(countryCode)
        dest.writeInt(changeCount)
        dest.writeString(region)
        // This may write null, which the reader accepts for this field only.
        dest.writeString(wealthLevel)
        val isVipInfoNull = (vipInfo == null)
        // This uses the same flag scheme as location: 0 is written alone, and 1 is followed by the
        // VipInfo record.
        dest.writeInt(if (isVipInfoNull) 0 else 1)
        vipInfo?.writeToParcel(dest, flags)
    }
}
