/*
 * Models one gift or backpack item as Gson reads it from JSON (the SerializedName keys map server
 * names onto these properties) and carries it between Android components as a Parcelable. The
 * nested AnimationStyle and DisplayInfo types follow the same pattern, and GiftInfo writes them
 * inline into its own parcel. A continue-send id ties repeated sends of a small gift together:
 * createLocalSendIdIfNeed makes and registers it, and resetLocalSendId drops its ComboCache entry
 * and clears it. writeToParcel and Creator.createFromParcel must handle fields in exactly the same
 * order, or every later field is read from the wrong bytes.
 */
package os.social.android.request.data.giftknapsack

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import gift.combo.ComboCache
import gift.combo.ComboTypeRegistry
import com.google.gson.annotations.SerializedName
import os.social.android.account.AccountCenter
import os.social.android.family.gift.data.FamilyChatGift
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.Md5Utils

/**
 * The icon field accepts either the "icon" or the "icon_url" JSON key, and price and number come
 * from "coin" and "amount".
 */
data class GiftInfo(
        val id: String = "",
        val name: String = "",
        @field:SerializedName(value = "icon", alternate = ["icon_url"])
        var icon: String = "",
        @SerializedName("coin")
        val price: Int = 0,
        @SerializedName("amount")
        var number: Int = 0,
        @SerializedName("amounts")
        val numbers: List<Int> = emptyList(),
        @SerializedName("show_data")
        val displayInfo: DisplayInfo = DisplayInfo(),
        @SerializedName("style")
        var animationStyle: AnimationStyle = AnimationStyle(),
        @SerializedName("banner")
        val bannerInfo: GiftBannerInfo? = null,
        @SerializedName("fromMember")
        var sender: UserInfo? = null,
        @SerializedName("toMembers")
        var receivers: List<UserInfo> = emptyList(),
        @SerializedName("item_type")
        val itemType: Int = ITEM_TYPE_NONE,
        @SerializedName("router_url")
        val routerUrl: String = "",
        @SerializedName("show_prise")
        var showPrise: Boolean? = false,
        @SerializedName("left_sub_coin")
        val leftTagUrl: String = "",
        @SerializedName("left_sub_coin_start")
        val leftTagStartTime: String = "",
        @SerializedName("left_sub_coin_end")
        val leftTagEndTime: String = "",
        @SerializedName("right_sub_coin")
        val rightTagUrl: String = "",
        @SerializedName("right_sub_coin_start")
        val rightTagStartTime: String = "",
        @SerializedName("right_sub_coin_end")
        val rightTagEndTime: String = "",
        var localGreetType: Int = LOCAL_PRISE_TYPE_NOTHING,
        var isBagGift: Boolean = false,
        @SerializedName("item_id")
        val bagGiftId: String = "",
        @SerializedName("item_num")
        var bagGiftNumber: String = "",
        @SerializedName("et")
        val expiredTime: String = "",
        @SerializedName("wealth_level_limit")
        val wealthLevelThreshold: Int = 0,
        @SerializedName("continue_send_id")
        var continueSendId: String? = null,
        var localComboNumber: Long = 0,
        var localResumeFrom: Int = SEND_FROM_DEFAULT,
        var localSendButtonFrom: Int = SEND_FROM_DEFAULT,
        var localMessageId: String = "") : Parcelable {

    // The id and bagGiftId are joined with no separator. For example, id "12" with bagGiftId "7"
    // gives "127", and a plain gift with an empty bagGiftId gives just "12".
    val uniqueId: String
        get() = id + bagGiftId

    // Preloading is needed only for PAG animations (type 1) that actually carry a non-empty url.
    fun isNeedPreload() = animationStyle.type == AnimationStyle.TYPE_PAG && !TextUtils.isEmpty(animationStyle.url)
    // When sender is null the right side is null, so this is true only if AccountCenter.userId is
    // also null.
    fun isSelf() = AccountCenter.userId == sender?.userId

    // Only gifts whose AnimationStyle type is TYPE_NORMAL (0) can be sent repeatedly as a combo.
    fun isSupportContinueSend() = isSmallGift()
    // This is false only for red packets (2), greet cards (100) and chat cards (101), and true for
    // every other item type, including ITEM_TYPE_NONE (0) and ITEM_TYPE_GIFT (1).
    fun isSupportSendButton() = itemType != ITEM_TYPE_RED_PACKET &&
            itemType != ITEM_TYPE_GREET_CARD &&
            itemType != ITEM_TYPE_CHAT_CARD

    // An existing non-empty id is kept, so repeated calls reuse one id until resetLocalSendId
    // empties it. A new id is registered in ComboTypeRegistry with type 0.
    fun createLocalSendIdIfNeed() {
        if (isSupportContinueSend() && TextUtils.isEmpty(continueSendId)) {
            continueSendId = createContinueId()
            // Md5Utils.md5 returns a nullable String, so the registry is updated only when hashing
            // produced a value.
            if (continueSendId != null) {
                ComboTypeRegistry.putType(0, continueSendId!!)
            }
        }
    }

    // The hashed input combines the current user id with System.nanoTime, so it differs with the
    // moment of the call.
    private fun createContinueId(): String? {
        return Md5Utils.md5("${AccountCenter.userId}_${System.nanoTime()}")
    }

    // The id is set to "" rather than null, and TextUtils.isEmpty treats both the same, so the
    // next createLocalSendIdIfNeed call creates a fresh id.
    fun resetLocalSendId() {
        if (!TextUtils.isEmpty(continueSendId)) {
            continueSendId?.let {
                ComboCache.remove(it)
            }
        }
        continueSendId = ""
    }

    private fun isSmallGift() = animationStyle.isSmallGift()

    // Only the first receiver is carried over, so an empty receivers list gives a null receiver.
    // Price, tags, bag fields and the local fields are not part of the result.
    fun toFamilyChatGift() = FamilyChatGift(
            id = id,
            name = name,
            icon = icon,
            amount = number,
            numbers = numbers,
            animationStyle = animationStyle,
            sender = sender,
            receiver = receivers.firstOrNull())

    // The JSON key "show_type" fills type, where 0 means a normal small gift and 1 means a PAG
    // animation.
    data class AnimationStyle(
            val key: String = "",
            @SerializedName("show_type")
            val type: Int = 0,
            val url: String = "") : Parcelable {

        fun isSmallGift() = type == TYPE_NORMAL

        // The order key, type, url is the order Creator.createFromParcel reads back.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeInt(type)
            dest.writeString(url)
        }

        override fun describeContents() = 0

        companion object {

            const val TYPE_NORMAL = 0
            const val TYPE_PAG = 1

            @JvmField
            val CREATOR: Parcelable.Creator<AnimationStyle> = Creator()
        }

        class Creator : Parcelable.Creator<AnimationStyle> {

            /**
             * The non-null assertions hold because writeToParcel only ever writes non-null strings
             * for these fields.
             */
            override fun createFromParcel(source: Parcel) = AnimationStyle(
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<AnimationStyle>(size)
        }
    }

    // The "icon", "ad_icon" and "skip_url" keys map onto tag, banner and bannerUrl. The three
    // strings are parcelled in that order.
    data class DisplayInfo(
            @SerializedName("icon")
            val tag: String = "",
            @field:SerializedName("ad_icon")
            val banner: String = "",
            @field:SerializedName("skip_url")
            val bannerUrl: String = ""
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(tag)
            dest.writeString(banner)
            dest.writeString(bannerUrl)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<DisplayInfo> = Creator()
        }

        class Creator : Parcelable.Creator<DisplayInfo> {
            /**
             * The reads mirror writeToParcel's order: tag, banner, bannerUrl.
             */
            override fun createFromParcel(source: Parcel) = DisplayInfo(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<DisplayInfo>(size)
        }
    }

    // Each nullable value is preceded by an int flag, 0 for absent and 1 for present.
    // Creator.createFromParcel checks that flag before it reads the value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(icon)
        dest.writeInt(price)
        dest.writeInt(number)
        // Lists are written as their size followed by the elements
        dest.writeInt(numbers.size)
        numbers.forEach(dest::writeInt)
        // The nested objects are written inline, with no length or flag, so the reader must call
        // their creators at this same position.
        displayInfo.writeToParcel(dest, flags)
        animationStyle.writeToParcel(dest, flags)
        if (bannerInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bannerInfo.writeToParcel(dest, flags)
        }
        if (sender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The non-null assertion is needed because sender is a mutable property, which Kotlin
            // cannot smart-cast after the null check.
            sender!!.writeToParcel(dest, flags)
        }
        dest.writeInt(receivers.size)
        receivers.forEach { it -> it.writeToParcel(dest, flags) }
        dest.writeInt(itemType)
        dest.writeString(routerUrl)
        // A null showPrise writes only 0. True writes 1 then 1, and false writes 1 then 0, so all
        // three states survive the round trip.
        if (showPrise == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showPrise!!) 1 else 0)
        }
        dest.writeString(leftTagUrl)
        dest.writeString(leftTagStartTime)
        dest.writeString(leftTagEndTime)
        dest.writeString(rightTagUrl)
        dest.writeString(rightTagStartTime)
        dest.writeString(rightTagEndTime)
        dest.writeInt(localGreetType)
        dest.writeInt(if (isBagGift) 1 else 0)
        dest.writeString(bagGiftId)
        dest.writeString(bagGiftNumber)
        dest.writeString(expiredTime)
        dest.writeInt(wealthLevelThreshold)
        // continueSendId may be null here, and writeString accepts null, so no presence flag is
        // written for it.
        dest.writeString(continueSendId)
        dest.writeLong(localComboNumber)
        dest.writeInt(localResumeFrom)
        dest.writeInt(localSendButtonFrom)
        dest.writeString(localMessageId)
    }

    override fun describeContents() = 0

    companion object {

        const val SCENE_NORMAL = "1v1"
        const val SCENE_AUDIO_ROOM = "group"
        const val SCENE_LINE = "call"

        /**
         * These are the codes for the JSON "item_type" field, which defaults to ITEM_TYPE_NONE
         * (0).
         */
        const val ITEM_TYPE_GIFT = 1
        const val ITEM_TYPE_RED_PACKET = 2
        const val ITEM_TYPE_NONE = 0
        const val ITEM_TYPE_GREET_CARD = 100
        const val ITEM_TYPE_CHAT_CARD = 101

        /**
         * These are the values for localGreetType, which defaults to LOCAL_PRISE_TYPE_NOTHING (0).
         */
        const val LOCAL_PRISE_TYPE_NOTHING = 0
        const val LOCAL_PRISE_TYPE_GREET = 1
        const val LOCAL_PRISE_TYPE_ADD = 2

        /**
         * These are the values for localResumeFrom and localSendButtonFrom, which both default to
         * SEND_FROM_DEFAULT (0).
         */
        const val SEND_FROM_GIFT_PANEL = 1
        const val SEND_FROM_DEFAULT = 0
        const val SEND_FROM_GIFT_AUDIO_ROOM = 2

        @JvmField
        val CREATOR: Parcelable.Creator<GiftInfo> = Creator()
    }

    class Creator : Parcelable.Creator<GiftInfo> {

        /**
         * Each read mirrors one write in writeToParcel. Adding or reordering a field means
         * changing both methods the same way.
         */
        override fun createFromParcel(source: Parcel): GiftInfo {
            val id = source.readString()!!
            val name = source.readString()!!
            val icon = source.readString()!!
            val price = source.readInt()
            val number = source.readInt()
            // The count comes first, then that many ints. For example, a parcel holding 3, 1, 10,
            // 99 yields the list [1, 10, 99].
            val numbers = List(source.readInt()) { source.readInt() }
            val displayInfo = DisplayInfo.CREATOR.createFromParcel(source)
            val animationStyle = AnimationStyle.CREATOR.createFromParcel(source)
            // A flag of 0 means bannerInfo was null, so no GiftBannerInfo bytes follow and the
            // reader moves on to the sender flag.
            val bannerInfo = if (source.readInt() == 0) null else GiftBannerInfo.CREATOR.createFromParcel(source)
            val sender = if (source.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(source)
            val receivers = MutableList(source.readInt()) { UserInfo.CREATOR.createFromParcel(source) }
            val itemType = source.readInt()
            val routerUrl = source.readString()!!
            // This reads the presence flag and then, only if it is non-zero, the boolean int. A
            // non-zero second int gives true.
            val showPrise = if (source.readInt() == 0) null else source.readInt() != 0
            val leftTagUrl = source.readString()!!
            val leftTagStartTime = source.readString()!!
            val leftTagEndTime = source.readString()!!
            val rightTagUrl = source.readString()!!
            val rightTagStartTime = source.readString()!!
            val rightTagEndTime = source.readString()!!
            val localGreetType = source.readInt()
            val isBagGift = source.readInt() != 0
            val bagGiftId = source.readString()!!
            val bagGiftNumber = source.readString()!!
            val expiredTime = source.readString()!!
            val wealthLevelThreshold = source.readInt()
            // There is no non-null assertion here because continueSendId may have been written as
            // null.
            val continueSendId = source.readString()
            val localComboNumber = source.readLong()
            val localResumeFrom = source.readInt()
            val localSendButtonFrom = source.readInt()
            val localMessageId = source.readString()!!
            // The arguments are positional, so their order must match the primary constructor's
            // parameter order.
            return GiftInfo(id, name, icon, price, number, numbers, displayInfo, animationStyle, bannerInfo, sender,
                    receivers, itemType, routerUrl, showPrise, leftTagUrl, leftTagStartTime, leftTagEndTime,
                    rightTagUrl, rightTagStartTime, rightTagEndTime, localGreetType, isBagGift, bagGiftId, bagGiftNumber,
                    expiredTime, wealthLevelThreshold, continueSendId, localComboNumber, localResumeFrom,
                    localSendButtonFrom, localMessageId)
        }

        /**
         * Parcelable arrays start out filled with nulls, and the framework fills them element by
         * element.
         */
        override fun newArray(size: Int) = arrayOfNulls<GiftInfo>(size)
    }
}
