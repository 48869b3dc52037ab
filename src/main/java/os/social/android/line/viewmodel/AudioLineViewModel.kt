/*
 * ViewModel for an audio call: each public method starts one request through CallRequests,
 * FollowRepository or the call API, and the outcome, wrapped in ApiState, is posted to that
 * method's own MutableLiveData for the screen to observe. The methods share no state beyond the
 * two lazily created repositories, so the caller decides their order.
 */
package os.social.android.line.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.call.network.CallApiProvider
import app.call.network.CallRequests
import os.social.android.ext.ApiState
import os.social.android.ext.request
import os.social.android.ext.requestGlobal
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.line.CallRevenueData
import os.social.android.request.data.line.HangupReminderData
import os.social.android.request.data.user.UserInfo
import com.google.gson.JsonObject
import userapi.FollowRepository

/**
 * @description 语音通道
 */
class AudioLineViewModel: ViewModel() {
    /**
     * Delegates to the CallRequests object, which is resolved on first use.
     */
    private val repository by lazy { CallRequests }

    val callAudioResult = MutableLiveData<ApiState<CallInfo>>()

    val cancelCallResult = MutableLiveData<ApiState<Any>>()

    val acceptCallResult = MutableLiveData<ApiState<CallInfo>>()

    val rejectCallResult = MutableLiveData<ApiState<Any>>()

    private val userRepository by lazy { FollowRepository() }

    val userInfoResult = MutableLiveData<ApiState<UserInfo>>()

    val hangupReminderResult = MutableLiveData<ApiState<HangupReminderData>>()

    val callRevenueResult = MutableLiveData<ApiState<CallRevenueData>>()

    /**
     * 获取用户信息
     * @param id 用户id
     */
    fun getUserInfo(id: String) {
        request({
            userRepository.getUserInfo(id)
        }, userInfoResult)
    }

    /**
     * 语音通道api系列方法
     */
    fun callAudio(userId: String, channel: String?, token: String?) {
        request({
            // The third argument to startCall is always null here.
            repository.startCall(userId, channel, null, token)
        }, callAudioResult)
    }

    fun acceptCall(bean: CallInfo) {
        request({
            repository.accept(bean)
        }, acceptCallResult)
    }

    fun cancelCall(bean: CallInfo, type: Int) {
        // Cancel and reject use requestGlobal rather than request, but their results still land in
        // their own LiveData.
        requestGlobal({
            repository.cancel(bean, type)
        }, cancelCallResult)
    }

    fun rejectCall(bean: CallInfo, type: Int) {
        requestGlobal({
            repository.reject(bean, type)
        }, rejectCallResult)
    }

    fun hangupReminder(callInfo: CallInfo) {
        request({
            val params = JsonObject()
            // Only the call's channel is sent, under the key "cname".
            params.addProperty("cname", callInfo.channel)
            CallApiProvider.getApi().getHangupReminder(params)
        }, hangupReminderResult)
    }

    fun requestCallRevenue(
        callType: Int,
        cname: String,
        userId: String?,
        token: String?
    ) {
        request({
            // The arguments are reordered for score, with cname first and callType last.
            repository.score(cname, userId, token, callType)
        }, callRevenueResult)
    }
}
