/*
 * Keeps one process-wide quick reply config in memory and reads it through a server request.
 * preload starts a background fetch only when logged in, and getFromCacheOrServer returns the
 * cached value or asks the server once. inputLimitWithConfig checks typed text against the cached
 * limit. cachedConfig stays null until a fetch returns data, and failed fetches leave it
 * unchanged.
 */
package os.social.android.quick_reply

import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.AppLog
import os.social.android.account.AccountCenter
import os.social.android.quick_reply.bean.QuickReplyConfig
import app.chat.quickreply.QuickReplyApiHolder
import app.chat.quickreply.QuickReplyRequests

/**
 * 会话常用语
 */
object QuickReplyConfigManager {

    /**
     * Volatile makes a value written by the IO fetch visible to other threads, but with no lock,
     * two first calls made at once may both hit the server.
     */
    @JvmStatic
    @Volatile var cachedConfig: QuickReplyConfig? = null

    // 配置常用语的字数限制，要求裁剪后的字符数（按码点计）大于等于此值
    @JvmStatic
    fun inputLimitWithConfig(text: String): Boolean =
        if (cachedConfig == null) true else {
            // With no config loaded any text passes; otherwise "  abc  " trims to 3 code points
            // and fails against 15.
            val trimmedText = text.trim()
            // Counting code points makes an emoji surrogate pair count as one character.
            val currentCharCount = trimmedText.codePointCount(0, trimmedText.length)
            val inputLimit = cachedConfig?.inputLimit ?: QuickReplyConfig.MIN_SIZE
            currentCharCount >= inputLimit
        }

    @JvmStatic
    fun preload() {
        if (AccountCenter.isLoggedIn) {
            GlobalScope.launch(Dispatchers.IO) {
                getFromCacheOrServer()
            }
        }
    }

    suspend fun getFromCacheOrServer(): QuickReplyConfig? {
        // Once set, the cache is returned as is and never refreshed here.
        if (cachedConfig != null) {
            AppLog.debug("tag_session_bi_config", "get quick reply config from memory cache succeed = $cachedConfig")
            return cachedConfig
        }
        try {
            return withContext(Dispatchers.IO) {
                // 确保请求仓库已初始化
                apiServiceLazy.value
                val apiService = QuickReplyApiHolder.apiService
                val params = JsonObject().apply {
                    addProperty("userid", AccountCenter.userId)
                }
                val response = apiService.sessionSwitch(params)
                val data = response.data
                // Null data keeps the previous cache rather than clearing it.
                if (data != null) {
                    cachedConfig = data
                }
                AppLog.debug("tag_session_bi_config", "get quick reply config from server result = $cachedConfig")
                return@withContext cachedConfig
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            AppLog.debug("tag_session_bi_config", "get quick reply config error ${e.message}")
        }
        return cachedConfig
    }

    private val apiServiceLazy = lazy { QuickReplyRequests() }
}
