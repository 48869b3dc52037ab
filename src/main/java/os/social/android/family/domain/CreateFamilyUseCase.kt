package os.social.android.family.domain

import android.content.Intent
import app.family.AppUtils
import app.family.FamilyApiProvider
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.lifecycle.ActivityLifecycleBridge
import os.social.android.MainApplication
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.ext.launchGlobalUI
import os.social.android.family.data.FamilyInfoResponse
import os.social.android.request.error.ApiException

/**
 * 创建家族用例
 */
class CreateFamilyUseCase(
    private val repository: AppUtils,
    private val fetchMyFamilyInfo: GetMyFamilyInfoUseCase
) {
    companion object {
        /** Broadcast (to this app only) when the user has created a family; extra "familyId". */
        const val CREATE_FAMILY_SUCCESS_ACTION = "os.social.android.action.CREATE_FAMILY_SUCCESS"
    }


    /**
     * Returns the create result unchanged. A failed or empty family fetch afterwards never turns a
     * successful create into a failure.
     *
     * Opens the new family's chat only when the call returns a FamilyInfoResponse. Any other
     * outcome, including failure, is returned unchanged.
     */
    suspend operator fun invoke(familyName: String, familyLabel: String): Result<Any?> {
        val result = createFamily(familyName, familyLabel)

        // 成功时，更新本地家庭信息
        result.onSuccess {
            // The refetch finishes before invoke returns. Local state is joined only when the
            // response holds familyInfo.
            fetchMyFamilyInfo()
                .onSuccess { response ->
                    response?.familyInfo?.let { familyInfo ->
                        FamilyManager.joinFamily(
                            familyInfo, false, "create"
                        )
                        
                        // User sync and the broadcast run in the launchGlobalUI block, after
                        // joinFamily has updated local state.
                        launchGlobalUI {
                            // 更新用户信息和通知家庭创建事件
                            AccountViewModel().fetchProfile { }
                            MainApplication.app
                                .sendBroadcast(Intent(CREATE_FAMILY_SUCCESS_ACTION).apply {
                                    putExtra("familyId", familyInfo.familyId)
                                    // Restricting the broadcast to this app's package keeps other
                                    // apps from receiving the new family id.
                                    setPackage(MainApplication.app.packageName)
                                })
                        }
                    }
                }
        }

        val response = result.getOrNull() as? FamilyInfoResponse
        if (response == null) return result
        // Opens the chat of the created family from the top activity
        withContext(Dispatchers.Main) {
            // With no top activity, no chat opens, but the successful result is still returned.
            ActivityLifecycleBridge.topActivity?.let { activity ->
                os.social.android.family.activity.FamilyChatActivity.Launcher.start(
                    activity,
                    response.familyId
                )
            }
        }
        return result
    }

    /**
     * 执行创建家庭的网络请求
     */
    suspend fun createFamily(
        familyName: String,
        familyLabel: String
    ): Result<Any?> {
        // Exceptions from the API call become a failed Result instead of propagating.
        // So does an answer's error code (1001: a balance below the fee), as an ApiException.
        return runCatching {
            FamilyApiProvider.familyApi.createFamily(
                JsonObject().apply {
                    addProperty("nick", familyName)
                    addProperty("cover", familyLabel)
                }
            ).also { if (!it.isSuccess()) throw ApiException(it.code, it.msg) }.data
        }
    }
}
