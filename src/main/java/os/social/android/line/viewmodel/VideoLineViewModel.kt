/*
 * A ViewModel that issues call-signalling and user-profile network requests through the `request`
 * and `requestGlobal` helpers and publishes each outcome into a LiveData of `ApiState` for the
 * call screen to observe. Most actions have their own result field. `rejectCallWithCallback` and
 * `call` instead report through success and failure lambdas. The services are created lazily on
 * first use.
 */
package os.social.android.line.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.call.network.CallApiProvider
import app.call.network.CallRequests
import userapi.FollowRepository
import os.social.android.ext.ApiState
import os.social.android.ext.request
import os.social.android.ext.requestGlobal
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.line.CallRevenueData
import os.social.android.request.data.line.HangupReminderData
import os.social.android.request.data.user.UserInfo
import com.google.gson.JsonObject

class VideoLineViewModel : ViewModel() {

    /**
     * 发起 video 呼叫
     */
    val callVideoResult = MutableLiveData<ApiState<CallInfo>>()
    fun callVideo(userId: String, callType: String?, matchId: String?) {
        // `callType` fills the second slot and `matchId` the fourth, with the third left null;
        // `call` below reuses this same request with its session and card ids.
        request({ callService.startCallWithCard(userId, callType, null, matchId) }, callVideoResult)
    }

    /**
     * 取消
     */
    val cancelCallResult = MutableLiveData<ApiState<Any>>()
    fun cancelCall(callInfo: CallInfo, bizType: Int) {
        requestGlobal({ callService.cancel(callInfo, bizType) }, cancelCallResult)
    }

    /**
     * 接听
     */
    val acceptCallResult = MutableLiveData<ApiState<CallInfo>>()
    fun acceptCall(callInfo: CallInfo) {
        request({ callService.accept(callInfo) }, acceptCallResult)
    }

    /**
     * 拒接
     */
    val rejectCallResult = MutableLiveData<ApiState<Any>>()
    /**
     * Always sends biz type 0, whatever the caller needs, and reports true or false through the
     * callback instead of updating `rejectCallResult`.
     */
    fun rejectCallWithCallback(callInfo: CallInfo, onResultChange: (Boolean) -> Any?) {
        requestGlobal(
            { callService.reject(callInfo, 0) },
            { onResultChange(true) },
            { onResultChange(false) }
        )
    }

    fun rejectCall(callInfo: CallInfo, bizType: Int) {
        requestGlobal({ callService.reject(callInfo, bizType) }, rejectCallResult)
    }

    /**
     * 上报收益
     */
    val callRevenue = MutableLiveData<ApiState<CallRevenueData>>()
    fun requestCallRevenue(hostUid: Int, cname: String, uid: String?, channel: String?) {
        // The service takes `hostUid` last, so the argument order differs from this method's
        // parameters.
        request({ callService.score(cname, uid, channel, hostUid) }, callRevenue)
    }


    val userInfo = MutableLiveData<ApiState<UserInfo>>()
    fun getUserInfo(userId: String) {
        request({ userService.getUserInfo(userId) }, userInfo)
    }

    /**
     * 挂断提醒
     */
    val hangupReminder = MutableLiveData<ApiState<HangupReminderData>>()
    fun hangupReminder(mCallInfo: CallInfo) {
        request({
            val api = CallApiProvider.getApi()
            val params = JsonObject()
            // Only the call's channel is sent, under the key "cname", and the API comes straight
            // from `CallApiProvider` rather than `callService`.
            params.addProperty("cname", mCallInfo.channel)
            api.getHangupReminder(params)
        }, hangupReminder)
    }

    /** A plain result the video call screen observes: the started call (null on failure). */
    val callResult = MutableLiveData<CallInfo?>()
    /**
     * Success yields its data and every other state yields null, so observers cannot tell loading
     * from failure.
     */
    val userInfoResult = userInfo.map { (it as? ApiState.Success)?.data }

    fun call(userId: String, sessionId: String?, cardId: String?) {
        request({ callService.startCallWithCard(userId, sessionId, null, cardId).data },
            { callResult.value = it }, { callResult.value = null })
    }

    private val userService by lazy { FollowRepository() }

    /**
     * Resolved on first access, so no service is touched until a request runs.
     */
    private val callService by lazy { CallRequests }


}
