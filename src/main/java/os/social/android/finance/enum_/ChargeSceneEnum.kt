/*
 * Describes an entry point as a pair of from and scene strings plus an int condition, with
 * optional BannerInputParams attached. The companion object holds ready-made instances for the
 * chat, gift, call, voice room, family, profile, mine and home banner points. writeToParcel and
 * ChargeSceneEnumCreator move an instance through a Parcel. Both sides must keep the same field
 * order and the same 0/1 marker in front of the nested banner parameters.
 */
package os.social.android.finance.enum_

import android.os.Parcel
import android.os.Parcelable

import os.social.android.finance.bean.BannerInputParams

/**
 * Data-class equality covers all four properties, so two instances with the same from and scene
 * are unequal when condition or bannerInputParams differ.
 */
data class ChargeSceneEnum(
    val from: String,
    val scene: String,
    var condition: Int = 0,
    var bannerInputParams: BannerInputParams? = null,
) : Parcelable {

    /**
     * The presets are single shared objects, and condition and bannerInputParams are var.
     * Assigning either one on a preset changes it for every reader of that preset, while copy()
     * gives a separate instance.
     */
    companion object {

        @JvmField
        val SCENE_NONE = ChargeSceneEnum(
            from = "none",
            scene = "none",
            condition = 1
        )

        /**
         * In the presets, condition is always 0 or 1. This instance and SCENE_1V1_CHAT_PASSIVE
         * differ only in that value.
         */
        @JvmField
        val SCENE_1V1_CHAT_ACTIVE = ChargeSceneEnum(
            from = "chat_page",
            scene = "1v1_private_chat",
            condition = 1
        )

        @JvmField
        val SCENE_1V1_CHAT_PASSIVE = ChargeSceneEnum(
            from = "chat_page",
            scene = "1v1_private_chat",
            condition = 0
        )

        @JvmField
        val SCENE_1V1_HOME_CHAT = ChargeSceneEnum(
            from = "chat_page",
            scene = "homepage_chat",
            condition = 0
        )


        @JvmField
        val SCENE_1V1_GIFT_ACTIVE = ChargeSceneEnum(
            from = "chat_page",
            scene = "1v1_gift_giving",
            condition = 1
        )

        @JvmField
        val SCENE_1V1_GIFT_PASSIVE = ChargeSceneEnum(
            from = "chat_page",
            scene = "1v1_gift_giving",
            condition = 0
        )

        @JvmField
        val SCENE_1V1_PENDANT = ChargeSceneEnum(
            from = "chat_page",
            scene = "first_charge_pendant",
            condition = 1
        )

        val SCENE_1V1_SESSION_PENDANT = ChargeSceneEnum(
            from = "message_list_page",
            scene = "first_charge_pendant",
            condition = 1
        )

        @JvmField
        val SCENE_AUDIO_ROOM_PENDANT = ChargeSceneEnum(
            from = "microom",
            scene = "first_charge_pendant",
            condition = 1
        )

        @JvmField
        val SCENE_AUDIO_ROOM_GIFT_ACTIVE = ChargeSceneEnum(
            from = "microom",
            scene = "gift_giving_in_the_voice_room",
            condition = 1
        )

        @JvmField
        val SCENE_AUDIO_ROOM_GIFT_PASSIVE = ChargeSceneEnum(
            from = "microom",
            scene = "gift_giving_in_the_voice_room",
            condition = 0
        )

        @JvmField
        val SCENE_AUDIO_ROOM_RED_PACKET_ACTIVE = ChargeSceneEnum(
            from = "microom",
            scene = "Voice_Room_Red_Envelope",
            condition = 1
        )

        @JvmField
        val SCENE_AUDIO_ROOM_RED_PACKET_PASSIVE = ChargeSceneEnum(
            from = "microom",
            scene = "Voice_Room_Red_Envelope",
            condition = 0
        )

        @JvmField
        val SCENE_OTHER_PASSIVE = ChargeSceneEnum(
            from = "other",
            scene = "default",
            condition = 0
        )

        @JvmField
        val SCENE_FAMILY_GIFT_ACTIVE = ChargeSceneEnum(
            from = "family_chat_page",
            scene = "family_gift_giving",
            condition = 1
        )
        @JvmField
        val SCENE_FAMILY_GIFT_PASSIVE = ChargeSceneEnum(
            from = "family_chat_page",
            scene = "family_gift_giving",
            condition = 0
        )

        @JvmField
        val SCENE_FAMILY_CREATE = ChargeSceneEnum(
            from = "family_chat_page",
            scene = "create_a_family",
            condition = 0
        )
        @JvmField
        val SCENE_FAMILY_PENDANT = ChargeSceneEnum(
            from = "family_chat_page",
            scene = "first_charge_pendant",
            condition = 1
        )

        // 1v1 通话
        @JvmField
        val SCENE_1V1_VOICE_CALL_INVITE = ChargeSceneEnum(
            from = "chat_page",
            scene = "1v1_initiates_audio_and_video",
            condition = 0
        )
        @JvmField
        val SCENE_GUEST_PROFILE_VOICE_CALL_INVITE = ChargeSceneEnum(
            from = "guest_user_profile_page",
            scene = "1v1_initiates_audio_and_video",
            condition = 0
        )
        @JvmField
        val SCENE_VOICE_CALL_ANSWER = ChargeSceneEnum(
            from = "voicecall_page",
            scene = "1v1_answer_audio_and_video",
            condition = 0
        )
        @JvmField
        val SCENE_VOICE_CALLING = ChargeSceneEnum(
            from = "voicecall_page",
            scene = "Insufficient_Balance_During_Audio_Process",
            condition = 1
        )
        @JvmField
        val SCENE_VIDEO_CALL_INVITE = ChargeSceneEnum(
            from = "videocall_page",
            scene = "1v1_initiates_audio_and_video",
            condition = 0
        )
        @JvmField
        val SCENE_VIDEO_CALL_ANSWER = ChargeSceneEnum(
            from = "videocall_page",
            scene = "1v1_answer_audio_and_video",
            condition = 0
        )
        @JvmField
        val SCENE_VIDEO_CALLING = ChargeSceneEnum(
            from = "videocall_page",
            scene = "Insufficient_Balance_During_Video_Process",
            condition = 1
        )

        val SCENE_MAIN_PROFILE_ACCOST = ChargeSceneEnum(
            from = "main_user_profile_page",
            scene = "personal_profile_page_chat_up",
            condition = 0
        )

        @JvmField
        val SCENE_PROFILE_GUEST_ACCOST = ChargeSceneEnum(
            from = "guest_user_profile_page",
            scene = "personal_profile_page_chat_up",
            condition = 0
        )

        @JvmField
        val SCENE_MINE = ChargeSceneEnum(
            from = "my_information",
            scene = "default",
            condition = 1
        )

        @JvmField
        val SCENE_VIDEO_RECHARGE_WAIT = ChargeSceneEnum(
            from = "videocall_page",
            scene = "videochat_waiting_recharge",
            condition = 0
        )

        /**
         * This shares its scene string with SCENE_VIDEO_RECHARGE_WAIT and is told apart only by
         * from.
         */
        @JvmField
        val SCENE_AUDIO_RECHARGE_WAIT =  ChargeSceneEnum(
            from = "voicecall_page",
            scene = "videochat_waiting_recharge",
            condition = 0
        )

        @JvmField
        val SCENE_HOME_BANNER = ChargeSceneEnum(
            from = "home_page",
            scene = "home_page_bottom_banner",
            condition = 1
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ChargeSceneEnum> = ChargeSceneEnumCreator()
    }

    class ChargeSceneEnumCreator : Parcelable.Creator<ChargeSceneEnum> {
        /**
         * The reads follow writeToParcel: from, scene, condition, then a marker int. For example,
         * a marker of 0 yields bannerInputParams = null. A marker of 1 makes
         * BannerInputParams.CREATOR read its int and three strings from the same parcel, at the
         * position right after the marker.
         */
        override fun createFromParcel(source: Parcel): ChargeSceneEnum {
            return ChargeSceneEnum(
                from = source.readString()!!,
                scene = source.readString()!!,
                condition = source.readInt(),
                bannerInputParams = if (source.readInt() == 0) null else BannerInputParams.CREATOR.createFromParcel(
                    source
                )
            )
        }

        /**
         * Array slots start as null. Parcel fills them when it reads a typed array.
         */
        override fun newArray(size: Int): Array<ChargeSceneEnum?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The two !! reads in createFromParcel depend on from and scene being non-null properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(from)
        dest.writeString(scene)
        dest.writeInt(condition)
        // Writes 1 and then the nested fields when banner parameters exist. The let block ends
        // with a Unit call, so its result is never null, and the elvis branch writes 0 only when
        // bannerInputParams is null.
        bannerInputParams?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}
