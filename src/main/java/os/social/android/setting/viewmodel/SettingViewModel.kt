package os.social.android.setting.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import b7.b0_2
import j3.o_2
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.ext.request
import os.social.android.fcm.NotificationConfigResult
import os.social.android.main.utils.AppPushPermissionManager
import os.social.android.request.data.user.RelationsList
import os.social.android.request.data.user.Settings
import os.social.android.utils.JsonUtils
import relation.BlackListApi
import relation.FollowApi
import relation.FollowRepository
import user.BlackListService
import user.settingsApi

class SettingViewModel : ViewModel() {

    private val events = MutableLiveData<Any>()

    val messages = MutableLiveData<String?>()

    /**
     * Created on first use, so a ViewModel that never calls them builds neither.
     */
    private val banService: Lazy<FollowRepository> = lazy { FollowRepository() }
    private val blackListService: Lazy<BlackListService> = lazy { BlackListService() }

    val notificationConfig = MutableLiveData<NotificationConfigResult>()

    fun cancelBan(userId: String) = request({
        banService.value.run {
            val params = o_2()
            params.f("black_userid", userId)
            FollowApi.service().cancelBan(params)
        }
    }, {
        // Posts the unbanned user's id so observers can tell which row to update. Failures are
        // silently ignored.
        messages.postValue(userId)
    }, {
    })

    /**
     * 获取黑名单列表
     */
    fun getBlackList(index: Long, onSuccess: (RelationsList) -> Unit, onError: (String) -> Unit) {
        return request({
            blackListService.value.run {
                val params = o_2()
                // The index is sent as a string.
                params.f("last_index", "$index")
                BlackListApi.service().getBlackList(params)
            }
        }, {
            onSuccess.invoke(it)
        }, {
            onError.invoke(it)
        })
    }

    fun updateSettings(settings: Settings, onSuccess: (Unit) -> Unit) {
        request({
            blackListService.value.run {
                val params = o_2()
                params.e("type", 2)
                // Settings go as a JSON tree. Failures are ignored and onSuccess is not called.
                params.c("settings", JsonUtils.toJsonTree(settings).a())
                settingsApi.updateSettings(params)
            }
        }, {
            onSuccess.invoke(it)
        }, {
        })
    }

    fun getNotificationList() {
        // O(8) 版本以下 不需要创建channel 不需要获取列表
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            AppLog.info("tag_push_channel", "below android 0 not support self create channel name ignore get")
            return
        }
        viewModelScope.launch(b0_2.b) {
            // A failure is logged rather than crashing. A null config posts nothing.
            runCatching {
                AppPushPermissionManager.get2()?.let {
                    notificationConfig.postValue(it)
                }
            }.onFailure {
                AppLog.error("tag_push_channel", "getNotificationList error", it)
            }
        }
    }
}
