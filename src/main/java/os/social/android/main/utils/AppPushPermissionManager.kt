/*
 * Keeps the app's Android notification channels in line with a push configuration fetched from the
 * server, and reports the resulting on/off state back. preload or a network-change callback starts
 * get, which fetches the config once, fills groupMap with its groups and calls refresh. refresh
 * runs updateCategories, which deletes system channels absent from groupMap, recreates channels
 * whose name or description differ and sets the open flags of each group and its children, then
 * calls reportPushConfig. reportPushConfig uploads that state only when it differs from the last
 * successful upload saved in MMKV. The notification field must be assigned from outside before any
 * channel work happens.
 */
package os.social.android.main.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import app.misc2.MiscApiHolder
import app.background.MMKVHolder
import app.log.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import os.social.android.BuildConfig
import os.social.android.MainApplication
import os.social.android.fcm.NotificationConfigResult
import os.social.android.fcm.NotificationGroup
import os.social.android.fcm.NotificationSetting
import os.social.android.task.treasure_box.NetworkStatusManager
import os.social.android.utils.JsonUtils
import com.google.gson.JsonObject

@SuppressLint("StaticFieldLeak")
object AppPushPermissionManager : NetworkStatusManager.NetworkChangeObserver {
    /**
     * push config
     */
    var config: NotificationConfigResult? = null
    /**
     * Created on first use, so no API holder access happens until a fetch or report actually runs.
     */
    private val apiService by lazy { MiscApiHolder.miscApi }
    /**
     * Must be set from outside before use; deleteChannel and updateCategories skip their work
     * while it is unset, but isChannelEnabled reads it without checking.
     */
    lateinit var notification: NotificationManagerCompat
    /**
     * Filled by get with the same group objects held in config.pushList, keyed by id, so open
     * flags set through this map also change the entries that get reported.
     */
    val groupMap = hashMapOf<String, NotificationGroup>()
    private val debug = BuildConfig.DEBUG

    /**
     * channel关闭或选项发生变化
     */
    @SuppressLint("WrongConstant")
    fun refresh() {
        // Channel sync runs before reporting so the uploaded setting already carries the
        // recomputed open flags; any throwable is logged and swallowed.
        try {
            updateCategories()
            config?.let {
                if (debug) {
                    AppLog.debug("tag_push_channel", "print json = ${JsonUtils.toJson3(it)}")
                }
            }
            reportPushConfig()
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_push_channel", "notifyChanged error", e)
        }
    }

    /**
     * 同步渠道差异
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(Build.VERSION_CODES.O)
    private fun syncChannel(local: NotificationGroup?, channel: NotificationGroup?, remote: NotificationGroup) {
        // local is the config group and channel is the one read from the system. If both have the
        // same name and description, or both are null, nothing changes; a config group with no
        // system channel counts as different and gets recreated.
        if (local?.name == channel?.name
            && local?.description == channel?.description
        ) {
            AppLog.warn("tag_start_up", "remote = $local, local = $channel, safe local")
            return
        }
        // The old channel is deleted before validation, so a remote group with an empty id or name
        // ends up with no channel at all.
        deleteChannel(remote.id)
        if (TextUtils.isEmpty(remote.id) || TextUtils.isEmpty(remote.name)) {
            AppLog.warn("tag_start_up", "invalid remote = $local, local = $channel, removed local")
            return
        }
        val thisChannel = NotificationChannel(remote.id, remote.name, remote.importance).apply {
            setDescription(remote.description)
        }
        notification.createNotificationChannel(thisChannel)
        if (debug) {
            AppLog.debug("tag_start_up", "create remote = $local, local = $channel, removed local")
        }
    }

    /**
     * 删除一个渠道
     */
    fun deleteChannel(channelId: String) {
        // Without an initialized manager or with an empty id there is nothing to delete; failures
        // from the system call are logged rather than thrown.
        if (!::notification.isInitialized || TextUtils.isEmpty(channelId)) {
            return
        }
        try {
            notification.deleteNotificationChannel(channelId)
            AppLog.debug("tag_push_channel", "deleteByChannelId channelId = $channelId succeed")
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_push_channel", "deleteByChannelId channelId = $channelId error", e)
        }
    }

    private fun buildGroupMap(map: HashMap<String, NotificationGroup>, channels: MutableList<NotificationChannelCompat>) {
        if (channels.isNotEmpty()) {
            channels.forEach { s ->
                val group = NotificationGroup(
                    id = s.id,
                    name = s.name?.toString().orEmpty(),
                    description = s.description.orEmpty(),
                    importance = s.importance
                )
                // Every system channel whose id is not in groupMap is deleted, except the one
                // listed id. The others are kept in the map for comparison, so groupMap must be
                // filled before this runs.
                if (groupMap[s.id] == null && s.id != "hyperion-activation-channel") {
                    deleteChannel(s.id)
                } else {
                    map[s.id] = group
                }
            }
        }
    }

    private fun resetOpenState(payload: NotificationConfigResult) {
        // Used below Android O, where channels do not exist: every group and child is marked
        // closed.
        payload.pushList.forEach {
            it.open = false
            if (it.child.isNotEmpty()) {
                it.child.forEach { c ->
                    c.open = false
                }
            }
        }
    }

    /**
     * 渠道是否可用
     */
    fun isChannelEnabled(id: String): Boolean {
        // Returns false for an empty id or an unknown channel. Below O it falls back to the
        // app-wide permission; otherwise only IMPORTANCE_NONE counts as disabled.
        return if (TextUtils.isEmpty(id)) false
        else {
            val channel = notification.getNotificationChannel(id)
            if (channel == null) false
            else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                isNotificationEnabled()
            } else {
                !(channel.importance == NotificationManagerCompat.IMPORTANCE_NONE)
            }
        }
    }

    /**
     * 系统通知是否已经开启
     */
    fun isNotificationEnabled(): Boolean {
        // Any failure while checking is treated as notifications being off.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = MainApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.areNotificationsEnabled()
            } else {
                NotificationManagerCompat.from(MainApplication.instance).areNotificationsEnabled()
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_push_channel", "isHavePushPermission error", e)
            false
        }
    }

    /**
     * 跳转系统通知
     */
    @SuppressLint("UseKtx", "ObsoleteSdkInt")
    fun openAppSettings(activity: Activity) {
        try {
            val intent = Intent()
            // The settings screen is chosen by SDK level, and it is started only if some activity
            // can resolve the intent, so an unhandled intent silently does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", activity.packageName, null)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.action = "android.settings.action.MANAGE_OVERLAY_PERMISSION"
                intent.data = Uri.parse("package:${activity.packageName}")
            } else {
                intent.action = "android.settings.action.MANAGE_WRITE_SETTINGS"
                intent.data = Uri.parse("package:${activity.packageName}")
            }
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_push_channel", "oldJump error", e)
        }
    }

    /**
     * open the notification settings of a channel
     */
    fun openChannelSettings(activity: Activity, channelId: String) {
        try {
            // Below O, or with no channel id, there is no channel screen, so the app settings
            // screen is opened instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O
                || TextUtils.isEmpty(channelId)
            ) {
                openAppSettings(activity)
            } else {
                Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS").apply {
                    putExtra(
                        Settings.EXTRA_APP_PACKAGE,
                        activity.packageName
                    )
                    if (!TextUtils.isEmpty(channelId)) {
                        putExtra("android.provider.extra.CHANNEL_ID", channelId)
                    }
                }.let {
                    // If nothing resolves the channel intent, nothing is opened; only a thrown
                    // error falls back to the app settings screen.
                    if (it.resolveActivity(activity.packageManager) != null) {
                        activity.startActivity(it)
                    }
                }
            }
        } catch (e: Throwable) {
            openAppSettings(activity)
        }
    }

    /**
     * report push config
     */
    private fun reportPushConfig() {
        if (config == null) {
            return
        }
        // The payload pairs the app-wide permission state with the live pushList, including the
        // open flags set during updateCategories.
        config?.let {
            NotificationSetting(
                open = isNotificationEnabled(),
                pushList = it.pushList
            )
        }?.let {
            val json = JsonUtils.toJson3(it)
            // An empty or unparsable stored value leaves last as null, which always counts as
            // changed and triggers an upload.
            val str = MMKVHolder.secondaryStore.getString("config_push_setting", "")
            var last: NotificationSetting? = null
            if (!TextUtils.isEmpty(str)) {
                try {
                    last = JsonUtils.fromJson(str, NotificationSetting::class.java)
                    if (debug) {
                        AppLog.debug("tag_push_channel", "setting json last parse succeed = $str")
                    }
                } catch (e: Throwable) {
                    AppLog.errorWithThrowable("tag_push_channel", "setting json last parse error = $str, ", e)
                }
            }
            // Change detection relies on NotificationSetting's equality. For example, the same
            // pushList with open flipped from true to false differs and is uploaded.
            if (it != last) {
                MainApplication.getViewModel().viewModelScope.launch(Dispatchers.IO) {
                    try {
                        val params = JsonObject().apply {
                            add("setting", JsonUtils.toJsonTree2(it))
                        }
                        val res = apiService.reportPushSetting(params)
                        if (res.isSuccess()) {
                            // The snapshot is stored only after a successful response, so a failed
                            // or thrown upload leaves the old value in place and the next refresh
                            // tries again.
                            MMKVHolder.secondaryStore.putString("config_push_setting", json)
                            if (debug) {
                                AppLog.debug("tag_push_channel", "setting json report succeed = $json")
                            }
                        } else {
                            if (debug) {
                                AppLog.debug("tag_push_channel", "setting json report error local = $json")
                            }
                        }
                    } catch (e: Throwable) {
                        AppLog.errorWithThrowable("tag_push_channel", "setting json report error", e)
                    }
                }
            } else {
                if (debug) {
                    AppLog.warn("tag_push_channel", "setting json report ignore not changed = $json")
                }
            }
        }
    }

    /**
     * 同步打开状态
     */
    private fun applyAutoOpen(local: NotificationGroup?, remote: NotificationGroup) {
        // The group's flag follows the system channel state but is forced off when app
        // notifications are disabled. If local is null, only the no-permission branch below can
        // affect the children.
        local?.open = isChannelEnabled(remote.id)
        val isHavePushPermission = isNotificationEnabled()
        if (!isHavePushPermission) {
            local?.open = false
        }
        // A closed group closes all its children and resets the stored auto-open marker to 0, so
        // re-enabling the channel later opens the children again.
        if (!isHavePushPermission || (local != null && !local.open)) {
            if (remote.child.isNotEmpty()) {
                remote.child.forEach {
                    it.open = false
                }
            }
            MMKVHolder.secondaryStore.putInt("config_push_auto_open_" + remote.id, 0)
        }
        if (isHavePushPermission && local != null && local.open
            && remote.child.isNotEmpty()
        ) {
            // Children are opened only the first time the group is seen open, when the marker is
            // 0. Trace: enabled with marker 0 sets the children to true and the marker to 1; on
            // later refreshes the marker is 1, so the children keep whatever the config holds.
            val open = MMKVHolder.secondaryStore.getInt("config_push_auto_open_" + remote.id, 0)
            remote.child.forEach {
                if (open == 0) {
                    it.open = true
                }
            }
            MMKVHolder.secondaryStore.putInt("config_push_auto_open_" + remote.id, 1)
        }
    }

    @SuppressLint("WrongConstant")
    fun updateCategories() {
        // Returns early with no config or an empty pushList, so channels are never deleted based
        // on an empty list.
        if (!::notification.isInitialized) {
            return
        }
        try {
            val payload = config ?: return
            if (payload.pushList.isEmpty()) {
                return
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Snapshot of the current system channels, taken after buildGroupMap has already
                // deleted the ones no longer in the config.
                val systemChannels = notification.notificationChannelsCompat
                val systemChannelMap = hashMapOf<String, NotificationGroup>().also {
                    buildGroupMap(it, systemChannels)
                }
                payload.pushList.forEach { remote ->
                    val local = groupMap[remote.id]
                    val channel = systemChannelMap[remote.id]
                    syncChannel(local, channel, remote)
                    applyAutoOpen(local, remote)
                }
            } else {
                resetOpenState(payload)
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("tag_push_channel", "updateCategory error", e)
        }
    }

    suspend fun get(): NotificationConfigResult? {
        // The server is asked only while config is null; after one success, later calls reuse the
        // cached config but still rebuild groupMap and run refresh. A failed fetch returns null.
        if (config == null) {
            try {
                val res = apiService.getPushConfig()
                if (res.isSuccess()) {
                    config = res.data
                }
            } catch (e: Throwable) {
                AppLog.errorWithThrowable("tag_push_channel", "get error", e)
            }
        }
        config?.pushList?.forEach {
            groupMap[it.id] = it
        }
        refresh()
        return config
    }

    fun preload() {
        // When offline, this object registers as a network observer instead of fetching.
        // onNetworkChanged calls back here once connected.
        if (!NetworkStatusManager.checkNetworkAvailable()) {
            NetworkStatusManager.addObserver(this)
            return
        }
        MainApplication.getViewModel().viewModelScope.launch(Dispatchers.IO) {
            try {
                get()
            } catch (e: Throwable) {
                AppLog.errorWithThrowable("tag_push_channel", "preload error", e)
            }
        }
    }

    override fun onNetworkChanged(connected: Boolean) {
        // Only retries while no config has been loaded; later reconnects do nothing.
        if (connected && config == null) {
            preload()
        }
    }
}
