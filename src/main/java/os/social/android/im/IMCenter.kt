/*
 * Receives IM messages and account events and turns them into app actions. onMessageArrived
 * switches on the message content type and parses the JSON content into a typed payload. Depending
 * on the type, it then updates config, runs UI work on the top activity's UI thread, queues popup
 * events, reports a stat, toggles log collection or rewrites a stored message. handleInit has to
 * run once to prune old sessions, register interceptors and observers, and connect when logged in.
 * After that, login and logout callbacks connect and disconnect the client. processedMessageIds
 * and the MMKV cleanup timestamp are the shared state.
 */
package os.social.android.im

import android.os.Bundle
import androidx.collection.arraySetOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.account2.ApiErrorHandler
import app.apiexception.ApiExceptionInterceptor
import app.log.AppLog
import app.network.auth.AuthHeaderInterceptor
import app.util3.TimeUtils
import app.family.chat.ChatDependencyFactory
import app.line.ui.ActionRunnable
import app.line.ui.DispatchRunnable
import app.db.DbProvider
import io.agora.beautyapi.bytedance.common.ByteDanceBeautySDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.lifecycle.ActivityLifecycleBridge
import app.network.ClientFactory
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMSendMessageResponse
import os.android.im.bean.OSIMSession
import os.android.im.v1.ImClientState
import os.android.im.v1.SessionCategory
import os.sdk.common.APException
import os.social.android.account.AccountCenter
import os.social.android.account.data.WealthLevelUpgradeMessageContent
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.chat.activity.ChatActivity
import os.social.android.chat.deep_chat.DeepChatRewardDialog
import os.social.android.chat.deep_chat.DeepChatRewardSecondDialog
import os.social.android.chat.view.WhatsappGuide
import os.social.android.event.EventReminderSetAvatar
import os.social.android.ext.launchGlobalDefault
import os.social.android.ext.launchGlobalUI
import os.social.android.family.activity.FamilyChatActivity
import os.social.android.main.activity.MainActivity
import os.social.android.message.data.TaskCompleted
import os.social.android.profile.activity.ProfileActivity
import os.social.android.profile.activity.ProfileMineActivity
import os.social.android.queue.event.QueueEventManager
import os.social.android.request.data.chat.ChatFreeCardMessage
import os.social.android.request.data.chat.ChatTargetMessage
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.data.config.MiscConfig
import os.social.android.request.data.config.SkillConfig
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.FemaleLevelChatUp
import os.social.android.request.data.user.RegisterRewardMessage
import os.social.android.request.interceptor.BodyInterceptor
import os.social.android.rtc.LineCenter
import os.social.android.utils.AppLogCollectionState
import os.social.android.utils.AppLogCollectionSwitch
import os.social.android.utils.AppLogFilter
import os.social.android.utils.JsonUtils
import os.social.android.utils.LogSalvageHelper
import os.social.android.widget.BaseDialogFragment
import os.social.android.widget.BaseDialogFragmentConfig
import app.queue.QueueEventBean
import app.stats.StatsReporter
import app.background.MMKVHolder
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Registered as both an IMClient observer and an AccountCenter info observer in handleInit.
 */
object IMCenter : IMClient.IMObserver, AccountCenter.InfoObserver {

    // Ids of secretary messages already reported, so each is reported once
    @JvmField
    val processedMessageIds = CopyOnWriteArraySet<String>()

    /**
     * Content types not listed fall through and are ignored. In every branch a payload that fails
     * to parse (null) is dropped silently.
     */
    override fun onMessageArrived(msg: OSIMMessage) {
        when (msg.contentType) {
            11708 -> {
                // Converts the config's style into a skill name and replaces the global skill
                // config with it.
                val c = JsonUtils.fromJson(msg.content, MiscConfig::class.java)
                if (c != null) {
                    val s = SkillConfig(SkillConfig.typeToName(c.style))
                    ConfigCenter.skillConfig = s
                }
            }

            11706 -> {
                val i = JsonUtils.fromJson(msg.content, TaskCompleted::class.java)
                if (i != null) {
                    // Nothing runs if no activity is on top. The runnable gets the payload, the
                    // raw message and the activity.
                    val d = ActivityLifecycleBridge.topActivity
                    if (d != null) {
                        d.runOnUiThread(androidx.media3.common.util.DispatchRunnable2(i, msg, 10, d))
                    }
                }
            }

            11707 -> {
                // Handled only while MainActivity is the top activity; otherwise the message is
                // dropped without parsing.
                if (ActivityLifecycleBridge.topActivity is MainActivity) {
                    val f = JsonUtils.fromJson(
                        msg.content, FemaleLevelChatUp::class.java
                    )
                    if (f != null) {
                        val d = ActivityLifecycleBridge.topActivity
                        if (d != null) {
                            d.runOnUiThread(DispatchRunnable(7, d, f))
                        }
                    }
                }
            }

            // Both content types share the secretary-message reporting.
            108, 10801 -> {
                val mId = msg.messageId
                if (mId != null) {
                    // Check-then-add makes a repeated messageId report only once. For example, the
                    // same id arriving twice yields one "secretary_sms_show" event.
                    if (!processedMessageIds.contains(mId)) {
                        processedMessageIds.add(mId)
                        val b = msg.extraMap
                        // A missing extras map or missing batch_id falls back to an empty id.
                        val bId = b?.get("batch_id") ?: ""
                        StatsReporter.reportEvent(
                            "secretary_sms_show", mapOf("secretary_sms_id" to bId)
                        )
                    }
                }
            }

            107004 -> {
                val alf = JsonUtils.fromJson(
                    msg.content, AppLogFilter::class.java
                )
                if (alf != null) {
                    // Replaces the log salvage filters with those from the message.
                    LogSalvageHelper.setFilters(alf.filters)
                }
            }

            107005 -> {
                val alcs = JsonUtils.fromJson(
                    msg.content, AppLogCollectionSwitch::class.java
                )
                if (alcs != null) {
                    // The raw content is logged before the enable value is checked.
                    AppLog.warn("tag_start_up", "debug log =  ${msg.content}")
                    // Enable persists the flag and sets level 0, while disable removes the key and
                    // sets level 3. The ternary always resolves to those values because enabled
                    // was just assigned. Any other enable value changes nothing.
                    if (alcs.enable == AppLogCollectionState.ENABLE.type) {
                        LogSalvageHelper.configStore.encode("enable_log_collection", true)
                        AppLog.enabled = true
                        AppLog.level = if (AppLog.enabled) 0 else 3
                        AppLog.warn("tag_start_up", "enableCollection ${AppLog.enabled}")
                    } else if (alcs.enable == AppLogCollectionState.DISABLE.type) {
                        LogSalvageHelper.configStore.remove("enable_log_collection")
                        AppLog.enabled = false
                        AppLog.level = if (AppLog.enabled) 0 else 3
                        AppLog.warn("tag_start_up", "disableCollection ${AppLog.enabled}")
                    }
                }
            }

            10803 -> {
                // Runs on the IO dispatcher because it reads and writes the database.
                GlobalScope.launch(Dispatchers.IO) {
                    val target = JsonUtils.fromJson(msg.content, ChatTargetMessage::class.java)
                        ?: return@launch
                    // A target without a messageId is ignored.
                    val messageId = target.messageId ?: return@launch
                    // Look up the locally stored message the target refers to
                    val userId = IMClient.currentUserId
                    val manager = IMClient.messageManager
                    // The lookup is skipped unless both the current user id and the message
                    // manager's user id are non-blank. It queries by the manager's user id.
                    val table = if (userId != null && !userId.isBlank() && !manager.userId.isBlank()) {
                        DbProvider.getDb().messageDao().findByUserAndMessage(manager.userId, messageId)
                    } else {
                        null
                    }
                    val message = if (table != null) OSIMMessage(table) else null
                    if (message != null) {
                        val freeCard = JsonUtils.fromJson(message.content, ChatFreeCardMessage::class.java)
                        // Only content that parses as a free-card message gets the new status. A
                        // message whose content does not parse is still passed to updateMessage
                        // with its content unchanged.
                        if (freeCard != null) {
                            freeCard.status = target.status
                            message.content = JsonUtils.toJson3(freeCard)
                        }
                        IMClient.messageManager.updateMessage(message)
                    }
                }
            }

            WhatsappGuide.CONTENT_TYPE_WHATSAPP_GUIDE -> {
                val d = ActivityLifecycleBridge.topActivity
                // Shown only over MainActivity or ChatActivity. On MainActivity it additionally
                // requires tab 0 or 2, otherwise the handler returns.
                if (d != null && (d is MainActivity || d is ChatActivity)) {
                    var isT = false
                    if (d is MainActivity) {
                        isT = d.currentTab == 0 || d.currentTab == 2
                        if (!isT) return
                    }
                    val g = JsonUtils.fromJson(msg.content, WhatsappGuide::class.java)
                    if (g != null) {
                        d.runOnUiThread(ActionRunnable(9, d, g))
                    }
                }
            }

            122001 -> {
                // Parsing runs on the default dispatcher, then the dialog is shown from the UI
                // dispatcher.
                launchGlobalDefault {
                    val content =
                        JsonUtils.fromJson(
                            msg.content, OSIMMessage.MessageDeepChatChanged::class.java
                        )
                    if (content != null) {
                        launchGlobalUI {
                            // Nothing is shown unless the payload reports a reward-dialog state.
                            if (content.isRewardDialogState()) {
                                // sub_task_type 2 opens the second-step dialog. Any other value
                                // opens the first-step dialog.
                                if (content.sub_task_type == 2) {
                                    try {
                                        val d = ActivityLifecycleBridge.topActivity
                                        // Returns quietly when the top activity is missing or not
                                        // a FragmentActivity, since a FragmentManager is needed.
                                        val a = d as? FragmentActivity ?: return@launchGlobalUI
                                        val fm: FragmentManager = a.supportFragmentManager
                                        val b = Bundle()
                                        // The whole payload is handed to the dialog as a
                                        // Parcelable under the dialog's own key.
                                        b.putParcelable(DeepChatRewardSecondDialog.REWARD_KEY, content)
                                        BaseDialogFragment.show(
                                            fm,
                                            { DeepChatRewardSecondDialog() },
                                            "DeepChatRewardSecondDialog",
                                            BaseDialogFragmentConfig(extraParams = b)
                                        )
                                    } catch (t: Throwable) {
                                        // Failures while showing the dialog are logged instead of
                                        // propagating out of the UI coroutine.
                                        AppLog.errorWithThrowable(null, "deep chat step2 reward dialog error", t)
                                    }
                                } else {
                                    try {
                                        val d = ActivityLifecycleBridge.topActivity
                                        val a = d as? FragmentActivity ?: return@launchGlobalUI
                                        val fm: FragmentManager = a.supportFragmentManager
                                        val b = Bundle()
                                        b.putParcelable(DeepChatRewardDialog.REWARD_KEY, content)
                                        BaseDialogFragment.show(
                                            fm,
                                            { DeepChatRewardDialog() },
                                            "DeepChatRewardDialog",
                                            BaseDialogFragmentConfig(extraParams = b)
                                        )
                                    } catch (t: Throwable) {
                                        AppLog.errorWithThrowable(null, "deep chat step1 reward dialog error", t)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            11702 -> {
                val registerRewardMessage =
                    JsonUtils.fromJson(
                        msg.content, RegisterRewardMessage::class.java
                    )
                if (registerRewardMessage != null) {
                    // Dropped if no account profile or inner profile is loaded.
                    AccountCenter.profile?.let {
                        it.profile?.let { p ->
                            if (p.isFemale) {
                                // Female users get 0 as the second argument, everyone else 1.
                                QueueEventManager.addEvent(
                                    QueueEventBean<RegisterRewardMessage>(
                                        registerRewardMessage, 0
                                    )
                                )
                            } else {
                                QueueEventManager.addEvent(
                                    QueueEventBean<RegisterRewardMessage>(
                                        registerRewardMessage, 1
                                    )
                                )
                            }
                        }
                    }
                }
            }

            11710 -> {
                val reminderSetAvatar =
                    JsonUtils.fromJson(
                        msg.content, EventReminderSetAvatar::class.java
                    )
                if (reminderSetAvatar != null) {
                    // Here female users get 1 and others 0, the reverse of the register-reward
                    // branch. The event is restricted to the MainActivity class name.
                    if (reminderSetAvatar.isFemale) {
                        AppLog.warn("tag_pop_dialog", "im center receive ${msg.content}")
                        QueueEventManager.addEvent(
                            QueueEventBean(
                                11710,
                                reminderSetAvatar,
                                1,
                                arraySetOf(MainActivity::class.java.name)
                            )
                        )
                    } else {
                        QueueEventManager.addEvent(
                            QueueEventBean(
                                11710,
                                reminderSetAvatar,
                                0,
                                arraySetOf(MainActivity::class.java.name)
                            )
                        )
                    }
                }
            }

            11709 -> {
                // Parsed off the calling thread on the default dispatcher before queuing.
                launchGlobalDefault {
                    val levelUpgradeEvent =
                        JsonUtils.fromJson(
                            msg.content, WealthLevelUpgradeMessageContent::class.java
                        )
                    if (levelUpgradeEvent != null) {
                        // Queued with 0 and six activity class names: Main, CylaRa, Chat,
                        // FamilyChat, Profile and ProfileMine.
                        QueueEventManager.addEvent(
                            QueueEventBean(
                                11709, levelUpgradeEvent, 0, arraySetOf(
                                    MainActivity::class.java.name,
                                    CylaRaActivity::class.java.name,
                                    ChatActivity::class.java.name,
                                    FamilyChatActivity::class.java.name,
                                    ProfileActivity::class.java.name,
                                    ProfileMineActivity::class.java.name,
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Delegates to the interface's default behavior; no extra handling.
     */
    override fun onSendMessageResponse(msg: OSIMSendMessageResponse) {
        super.onSendMessageResponse(msg)
    }

    override fun onSessionListChanged(category: SessionCategory, list: List<OSIMSession>) {
        super.onSessionListChanged(category, list)
    }

    /**
     * Client state and unread-count changes are ignored here.
     */
    override fun onClientStateChanged(state: Int) {}
    override fun onUnreadChanged(count: Long) {}

    /**
     * Message updates and sent confirmations are ignored here.
     */
    override fun onUpdateMessage(msg: OSIMMessage) {}

    override fun onMessageDelete(sessionId: String) {
        super.onMessageDelete(sessionId)
    }

    override fun onMessageSent(msg: OSIMMessage?) {}

    override fun onCommandMessageReceived(msg: OSIMMessage) {
        super.onCommandMessageReceived(msg)
    }

    /**
     * Work starts on the default dispatcher so the session cleanup stays off the main thread.
     */
    fun handleInit() {
        GlobalScope.launch(Dispatchers.Default) {
            val e = MMKVHolder.defaultStore
            // The stored value is the time of the last cleanup attempt, in milliseconds; 0 when
            // never run.
            val l = e.getLong("config_clean_session_duration", 0L)
            val n = System.currentTimeMillis()
            // Clean expired sessions at most once an hour
            if (n - l >= 60 * 60 * 1000L) {
                // The timestamp is saved before cleanup, so a failed cleanup still waits a full
                // hour before retrying.
                e.putLong("config_clean_session_duration", n)
                val im = IMClient.sessionManager.getSessionStore()
                runCatching {
                    val now = TimeUtils.currentTime()
                    // Sessions older than 30 days expire
                    val expireThreshold = now - 30L * 24 * 60 * 60 * 1000
                    val dao = im.sessionDao
                    // A null result is treated as an empty list.
                    val expired = dao.findExpiredSessionIds(expireThreshold, Int.MAX_VALUE, 0) ?: arrayListOf()
                    val messages: Int
                    val sessions: Int
                    // The same id list drives both deletes: messages of those sessions first, then
                    // the sessions. With no expired ids both counts are 0.
                    if (!expired.isEmpty()) {
                        messages = DbProvider.getDb().messageDao().deleteBySessionIds(expired)
                        sessions = dao.deleteSessions(expired)
                    } else {
                        sessions = 0
                        messages = 0
                    }
                    AppLog.warn(
                        "tag_im" + "_session_repo",
                        "deleteExpiredSessions expire sessions $sessions messages $messages expireThreshold = $expireThreshold diff = ${System.currentTimeMillis() - now} ms"
                    )
                }.onFailure {
                    AppLog.errorWithThrowable("tag_im" + "_session_repo", "deleteExpiredSessions error", it)
                }
                AppLog.info("tag_start_up", "IMCenter deleteExpiredSessions")
            } else {
                AppLog.info("tag_start_up", "IMCenter deleteExpiredSessions ignore")
            }
            // Launched only after cleanup finishes or is skipped, so setup always follows it.
            GlobalScope.launch(Dispatchers.Main) {
                val currentTimeMillis = System.currentTimeMillis()
                val interceptors = listOf(AuthHeaderInterceptor(), BodyInterceptor())
                val handlers = listOf(ApiErrorHandler())
                IMClient.apiOrigin = os.social.android.ServerSetting.url("https://api.service.example/")
                // Each call appends to these shared lists, so calling handleInit again adds the
                // interceptors and handler again.
                for (interceptor in interceptors) {
                    ClientFactory.interceptors.add(interceptor)
                }
                for (handler in handlers) {
                    ApiExceptionInterceptor.interceptors.add(handler)
                }
                // The reconnect count is reset before any connect attempt.
                IMClient.reconnectCount = 0
                // The observer is registered before connecting, so messages arriving right after
                // connect reach onMessageArrived.
                IMClient.addObserver(this@IMCenter)
                // When not logged in, no connection is made here; onLoginSuccess connects later.
                if (AccountCenter.isLoggedIn) {
                    IMClient.connect(AccountCenter.userId)
                }
                AccountCenter.addInfoObserver(this@IMCenter)
                IMClient.addObserver(LineCenter.imListener)
                AccountCenter.addInfoObserver(LineCenter.accountObserver)
                ByteDanceBeautySDK.initBeautySDK(ConfigCenter.beautyLicensePath, "LienCenter")
                // The provider casts the factory result to Long and throws ClassCastException if
                // it is anything else.
                ImClientState.instance.timeProvider = { ChatDependencyFactory(18)() as Long }
                AppLog.info(
                    "tag_start_up", "IMCenter init on Main cost = ${System.currentTimeMillis() - currentTimeMillis} ms"
                )
            }
        }
    }

    override fun onInfoUpdate(info: AccountInfo?): Boolean {
        return false
    }

    /**
     * Each successful login connects the IM client with the current user id.
     */
    override fun onLoginSuccess(): Boolean {
        IMClient.connect(AccountCenter.userId)
        return false
    }

    /**
     * Logout disconnects the IM client, whether or not an exception is passed.
     */
    override fun onLogout(e: APException?): Boolean {
        IMClient.disconnect()
        return false
    }
}
