/*
 * Loads a family's detail for the screen and publishes it on a replaying flow. When the signed-in
 * user is a manager of at least deputy rank, it then fetches manage-center data and publishes that
 * on a second flow. Joining a family publishes its outcome on a third flow. `familyId` and
 * `userId` are shared state, so they must be set before the calls that read them.
 */
package os.social.android.family.viewmodel

import androidx.lifecycle.ViewModel
import app.family.AppUtils
import app.family.FamilyApiProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import com.google.gson.JsonObject
import os.social.android.account.AccountCenter
import os.social.android.ext.launchIOWithLifecycle
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.common.request
import os.social.android.family.data.FamilyChatResponse
import os.social.android.family.data.FamilyManageCenterResponse
import os.social.android.family.data.FamilyRole
import os.social.android.family.data.JoinFamilyResponse
import os.social.android.family.domain.GetFamilyDetailInfoUseCase
import os.social.android.family.domain.GetMyFamilyInfoUseCase
import os.social.android.family.domain.JoinFamilyUseCase
import app.util.CommonUtils
import app.util.isSelf

class FamilyDetailViewModel : ViewModel() {
    /**
     * Must be set before `getFamilyDetailInfo`. The detail use case gets it as is, while the
     * manage-center request sends an empty value as "0".
     */
    var familyId : String = ""
    /**
     * Passed only to the join use case. The manage-center request uses `AccountCenter.userId`
     * instead.
     */
    var userId :String = ""
    var familyName : String = ""
    private val apiClient = AppUtils()

    private val joinFamilyUseCase = JoinFamilyUseCase(
        apiClient,
        GetMyFamilyInfoUseCase(apiClient)
    )
    private val familyDetailUseCase = GetFamilyDetailInfoUseCase(apiClient)

    /**
     * With replay = 1 the latest detail stays cached, so late collectors and `getFamilyInfo` can
     * still read it.
     */
    val familyDetailFlow = MutableSharedFlow<FamilyChatResponse>(replay = 1)

    //家族加入状态
    val joinResultFlow = MutableSharedFlow<Result<JoinFamilyResponse>>()
    //家族管理中心信息
    val manageCenterFlow = MutableSharedFlow<FamilyManageCenterResponse>()

    fun getFamilyDetailInfo() {

        launchIOWithLifecycle {
            val result = this@FamilyDetailViewModel.familyDetailUseCase.invoke(this@FamilyDetailViewModel.familyId)
            // On failure or without data (a family that is gone) nothing is emitted and the
            // manage-center data is not requested.
            if (result.isFailure) {
                return@launchIOWithLifecycle
            }
            // A successful result can still carry null data, which also ends the load with nothing
            // emitted.
            val familyChatResponse: FamilyChatResponse = result.getOrThrow() ?: return@launchIOWithLifecycle
            this@FamilyDetailViewModel.familyDetailFlow.emit(familyChatResponse)
            // 检查家族管理员
            if (familyChatResponse.managers?.any { CommonUtils.isSelf(it.userId) && it.role.isAtLeastRole(FamilyRole.DEPUTY) } == true) {
                // Runs only if some manager entry is the current user with a role of at least
                // `DEPUTY`. A null `managers` list counts as no match.
                this@FamilyDetailViewModel.getFamilyManageCenterData()
            }
        }
    }

    private fun getFamilyManageCenterData() {
        request(
            {
                val familyId = this@FamilyDetailViewModel.familyId
                val userId = AccountCenter.userId
                val params = JsonObject()
                // An empty family id is replaced with "0" before sending, and the user id on the
                // next line is treated the same way.
                params.addProperty("family_id", if (familyId.isEmpty()) "0" else familyId)
                params.addProperty("user_id", if (userId.isEmpty()) "0" else userId)
                FamilyApiProvider.familyApi.getPatriarchDataTips(params)
            },
            { response: FamilyManageCenterResponse ->
                launchUIWithLifecycle {
                    if (response != null) {
                        this@FamilyDetailViewModel.manageCenterFlow.emit(response)
                    }
                }
            },
            { }
        )
    }

    /**
     * 获取家族信息
     */
    fun getFamilyInfo() = familyDetailFlow.replayCache.firstOrNull()?.familyInfo

    /**
     * 加入家族
     */
    fun joinFamily(familyId : String) {
        launchIOWithLifecycle {
            // The flow has no replay, so a join result emitted while nothing is collecting is not
            // kept.
            joinResultFlow.emit(joinFamilyUseCase.invoke(familyId, userId))
        }
    }

}
