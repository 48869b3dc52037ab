/*
 * Acts as a no-argument function whose result depends on the index fixed at construction. It can
 * return new delegates, services and repositories, per-user cache key strings or a flag, or run a
 * side effect that returns Unit. Nothing is cached, so each invoke of a constructor branch makes a
 * fresh object, and callers must cast the Any? result to the type their index yields. Any index
 * outside 0 to 22 yields a new RoomRequests.
 */
package app.family.chat

import family.chat.item.ImageSentChatDelegate

import family.chat.item.TipsMessageBinder

import family.chat.item.FamilyChatMultiItemDelegate

import family.chat.item.NewMessageChatDelegate

import androidx.media3.exoplayer.util.EventLogger
import app.cylara.api.RoomRequests
import app.chat2.ChatService
import app.family.AppUtils
import feed.FeedPager
import app.network.ClientFactory
import app.call.network.CallApi
import app.background.MMKVHolder
import app.log.AppLog
import userapi.ProfileService
import io.agora.beautyapi.bytedance.common.ByteDanceBeautySDK
import os.sdk.pay.thirdpay.google.GoogleBillingManager
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.chat.deep_chat.DeepChatRewardSecondDialog
import os.social.android.family.data.FamilyChatItemViewType
import os.social.android.family.domain.FamilyManager
import os.social.android.moments.api.MomentsRepository
import os.social.android.utils.MediaManager

/**
 * 按索引创建对应对象或执行对应操作
 */
class AppDependencyFactory(val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> NewMessageChatDelegate()
            1 -> FamilyChatMultiItemDelegate(0)
            2 -> TipsMessageBinder()
            3 -> ImageSentChatDelegate()
            4 -> MediaManager.run { EventLogger() }
            5 -> GoogleBillingManager()
            // The keys read AccountCenter.userId at call time; for user 42 this gives
            // "cache_key_family_config_42".
            6 -> "cache_key_family_config_${AccountCenter.userId}"
            7 -> "cache_key_family_chat_my_new_gift_received_time_${AccountCenter.userId}"
            8 -> "cache_key_my_family_info_${AccountCenter.userId}"
            // Comparing with true turns a null dndMode into false.
            9 -> FamilyManager.run { dndMode == true }
            10 -> ClientFactory.createService(CallApi::class.java)
            11 -> ChatService()
            12 -> Unit
            13 -> MomentsRepository()
            14 -> FeedPager()
            15 -> MomentsRepository()
            16 -> AppUtils()
            17 -> AccountViewModel()
            // Opens the store by id on every call.
            18 -> MMKVHolder.openMmkvById("cache_private_chat")
            19 -> ProfileService()
            20 -> DeepChatRewardSecondDialog()
            // Tears down the beauty effect and logs it; the branch value is Unit.
            21 -> {
                ByteDanceBeautySDK.unInitEffect()
                AppLog.debug("VideoLineActivity", "onEffectDestroyed")
                Unit
            }
            22 -> Unit
            else -> RoomRequests()
        }
    }
}
