/*
 * Holds the settings-screen requests: lifting a ban, paging the block list, saving settings and
 * reading the notification configuration. The first three go through the shared request helper,
 * which takes a request lambda, a success lambda and a failure lambda. Only getBlackList reports
 * failures to its caller. Results reach the UI through the caller's lambdas or through the
 * messages and notificationConfig LiveData.
 */
package os.social.android.setting.viewmodel

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ApiHolder
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.common.request
import os.social.android.fcm.NotificationConfigResult
import os.social.android.main.utils.AppPushPermissionManager
import os.social.android.request.data.user.RelationsList
import os.social.android.request.data.user.Settings
import os.social.android.utils.JsonUtils
import userapi.FollowRepository
import userapi.UserApiProvider

class SettingViewModel : ViewModel() {

    private val events = MutableLiveData<Any>()

    /**
     * Receives the id of each user whose ban was lifted successfully.
     */
    val messages = MutableLiveData<String?>()

    /**
     * Each FollowRepository is built on its first value read. The blocks below use it only as a
     * run receiver and make their calls through UserApiProvider or ApiHolder.
     */
    private val banService: Lazy<FollowRepository> = lazy { FollowRepository() }
    private val blackListService: Lazy<FollowRepository> = lazy { FollowRepository() }

    val notificationConfig = MutableLiveData<NotificationConfigResult>()

    /**
     * Sends the user id as black_userid. A failure reaches the empty third lambda and is not
     * reported.
     */
    fun cancelBan(userId: String) = request({
        banService.value.run {
            val params = JsonObject()
            params.addProperty("black_userid", userId)
            UserApiProvider.get().cancelBan(params)
        }
    }, {
        messages.postValue(userId)
    }, {
    })

    /**
     * 获取黑名单列表
     */
    fun getBlackList(index: Long, onSuccess: (RelationsList) -> Unit, onError: (String) -> Unit) {
        return request({
            blackListService.value.run {
                val params = JsonObject()
                // The paging index is sent as a string, so 20 becomes "20".
                params.addProperty("last_index", "$index")
                UserApiProvider.get().getBlackList(params)
            }
        }, {
            onSuccess.invoke(it)
        }, {
            // A failure without a message gives the caller "".
            onError.invoke(it.message ?: "")
        })
    }

    fun updateSettings(settings: Settings, onSuccess: (Settings) -> Unit) {
        request({
            blackListService.value.run {
                val params = JsonObject()
                params.addProperty("type", 2)
                // Settings is turned into a JSON tree that must be an object, or asJsonObject
                // throws. It is sent with type 2, and failures are ignored.
                params.add("settings", JsonUtils.toJsonTree2(settings).asJsonObject)
                ApiHolder.instance.updateSettings(params)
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
        // Reads the configuration on an IO thread, hence postValue. A null result posts nothing.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                AppPushPermissionManager.get()?.let {
                    notificationConfig.postValue(it)
                }
            }.onFailure {
                // Any exception while reading is logged, and notificationConfig keeps its last
                // value.
                AppLog.errorWithThrowable("tag_push_channel", "getNotificationList error", it)
            }
        }
    }
}
