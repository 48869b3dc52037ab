/*
 * Keeps the app's server-driven configuration in memory, restores it from an MMKV cache and
 * refreshes it over the network with a capped backoff retry. Every new config goes through
 * setConfig, which assigns it, writes its JSON to MMKV, and then derives state from it: the skill
 * name, the beauty license file and SDK setup, and the per-country video feed map.
 * initParseIfExist is the synchronous startup path from the cache. init starts the network load
 * and registers a login observer that reloads the config. Other code reads the config through
 * getters that map string entries of config.list to booleans or values.
 */
package os.social.android.request.data.config

import android.annotation.SuppressLint
import app.misc2.MiscApiHolder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.agora.beautyapi.bytedance.common.ByteDanceBeautySDK
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.MessageDigest
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.AppLog
import os.sdk.common.APException
import os.social.android.MainApplication
import os.social.android.account.AccountCenter
import os.social.android.request.data.config.bi.ConfigVideoFeed
import os.social.android.request.data.user.AccountInfo
import os.social.android.utils.JsonUtils
import os.social.android.utils.LocaleUtils
import os.social.android.utils.Md5Utils
import app.background.MMKVHolder
import unnamed.DownloadCallback
import unnamed.UrlUtil

object ConfigCenter {

    /**
     * Keys into config.list; each entry's name field carries the value, and boolean flags are
     * compared as the strings "true" or "false".
     */
    const val CONFIG_GOOGLE_LOGIN = "google_login"
    const val CONFIG_MAIL_LOGIN = "email_login"
    const val CONFIG_AUDIO_ROOM_GIFT_SEND_SELF_ENABLED = "cylara_self_gift"
    const val CONFIG_AUDIO_ROOM_MESSAGE_MAX_SIZE = "room_message_max_count"
    const val CONFIG_BEAUTY_LICENSE = "beauty_license"
    const val CONFIG_BEAUTY_LICENSE_MD5 = "beauty_license_md5"
    const val CONFIG_AGORA_ID = "agora_id"
    const val CONFIG_RECOMMEND_CHAT = "recommend_chat"
    const val REMOTE_CONFIG_API_REPORT_TIME_DELAY = "api_report_time_delay"
    const val CONFIG_VIDEO_FEED = "call_feed_location"
    const val CONFIG_DISABLE_SERVER_TIME = "disable_server_time"
    const val CONFIG_AUDIO_ROOM_PK_CONFIG = "audio_room_pk_config"
    const val CONFIG_DISABLE_NETWORK_DIAGNOSTIC = "disable_network_diagnostic"

    /**
     * Set only after the license file at this path matched the configured MD5 or finished
     * downloading, just before the beauty SDK is initialized with it.
     */
    var beautyLicensePath: String? = null
        private set

    /**
     * True while a config request or retry wait is pending, so overlapping loadConfig calls return
     * at once instead of starting a second request chain.
     */
    @Volatile
    private var loadConfigRetrying = false

    const val TAG = "ConfigCenter"

    /**
     * Number of consecutive failed loads; loadConfig uses it to pick the next delay and stops
     * scheduling retries after the sixth.
     */
    @Volatile
    private var loadConfigRetryCount = 0

    private val mmkv = MMKVHolder.openMmkvById("config.mmkv")

    private const val SP_KEY_APP_CONFIG = "config"
    private const val SP_KEY_APP_SKILL_CONFIG = "skill_config"

    /**
     * Starts as a default AppConfig until the cache or the network supplies one through setConfig.
     */
    private var config: AppConfig = AppConfig()

    fun getConfig(): AppConfig {
        return config
    }

    /**
     * Assigning any SkillConfig also runs cacheIfNeed, so the persisted copy is updated on every
     * write to this property.
     */
    var skillConfig: SkillConfig = SkillConfig()
        set(value) {
            field = value
            cacheIfNeed(value)
        }

    /**
     * A stored entry with isNeedSave takes priority. If the new config is a dance config, the
     * stored entry is deleted. Otherwise the incoming object's name is forced to "sing". In both
     * of these cases nothing new is written. Without a prioritized stored entry, the new config is
     * saved or the key removed according to its own isNeedSave.
     */
    private fun cacheIfNeed(skillConfig: SkillConfig) {
        val cacheSkill = getCacheSkill()
        if (cacheSkill != null && cacheSkill.isNeedSave) {
            if (skillConfig.isLikeDance) {
                mmkv.remove(SP_KEY_APP_SKILL_CONFIG)
            } else {
                skillConfig.name = "sing"
            }
            return
        }
        if (skillConfig.isNeedSave) {
            mmkv.encode(SP_KEY_APP_SKILL_CONFIG, JsonUtils.toJson3(skillConfig))
        } else {
            mmkv.remove(SP_KEY_APP_SKILL_CONFIG)
        }
    }

    /**
     * Each digit is drawn from 0..9 independently, so leading zeros are possible; a digit count of
     * 0 gives an empty result.
     */
    private fun generateRandomNumberString(digit: Int): String {
        val sb = StringBuilder()
        for (i in 0 until digit) {
            sb.append((0..9).random())
        }
        return sb.toString()
    }

    /**
     * Computed once when the object is initialized, so muuid keeps the same 31-digit prefix for
     * the life of the process and gets a new one on the next launch.
     */
    private val muuidPrefix: String = generateRandomNumberString(31)

    fun muuid(): String {
        return muuidPrefix + skillConfig.skillsType
    }

    private fun getCacheSkill(): SkillConfig? {
        val config = mmkv.decodeString(SP_KEY_APP_SKILL_CONFIG, "")
        return if (config.isNullOrEmpty()) null else JsonUtils.fromJson(config, SkillConfig::class.java)
    }

    /**
     * True only for the exact value "true"; a missing entry or missing list gives false.
     */
    fun recommendChat(): Boolean {
        return config.list?.get(CONFIG_RECOMMEND_CHAT)?.name == "true"
    }

    // video
    private val videoFeedConfig = linkedMapOf<String, ConfigVideoFeed>()
    /**
     * Looks up an exact country code and falls back to the "ID" entry, returning null when neither
     * exists. Entries are only added or overwritten, never removed, so codes from an older config
     * stay in the map.
     */
    private fun getFeedVideoConfigByCountry(country: String): ConfigVideoFeed? {
        var videoConfig = videoFeedConfig[country]
        if (videoConfig == null) {
            videoConfig = videoFeedConfig["ID"]
        }
        return videoConfig
    }

    fun clear() {
    }

    /**
     * The local file name is the MD5 of the license URL, so each URL has its own cached file. A
     * cached file is reused only when the lowercase hex MD5 of its contents equals the configured
     * MD5 value. A missing file, a read error, a mismatch or a missing MD5 entry all lead to a
     * fresh download to the same path.
     */
    private fun initParseBeautyConfig() {
        // 美颜相关
        val licenseUrl = config.list?.get(CONFIG_BEAUTY_LICENSE)?.name
        if (licenseUrl == null || licenseUrl.isBlank()) {
            return
        }
        val licenseLocalPath = ByteDanceBeautySDK.licenseCacheDir +
                "/" + Md5Utils.md5(licenseUrl)
        val exists = File(licenseLocalPath).let {
            if (!it.exists()) return@let false
            var stream: FileInputStream? = null
            val localMd5 = try {
                stream = FileInputStream(it)
                val buffer: MappedByteBuffer =
                    stream.channel.map(FileChannel.MapMode.READ_ONLY, 0L, it.length())
                val digest = MessageDigest.getInstance("MD5")
                digest.update(buffer)
                val bytes = digest.digest()
                val hexDigits = charArrayOf(
                    '0', '1', '2', '3', '4', '5', '6', '7',
                    '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
                )
                val sb = StringBuilder(32)
                for (b in bytes) {
                    // The mask after the shift removes sign extension. Byte 0xAB is -85 as an Int;
                    // -85 shr 4 is -6, and -6 and 0xf is 10, giving 'a'. Then -85 and 0xf is 11,
                    // giving 'b', so the output is "ab".
                    sb.append(hexDigits[b.toInt() shr 4 and 0xf])
                    sb.append(hexDigits[b.toInt() and 0xf])
                }
                sb.toString()
            } catch (e: Throwable) {
                e.printStackTrace()
                ""
            } finally {
                try {
                    stream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // 比较MD5
            val configMd5 = config.list?.get(CONFIG_BEAUTY_LICENSE_MD5)
            // When the MD5 entry is absent, the right side is null, which never equals the
            // computed String, so the license is downloaded again.
            localMd5 == configMd5?.name
        }
        if (exists) {
            val msg = "Beauty license exists: $licenseUrl $licenseLocalPath"
            AppLog.info("tag_beauty", msg)
            beautyLicensePath = licenseLocalPath
            ByteDanceBeautySDK.initBeautySDK(licenseLocalPath, "ConfigCenter-Cache")
            return;
        }
        val callback = object : DownloadCallback {
            override fun onSuccess(file: File) {
                val msg = "Beauty license download success: $licenseUrl $licenseLocalPath"
                AppLog.info("tag_beauty", msg)
                beautyLicensePath = licenseLocalPath
                ByteDanceBeautySDK.initBeautySDK(
                    licenseLocalPath,
                    "ConfigCenter-Download"
                )
            }

            override fun onError(error: Exception) {
                val msg = "Beauty license download failed: $licenseUrl ${error.stackTraceToString()}"
                AppLog.error("tag_beauty", msg)
            }
        }
        // The download runs on a separate plain thread so that setConfig does not wait for the
        // network; the SDK is only initialized from the callback.
        Thread {
            UrlUtil.downloadFile(licenseUrl, licenseLocalPath, callback)
        }.start()

    }

    /**
     * Reads the feed entry as a JSON array and indexes it by country code, skipping items with no
     * code. Any exception is logged and leaves whatever was already added in the map.
     */
    private fun initParseVideoFeedConfig() {
        kotlin.runCatching {
            val videoFeedConfigKey = config.list?.get(CONFIG_VIDEO_FEED)?.name
            AppLog.debug(TAG, "initParseVideoFeedConfig $videoFeedConfigKey")
            if (videoFeedConfigKey != null && !videoFeedConfigKey.isBlank()) {
                val parse = parseVideoFeedConfig(videoFeedConfigKey)
                if (parse != null) {
                    for (configVideoFeed in parse) {
                        configVideoFeed.getCountry_code()?.let {
                            videoFeedConfig[it] = configVideoFeed
                        }
                    }
                }
            }
        }.onFailure {
            AppLog.errorWithThrowable(TAG, "parse video feed config error", it)
        }
    }

    /**
     * Updates the existing skillConfig object in place, which bypasses the property setter, so
     * cacheIfNeed has to be called explicitly. It uses the first profile skill, or "" when there
     * is none.
     */
    private fun initStatusFromConfig(config: AppConfig) {
        skillConfig.name = config.profileConfig.skills.firstOrNull() ?: ""
        cacheIfNeed(skillConfig)
    }

    /**
     * An empty array is returned as null, so the caller treats it the same as unparseable or
     * missing JSON.
     */
    private fun parseVideoFeedConfig(json: String): List<ConfigVideoFeed>? {
        val type = object : TypeToken<List<ConfigVideoFeed>>() {}.type
        val list: List<ConfigVideoFeed>? = JsonUtils.fromJson(json, type)
        return list?.takeIf { it.isNotEmpty() }
    }

    fun isHasOtherLoginOnCenter(): Boolean {
        return isSupportGoogleLogin()
    }

    /**
     * Enabled unless the value is exactly "false", so a missing entry means supported, the
     * opposite default to recommendChat.
     */
    fun isSupportMailLogin(): Boolean {
        return config.list?.get(CONFIG_MAIL_LOGIN)?.name != "false"
    }

    fun isSupportGoogleLogin(): Boolean {
        return config.list?.get(CONFIG_GOOGLE_LOGIN)?.name != "false"
    }

    fun isShowVideoTabOnCylaRaTab(): Boolean {
        return false
    }

    fun isShowVideoOnHomeThirdTab(): Boolean {
        return false
    }

    const val CONTENT_TYPE_THEME_STYLE_CHANGED = 11708

    fun isShowVipEntry(): Boolean {
        return true
    }

    /**
     * Persisting comes before derivation, so the cache holds the new config even if a later
     * derivation step throws.
     */
    @SuppressLint("WrongConstant")
    private fun setConfig(observerConfig: AppConfig) {
        this.config = observerConfig
        mmkv.encode(SP_KEY_APP_CONFIG, JsonUtils.toJson3(config))
        initStatusFromConfig(config)
        initParseBeautyConfig()
        initParseVideoFeedConfig()
    }

    /**
     * The config is restored before the skill config because setConfig rewrites skillConfig.name;
     * the cached skill config then replaces it through the setter. An exception in the first block
     * skips the skill restore, and the total time is logged either way.
     */
    fun initParseIfExist() {
        val beginTime = System.currentTimeMillis()
        kotlin.runCatching {
            // 尝试加载缓存
            val configCache = mmkv.decodeString(SP_KEY_APP_CONFIG, "")
            if (!configCache.isNullOrEmpty()) {
                val config: AppConfig? =
                    JsonUtils.fromJson(configCache, AppConfig::class.java)
                if (config != null) {
                    setConfig(config)
                }
            }
            val skillsConfigCache = mmkv.decodeString(SP_KEY_APP_SKILL_CONFIG, "")
            if (!skillsConfigCache.isNullOrEmpty()) {
                val skillConfig: SkillConfig? =
                    JsonUtils.fromJson(skillsConfigCache, SkillConfig::class.java)
                if (skillConfig != null) {
                    this.skillConfig = skillConfig
                }
            }
        }.onSuccess {
            val endTime = System.currentTimeMillis()
            AppLog.warn(
                "tag_start_up",
                "ConfigCenter init parse cost = ${(endTime - beginTime)} ms"
            )
        }.onFailure {
            val endTime = System.currentTimeMillis()
            AppLog.errorWithThrowable(
                "tag_start_up",
                "ConfigCenter init parse error cost = ${(endTime - beginTime)}",
                it
            )
        }
    }

    /**
     * loadConfig only schedules its own coroutine, so the language update is sent right away,
     * without waiting for the config. Errors in this block are swallowed, and the login observer
     * is registered afterwards in the same coroutine.
     */
    fun init() {
        GlobalScope.launch {
            runCatching {
                loadConfig()
                if (AccountCenter.isLoggedIn) {
                    val params = JsonObject()
                    params.addProperty("lg", LocaleUtils.getSavedLocale(MainApplication.app).language)
                    MiscApiHolder.miscApi.updateLg(params)
                }
            }
            AccountCenter.addInfoObserver(object : AccountCenter.InfoObserver {
                override fun onInfoUpdate(info: AccountInfo?): Boolean {
                    return false
                }

                // After each successful login, the config is reloaded and the saved locale's
                // language is sent; the logged-in check is not needed here.
                override fun onLoginSuccess(): Boolean {
                    GlobalScope.launch {
                        runCatching {
                            loadConfig()
                            val params = JsonObject()
                            params.addProperty("lg", LocaleUtils.getSavedLocale(MainApplication.app).language)
                            MiscApiHolder.miscApi.updateLg(params)
                        }
                    }
                    return false
                }

                override fun onLogout(e: APException?): Boolean {
                    return false
                }
            })
        }
    }

    // Retries up to six times, waiting longer before each retry
    @Synchronized
    fun loadConfig() {
        // @Synchronized covers only this check and the flag set; the request itself runs in the
        // launched coroutine after this method has returned.
        if (loadConfigRetrying) {
            return
        }
        loadConfigRetrying = true
        GlobalScope.launch {
            try {
                val response = MiscApiHolder.miscApi.getConfig()
                if (response.isSuccess()) {
                    val config = response.data
                    setConfig(config)
                    loadConfigRetryCount = 0
                    loadConfigRetrying = false
                } else {
                    // Once the count reaches 6, no retry is scheduled and the flag and count are
                    // cleared, so a later call starts afresh. A success also resets the count.
                    if (loadConfigRetryCount < 6) {
                        loadConfigRetryCount += 1
                        if (loadConfigRetryCount <= 3) {
                            // Delays by attempt: counts 1 to 3 wait 10, 15 and 20 seconds, and
                            // counts 4 to 6 wait 30, 40 and 50 seconds. The flag is cleared just
                            // before the recursive call so the guard lets it through.
                            delay(loadConfigRetryCount * 5000L + 5000L)
                        } else {
                            delay((loadConfigRetryCount - 3) * 10000L + 20000L)
                        }
                        loadConfigRetrying = false
                        loadConfig()
                    } else {
                        loadConfigRetryCount = 0
                        loadConfigRetrying = false
                    }
                }
            } catch (e: Throwable) {
                // Thrown errors, such as network failures, use the same counter and delay schedule
                // as unsuccessful responses.
                if (loadConfigRetryCount < 6) {
                    loadConfigRetryCount += 1
                    if (loadConfigRetryCount <= 3) {
                        delay(loadConfigRetryCount * 5000L + 5000L)
                    } else {
                        delay((loadConfigRetryCount - 3) * 10000L + 20000L)
                    }
                    loadConfigRetrying = false
                    loadConfig()
                } else {
                    loadConfigRetryCount = 0
                    loadConfigRetrying = false
                }
            }
        }
    }

    /**
     * Holds the last successful version response, so a failed check returns the previous value, or
     * null when no check has succeeded yet.
     */
    private var appVersion: AppVersion? = null

    /**
     * The check runs in a GlobalScope coroutine and this function waits for its result; failures
     * are logged and never thrown to the caller.
     */
    suspend fun checkAppVersion(): AppVersion? {
        return GlobalScope.async {
            kotlin.runCatching {
                val resp = MiscApiHolder.miscApi.checkTips()
                if (resp.isSuccess()) {
                    appVersion = resp.data
                }
            }.onFailure {
                AppLog.warn(TAG, "Check app version error: ${it.stackTraceToString()}")
            }
            return@async appVersion
        }.await()
    }

    /**
     * Returns the type of the first continueSendCfg range where minCount is at most comboCount and
     * comboCount is below maxCount, or 1 when there are no ranges or none match. With ranges
     * [1,10) of type 2 and [10,99) of type 3, a count of 10 gives 3 and a count of 0 gives 1.
     */
    fun getGiftChannelBg(comboCount: Long): Int {
        val configs = config.continueSendCfg
        if (configs == null || configs.isEmpty()) {
            return 1
        }
        for (cfg in configs) {
            if (cfg.minCount <= comboCount && comboCount < cfg.maxCount) {
                return cfg.type
            }
        }
        return 1
    }
}
