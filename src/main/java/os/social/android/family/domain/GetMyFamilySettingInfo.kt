/*
 * Requests the user's family setting info through the same bridge from callback to suspend call.
 * On success it copies the do-not-disturb flag into FamilyManager and passes the family chat
 * session, looked up in IMClient, back to IMClient.updateSession. The original Result is returned
 * on both paths.
 */
package os.social.android.family.domain

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.logging.Logger
import os.android.im.IMClient
import os.social.android.MainApplication
import os.social.android.common.request
import os.social.android.family.data.FamilySettingInfo
import app.family.AppUtils

class GetMyFamilySettingInfo(private val repository: AppUtils) {

    operator suspend fun invoke(): Result<FamilySettingInfo> {
        
       val r = requestMyFamilySettingInfo()
        
        // A failure returns early, so the do-not-disturb flag and the chat session stay as they
        // were.
        if(r.isFailure){
            return r
        }
        
        val settingInfo = r.getOrThrow() as FamilySettingInfo
        
        Logger.info("request my family setting: $settingInfo")
        
        // 同步群聊消息免打扰开关到本地
        FamilyManager.dndMode = settingInfo.notDisturbEnabled
        // If IMClient has no session for sessionId, only dndMode changes.
        IMClient.getSession(FamilyManager.sessionId)?.let {
            IMClient.updateSession(it)
        }
        
        return r
    }

    suspend fun requestMyFamilySettingInfo(): Result<FamilySettingInfo> =
        suspendCoroutine { continuation ->
            val viewModel = MainApplication.getAppViewModel()
            viewModel.request(
                RequestMyFamilySettingInfoLambda(this),
                { continuation.resume(Result.success(it)) },  // 成功时恢复协程
                { continuation.resume(Result.failure(it)) }   // 失败时恢复协程
            )
        }

}
