/*
 * Keeps the signed-in user's family state in a single object and ties it to the IM client. `init`
 * runs once. It installs the IM config callback, then on the IO dispatcher restores the cached
 * family info, gift time and mention cache and starts a preload. It also registers an observer
 * that records the join time, routes gift and mention messages, and reacts to command codes.
 * `joinFamily` and `exitFamily` change the cached info, restamp the session's last message and
 * emit `FamilyChanged` after a 500 ms delay. A small per-source state cache lets screens that
 * saved their state replay the join or exit events they missed when they restore.
 */
package os.social.android.family.domain

import androidx.collection.LruCache
import app.lifecycle.ActivityLifecycleBridge
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import app.util5.EventBus
import app.family.AppUtils
import app.family.chat.FamilyEvent
import app.family2.FamilyGiftPlayer
import app.util5.MmkvCacheProperty
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import os.social.android.utils.JsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.logging.Logger
import app.support.ServerTimeSync
import app.util.CommonUtils
import app.util.isSelf
import app.callback.LanguageDetector.Companion.getConfigList
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.android.im.v1.ImClientState
import os.social.android.account.AccountCenter
import os.social.android.ext.launchGlobalDefault
import os.social.android.ext.launchGlobalIO
import os.social.android.ext.launchGlobalUI
import os.social.android.ext.withMainContext
import os.social.android.family.activity.FamilyChatActivity
import os.social.android.family.data.FamilyDefaultEntrance
import os.social.android.family.data.FamilyInfoResponse
import os.social.android.family.data.FamilyInstanceState
import os.social.android.family.data.FamilyListenerWrapper
import os.social.android.family.data.FamilyMentionCacheData
import os.social.android.family.domain.cache.FamilyUserManager
import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.ConfigCenter

object FamilyManager {

    @Volatile
    var myFamilyInfo: FamilyInfoResponse? = null

    /**
     * Set before any work is done, so a second call to `init` returns at once and observers are
     * not registered twice.
     */
    var initialized = false

    /**
     * Invoked at most once by `init`, only after cached info gives a non-empty `sessionId`, and
     * then cleared. If there is no session, it stays set.
     */
    var pendingInitAction: ((sessionId: String, from: String) -> Unit)? = null

    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    var myFamilyEntrance: FamilyDefaultEntrance? = null

    /**
     * Delegated to `MmkvCacheProperty` with the default MMKV instance and the key
     * `my_family_info`. `init` copies it into `myFamilyInfo`, and `exitFamily` nulls both.
     */
    var myFamilyInfoCache: FamilyInfoResponse? by MmkvCacheProperty(mmkv, { "my_family_info" }, FamilyInfoResponse::class.java, null)

    /**
     * Defaults to -1. The IM observer stamps it when the first matching message arrives while it
     * is ≤ 0. Gift and mention messages sent earlier are then ignored: with a join time of 1000, a
     * message with `sendTime` 999 is skipped.
     */
    var joinFamilyTime: Long? by MmkvCacheProperty(mmkv, { "join_family_time" }, Long::class.java, -1L)

    /**
     * `exitFamily` resets this to false.
     */
    var dndMode: Boolean? by MmkvCacheProperty(mmkv, { "family_dnd_mode" }, Boolean::class.java, false)

    val familyPassportRepository: GetMyFamilyInfoUseCase

    val familyUserRepository: GetMyFamilySettingInfo

    init {
        // both use cases share one repository instance
        val repository = AppUtils()
        familyPassportRepository = GetMyFamilyInfoUseCase(repository)
        familyUserRepository = GetMyFamilySettingInfo(repository)
    }

    /**
     * Iterated in insertion order on the main thread. Restore picks the first wrapper whose
     * owner's simple class name equals the `sourceId`.
     */
    val familyListeners = LinkedHashSet<FamilyListenerWrapper>()

    /**
     * Holds at most 5 `sourceId`s. When a sixth is saved, the least recently used entry is evicted
     * along with its pending states.
     */
    val instanceStateCache = LruCache<String, CopyOnWriteArraySet<FamilyInstanceState>>(5)

    /**
     * Serialises save, add and restore so that a state added concurrently with a restore is not
     * lost.
     */
    val instanceStateMutex = Mutex()

    val familyId: String
        get() = myFamilyInfo?.familyId ?: ""

    val sessionId: String
        get() = myFamilyInfo?.sessionId ?: ""

    fun init() {
        if (initialized) {
            return
        }
        initialized = true
        AccountCenter.addInfoObserver(FamilyPreloadManager)
        val imClientState = ImClientState.instance
        // The callback is installed before the active listeners are told the config changed, so
        // they read the new config.
        imClientState.contactCache.config = FamilyImConfigCallback { ConfigCenter }
        imClientState.activeListeners.forEach { it.onConfigChanged() }
        launchGlobalIO {
            myFamilyInfoCache?.let {
                myFamilyInfo = it
            }
            Logger.info("family info cache: $myFamilyInfo")
            if (sessionId.isNotEmpty()) {
                pendingInitAction?.let {
                    it.invoke(sessionId, "init")
                    pendingInitAction = null
                }
            }
            if (familyId.isNotEmpty()) {
                // Restores the last gift-received time, or -1 when nothing was cached.
                FamilyGiftPlayer.myNewGiftReceivedTime = FamilyGiftPlayer.myNewGiftReceivedTimeCache ?: -1L
                runCatching {
                    val binData = FamilyMentionManager.mentionCache
                    // A stored `{}` is logged as invalid and leaves `mentionCaches` unchanged.
                    // Parse errors are swallowed by `runCatching` and have the same effect.
                    if (binData == "{}") {
                        Logger.error("init mention cache error, invalid cache!")
                    } else {
                        val type = object : TypeToken<List<FamilyMentionCacheData>>() {}.type
                        val caches = JsonUtils.fromJson<List<FamilyMentionCacheData>>(binData, type)
                            ?.associateBy { it.msgId } ?: emptyMap()
                        FamilyMentionManager.mentionCaches = ConcurrentHashMap(caches)
                    }
                }
                familyUserRepository()
                if (familyId.isNotEmpty()) {
                    FamilyUserManager.getRemoteMyFamilyUserInfos("")
                }
            }
            // Runs whether or not a family was cached.
            FamilyPreloadManager.preload()
        }
        IMClient.addObserver(object : IMClient.IMObserver {
            override fun onUnreadChanged(unread: Long) {
            }

            override fun onMessageArrived(message: OSIMMessage) {
                if (message.isObriNex()) {
                    if ((joinFamilyTime ?: 0L) <= 0L) {
                        // server time unless disabled by remote config, local time as fallback
                        val disableServerTime = if (ServerTimeSync.serverTimeValid != null) {
                            ServerTimeSync.serverTimeValid
                        } else {
                            val config = getConfigList(ConfigCenter, "disable_server_time") as AppConfig.Config?
                            if (config != null) {
                                ServerTimeSync.serverTimeValid = config.name == "true"
                            }
                            ServerTimeSync.serverTimeValid
                        }
                        val currentTime = if (disableServerTime == true) {
                            System.currentTimeMillis()
                        } else {
                            val serverTime = System.currentTimeMillis() + ServerTimeSync.serverTimeDiff
                            if (serverTime <= 0L) System.currentTimeMillis() else serverTime
                        }
                        joinFamilyTime = currentTime
                    }
                    // Gifts are handled only when the chat screen is not on top, the content type
                    // is 120001 and the message is not older than the join time. They run on the
                    // default dispatcher.
                    if (ActivityLifecycleBridge.topActivity !is FamilyChatActivity && message.isObriNex()) {
                        if (message.contentType == 120001) {
                            if (message.sendTime >= (joinFamilyTime ?: 0L)) {
                                launchGlobalDefault { FamilyGiftManager.handleGiftMessage(message) }
                            }
                        }
                    }
                    if (message.isObriNex()) {
                        val mentionList = message.atList
                        if (mentionList?.isNotEmpty() == true) {
                            if (!CommonUtils.isSelf(message.from) && ActivityLifecycleBridge.topActivity !is FamilyChatActivity) {
                                if (message.sendTime >= (joinFamilyTime ?: 0L)) {
                                    // An entry with `atUserId` −1 counts as mentioning everyone.
                                    // Own messages and messages shown while the chat screen is on
                                    // top are not cached.
                                    val isMentionedAll = mentionList.any { it.atUserId == -1L }
                                    val isMentionedMe = mentionList.any {
                                        it.atUserId != -1L && it.atUserId.toString() == AccountCenter.userId
                                    }
                                    Logger.info("receive mention message -> isMentionedAll: $isMentionedAll,isMentionedMe: $isMentionedMe")
                                    if (isMentionedAll || isMentionedMe) {
                                        try {
                                            // Messages with a null or empty id are skipped. After
                                            // each insert the whole map is re-serialised into the
                                            // persisted cache. Failures are logged, not rethrown.
                                            message.messageId?.takeIf { it.isNotEmpty() }?.let { id ->
                                                FamilyMentionManager.mentionCaches[id] = FamilyMentionCacheData(
                                                    id,
                                                    message.sendTime,
                                                )
                                                FamilyMentionManager.mentionCache =
                                                    JsonUtils.toJson3(FamilyMentionManager.mentionCaches.values)
                                            }
                                        } catch (e: Throwable) {
                                            Logger.error("save family mention cache error: $e")
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onUpdateMessage(message: OSIMMessage) {
            }

            override fun onClientStateChanged(state: Int) {
            }

            override fun onMessageSent(message: OSIMMessage?) {
            }

            // Each code launches its work and returns from the callback. 120004 and 120005 pass
            // false and true respectively to the listeners' `setLoading`.
            override fun onCommandMessageReceived(message: OSIMMessage) {
                if (message.isObriNex()) {
                    Logger.info("global command message -> $message")
                    when (message.contentType) {
                        120003 -> {
                            launchGlobalIO {
                                FamilyGiftManager.updateFamilyNewGiftSession()
                            }
                            return
                        }

                        120002 -> {
                            launchGlobalUI {
                                FamilyGiftManager.giftForMe()
                            }
                            return
                        }

                        120004 -> {
                            launchGlobalIO {
                                notifyMessageDisturbEvent(false)
                            }
                            return
                        }

                        120005 -> {
                            launchGlobalIO {
                                notifyMessageDisturbEvent(true)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Removes the saved set so each state is replayed only once. Each entry calls the listener
     * whose owner's simple class name matches: `onRefresh` for an exit, `onCancel` for a join.
     * Each call is isolated by `runCatching`.
     */
    suspend fun onRestoreInstanceState(sourceId: String) {
        if (sourceId.isEmpty()) return
        runCatching {
            instanceStateMutex.withLock {
                instanceStateCache.remove(sourceId)?.forEach { state ->
                    when (state) {
                        FamilyInstanceState.EXIT_FAMILY -> runCatching {
                            familyListeners.firstOrNull { it.owner.javaClass.simpleName == sourceId }?.onRefresh()
                        }

                        FamilyInstanceState.JOIN_FAMILY -> runCatching {
                            familyListeners.firstOrNull { it.owner.javaClass.simpleName == sourceId }?.onCancel()
                        }

                        else -> Unit
                    }
                }
            }
        }.onFailure {
            Logger.error("onRestoreInstanceState error: $it")
        }
    }

    /**
     * The session id falls back to the current one before `myFamilyInfo` is cleared; after that,
     * the `sessionId` getter would return empty.
     */
    suspend fun exitFamily(sessionId: String?) {
        IMClient.deleteSession(sessionId ?: FamilyManager.sessionId)
        IMClient.clearSessionMessage(sessionId ?: FamilyManager.sessionId)
        myFamilyInfo = null
        myFamilyInfoCache = null
        FamilyUnreadManager.setUnreadInfo(null)
        FamilyGiftPlayer.myNewGiftReceivedTime = -1L
        dndMode = false
        // If the use case fails, the method returns here, leaving local state already cleared but
        // with no entrance saved, no session update and no event.
        val family = familyPassportRepository().getOrElse { return }
        FamilyStateManager.saveDefaultEntrance(family.familyEntrance)
        // With `myFamilyInfo` now null, this restamps the session with id `g_default`.
        updateFamilySession()
        // The event is emitted only after the 500 ms wait.
        delay(500L)
        EventBus.emitEvent(FamilyEvent.FamilyChanged)
    }

    /**
     * Replaces any existing set for this source with an empty one, discarding states recorded
     * earlier.
     */
    suspend fun onSaveInstanceState(sourceId: String) {
        if (sourceId.isEmpty()) return
        runCatching {
            instanceStateMutex.withLock {
                instanceStateCache.put(sourceId, CopyOnWriteArraySet())
            }
        }.onFailure {
            Logger.error("onSaveInstanceState error: $it")
        }
    }

    /**
     * A non-null family whose session already exists locally aborts the join. A null family, or
     * one with an empty `sessionId`, skips that check and is passed on to `saveFamilyInfo`.
     */
    suspend fun joinFamily(
        family: FamilyInfoResponse?,
        syncSessionLatestMessage: Boolean,
        from: String
    ) {
        if (family != null && !family.sessionId.isNullOrEmpty()) {
            val myFamilySession = withContext(Dispatchers.IO) {
                IMClient.getSession(family.sessionId.orEmpty())
            }
            if (myFamilySession != null) {
                Logger.error("join family error! family already exist")
                return
            }
        }
        Logger.info("join family -> from: $from, syncSessionLatestMessage: $syncSessionLatestMessage")
        // The default session is deleted before the new info is saved and the session is
        // restamped.
        IMClient.deleteSession("g_default")
        FamilyStateManager.saveFamilyInfo(family)
        updateFamilySession()
        delay(500L)
        EventBus.emitEvent(FamilyEvent.FamilyChanged)
    }

    /**
     * Listeners are called on the main context.
     */
    suspend fun notifyKickedOutFamilyEvent() {
        withMainContext {
            familyListeners.forEach { it.onSubmit() }
        }
    }

    suspend fun notifyMessageDisturbEvent(enableMsg: Boolean) {
        withMainContext {
            familyListeners.forEach { it.setLoading(enableMsg) }
        }
    }

    /**
     * `snapshot()` gives a copy of the map, but the sets inside it are the cached ones, so each
     * add reaches every registered source. `CopyOnWriteArraySet` keeps a repeated state only once.
     */
    suspend fun addInstanceState(state: FamilyInstanceState) {
        runCatching {
            instanceStateMutex.withLock {
                instanceStateCache.snapshot().onEach { (_, stateSet) ->
                    stateSet.add(state)
                }
            }
        }.onFailure {
            Logger.error("addInstanceState error: $it")
        }
    }

    /**
     * Live listeners hear the exit at once. Saved sources get `EXIT_FAMILY` queued for replay when
     * they restore.
     */
    suspend fun notifyExitFamilyEvent() {
        withMainContext {
            familyListeners.forEach { it.onRefresh() }
        }
        addInstanceState(FamilyInstanceState.EXIT_FAMILY)
    }

    /**
     * Live listeners get `onCancel`. Saved sources get `JOIN_FAMILY` queued for replay.
     */
    suspend fun notifyJoinFamilyEvent() {
        withMainContext {
            familyListeners.forEach { it.onCancel() }
        }
        addInstanceState(FamilyInstanceState.JOIN_FAMILY)
    }

    /**
     * Uses the current session id, or `g_default` when there is none. If the session has no last
     * message, `lastMessage` is set back to null before the update.
     */
    suspend fun updateFamilySession() {
        val session = IMClient.getSession(sessionId.ifEmpty { "g_default" })
        if (session != null) {
            // The extra map is copied into a new mutable map, so the stamp is written only to the
            // copied message.
            val message = session.lastMessage?.copy()?.also { copied ->
                val map = copied.extraMap?.toMutableMap() ?: LinkedHashMap()
                // server time unless disabled by remote config, local time as fallback
                val disableServerTime = if (ServerTimeSync.serverTimeValid != null) {
                    ServerTimeSync.serverTimeValid
                } else {
                    val config = getConfigList(ConfigCenter, "disable_server_time") as AppConfig.Config?
                    if (config != null) {
                        ServerTimeSync.serverTimeValid = config.name == "true"
                    }
                    ServerTimeSync.serverTimeValid
                }
                val currentTime = if (disableServerTime == true) {
                    System.currentTimeMillis()
                } else {
                    val serverTime = System.currentTimeMillis() + ServerTimeSync.serverTimeDiff
                    if (serverTime <= 0L) System.currentTimeMillis() else serverTime
                }
                // The stamp is the chosen time in milliseconds as a decimal string. It changes on
                // each call, so the updated session differs from the stored one.
                map["family_chat_version_stamp"] = currentTime.toString()
                copied.extraMap = map
            }
            session.lastMessage = message
            IMClient.updateSession(session)
        }
    }

}
