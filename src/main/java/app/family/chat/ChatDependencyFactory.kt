/*
 * Returns, for the index fixed at construction, a new repository, API service, Glide option set,
 * stroked Paint or container, a per-user key, or the current corrected time, or it dismisses a
 * popup. No result is cached, so the mutable lists and the WeakHashMap are new on each call. Any
 * index outside 0 to 26 yields the per-user cache directory path, for example "<cacheDir>/42/" for
 * user 42.
 */
package app.family.chat

import family.chat.item.ReceivedTextMessageDelegate

import family.chat.item.FamilyChatMultiItemDelegate

import family.chat.item.GiftReceivedChatDelegate

import android.graphics.Paint
import androidx.media3.extractor.b_2
import app.background.MMKVHolder
import app.callback.LanguageDetector.Companion.getConfigList
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import os.social.android.request.data.config.AppConfig
import app.family.FamilyApi
import app.gift.GiftApi
import app.globals.AppContext
import app.api.ApiService
import app.moments.MomentsApi
import app.network.ClientFactory
import app.network2.SettingsApi
import userapi.FollowRepository
import userapi.ProfileService
import userapi.UserApi
import app.support.ServerTimeSync
import io.agora.beautyapi.bytedance.common.ByteDanceBeautySDK
import java.util.WeakHashMap
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.chat.view.ChatPopupView
import os.social.android.family.data.FamilyChatItemViewType
import os.social.android.moments.api.MomentsRepository
import os.social.android.moments.utils.ImagePickerViewModel
import os.social.android.request.data.config.ConfigCenter

/**
 * 按索引创建对应对象或执行对应操作
 */
class ChatDependencyFactory(val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            0 -> GiftReceivedChatDelegate()
            1 -> FamilyChatMultiItemDelegate(1)
            2 -> ReceivedTextMessageDelegate()
            3 -> MomentsRepository()
            4 -> RequestOptions().placeholder(R.drawable.center_crop_image_placeholder)
                .error(R.drawable.image_failed).diskCacheStrategy(DiskCacheStrategy.ALL)
            5 -> ClientFactory.createService(GiftApi::class.java)
            // Gives an anti-aliased stroke with round caps; each call returns a separate Paint, so
            // changing one does not affect another.
            6 -> Paint(Paint.ANTI_ALIAS_FLAG)
                .apply {
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND }
            7 -> ClientFactory.createService(FamilyApi::class.java)
            8 -> MomentsRepository()
            9 -> ClientFactory.createService(MomentsApi::class.java)
            10 -> ProfileService()
            11 -> MMKVHolder.openMmkvById("cache_family")
            12 -> "cache_key_family_dnd_mode_${AccountCenter.userId}"
            13 -> "cache_key_family_chat_latest_read_message_${AccountCenter.userId}"
            // A weak-key map lets entries vanish once their keys are no longer referenced
            // elsewhere.
            14 -> WeakHashMap<Any, Any>()
            15 -> mutableListOf<Any>()
            16 -> mutableListOf<Any>()
            17 -> ImagePickerViewModel()
            // The disable flag is cached in ServerTimeSync.serverTimeValid, and the
            // "disable_server_time" config is read and its check result stored only while that
            // cache is null. If the config is absent, the cache stays null and the config is read
            // again on the next call.
            18 -> {
                // 服务器时间被禁用时使用本地时间，否则使用校正后的时间
                val disableServerTime = if (ServerTimeSync.serverTimeValid != null) {
                    ServerTimeSync.serverTimeValid
                } else {
                    getConfigList(ConfigCenter, "disable_server_time")?.let {
                        ServerTimeSync.serverTimeValid = b_2.e(it as AppConfig.Config, "true")
                    }
                    ServerTimeSync.serverTimeValid
                }
                // A null flag counts as not disabled, so the server offset is applied.
                if (disableServerTime == true) {
                    System.currentTimeMillis()
                } else {
                    (System.currentTimeMillis() + ServerTimeSync.serverTimeDiff)
                        .takeIf { it > 0 } ?: System.currentTimeMillis()
                }
            }
            19 -> ClientFactory.createService(SettingsApi::class.java)
            20 -> FollowRepository()
            21 -> ByteDanceBeautySDK.licenseCacheDir
            22 -> AccountViewModel()
            23 -> ClientFactory.createService(UserApi::class.java)
            24 -> ProfileService()
            25 -> ClientFactory.createService(ApiService::class.java)
            26 -> {
                // Dismisses only a popup that is showing; the branch value is Unit either way.
                if (ChatPopupView.currentPopup?.isShow == true) {
                    ChatPopupView.currentPopup?.dismiss()
                }
                Unit
            }
            else -> "${AppContext.getApplication().cacheDir.absolutePath}/" +
                "${AccountCenter.userId}/"
        }
    }
}
