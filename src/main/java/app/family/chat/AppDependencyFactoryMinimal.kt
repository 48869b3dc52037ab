package app.family.chat

import androidx.media3.exoplayer.util.EventLogger
import app.background.MMKVHolder
import app.call.network.CallApi
import app.log.AppLog
import app.network.ClientFactory
import io.agora.beautyapi.bytedance.common.ByteDanceBeautySDK
import os.sdk.pay.thirdpay.google.GoogleBillingManager
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.utils.MediaManager
import userapi.ProfileService

// The cases of AppDependencyFactory.kt whose targets compile, for the calls part (CallApiProvider, index 10) while
// that file (family, chat, moments and rooms cases) is still in the exclusion file. Delete this file when
// AppDependencyFactory.kt leaves the exclusion file.
class AppDependencyFactory(val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (index) {
            4 -> MediaManager.run { EventLogger() }
            5 -> GoogleBillingManager()
            6 -> "cache_key_family_config_${AccountCenter.userId}"
            7 -> "cache_key_family_chat_my_new_gift_received_time_${AccountCenter.userId}"
            8 -> "cache_key_my_family_info_${AccountCenter.userId}"
            10 -> ClientFactory.createService(CallApi::class.java)
            12 -> Unit
            17 -> AccountViewModel()
            18 -> MMKVHolder.openMmkvById("cache_private_chat")
            19 -> ProfileService()
            21 -> {
                ByteDanceBeautySDK.unInitEffect()
                AppLog.debug("VideoLineActivity", "onEffectDestroyed")
                Unit
            }
            22 -> Unit
            else -> throw IllegalArgumentException("AppDependencyFactory($index) waits for AppDependencyFactory.kt")
        }
    }
}
