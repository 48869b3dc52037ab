/*
 * ViewModel for a family settings screen. It loads the family setting info and the current user's
 * info into shared flows that replay their latest value. Each edit (notice, name, cover, review
 * type, do-not-disturb) goes through the one update use case as a string key and value, and the
 * result is reported through updateResultFlow or a callback. Exit and disband call their own use
 * cases and, on success, raise FamilyManager's exit event. All four use cases share the single
 * AppUtils instance created in init.
 */
package os.social.android.family.viewmodel

import androidx.lifecycle.ViewModel
import app.family.AppUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import os.social.android.R
import os.social.android.ext.launchGlobalIO
import os.social.android.ext.launchIOWithLifecycle
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.account.AccountCenter
import os.social.android.family.data.FamilyApplyMode
import os.social.android.family.data.FamilyInfoUpdateParam
import os.social.android.family.data.FamilySettingInfo
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.domain.DisbandFamilyUseCase
import os.social.android.family.domain.ExitFamilyUseCase
import os.social.android.family.domain.FamilyManager
import os.social.android.family.domain.GetMyFamilyInfoUseCase
import os.social.android.family.domain.GetMyFamilySettingInfo
import os.social.android.family.domain.UpdateFamilyInfoUseCase
import os.social.android.family.domain.cache.FamilyUserManager
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

class FamilySettingViewModel : ViewModel() {

    private val settingRepository: GetMyFamilySettingInfo
    private val infoUpdater: UpdateFamilyInfoUseCase
    private val exitRepository: ExitFamilyUseCase
    private val disbandRepository: DisbandFamilyUseCase

    init {
        // 所有用例共用同一个数据源
        val appUtils = AppUtils()
        settingRepository = GetMyFamilySettingInfo(appUtils)
        infoUpdater = UpdateFamilyInfoUseCase(appUtils, GetMyFamilyInfoUseCase(appUtils))
        exitRepository = ExitFamilyUseCase(appUtils)
        disbandRepository = DisbandFamilyUseCase(appUtils)
    }

    /**
     * With replay = 1 the last setting emitted is kept, which is what getSettingInfo reads back.
     */
    val settingFlow = MutableSharedFlow<FamilySettingInfo>(replay = 1)

    /**
     * 家族资料更新结果
     */
    val updateResultFlow = MutableSharedFlow<Result<Unit>>()

    /**
     * 获取自己的userinfo
     */
    val userInfoFlow = MutableSharedFlow<FamilyUserInfo>(replay = 1)

    /**
     * 退出结果
     */
    val exitResultFlow = MutableSharedFlow<Unit>()


    /**
     * Returns null until getFamilySetting has emitted once; the value returned is the cached
     * object itself.
     */
    fun getSettingInfo(): FamilySettingInfo? = settingFlow.replayCache.lastOrNull()
    /**
     * The JvmName gives this getter a different JVM name, since the derived name getSettingInfo
     * would clash with the function above.
     */
    @get:JvmName("settingInfoValue") val settingInfo get() = getSettingInfo()

    /**
     * Forwards to updateFamilyApplyMode, passes its Result to action and drops whatever action
     * returns.
     */
    fun updateApplyMode(mode: FamilyApplyMode, action: (Any?) -> Any?) = updateFamilyApplyMode(mode) { action(it) }


    /**
     * A failed fetch emits nothing, so settingFlow keeps its previous value.
     */
    fun getFamilySetting() = launchGlobalIO {
        settingRepository.invoke().onSuccess { setting ->
            settingFlow.emit(setting)
        }
    }

    fun getMyUserInfo() = launchGlobalIO {
        // The local copy is emitted first, before the remote request; if there is no local copy,
        // nothing is emitted here.
        FamilyUserManager.getLocalUserInfo(AccountCenter.userId)?.run {
            userInfoFlow.emit(this)
        }
        FamilyUserManager.getRemoteUserInfo(AccountCenter.userId, "")?.also { userRemote ->
            val userLocal = userInfoFlow.replayCache.lastOrNull()
            // The remote user is emitted only when nothing was emitted yet or the role changed.
            // For example, local roleValue 1 and remote 1 emits nothing, even if other fields
            // differ.
            if (userLocal == null || userLocal.roleValue != userRemote.roleValue) {
                userInfoFlow.emit(userRemote)
            }
        }
    }

    /**
     * Only success emits to updateResultFlow; a failure emits nothing, so collectors never see
     * Result.failure from this path.
     */
    fun updateFamilyAnnouncement(announcement: String) = launchIOWithLifecycle {
        infoUpdater.invoke(
            FamilyInfoUpdateParam(
                familyId = FamilyManager.familyId,
                key = "notice",
                value = announcement
            )
        ).onSuccess {
            updateResultFlow.emit(Result.success(Unit))
        }
    }

    fun updateFamilyName(name: String) = launchIOWithLifecycle {
        infoUpdater.invoke(
            FamilyInfoUpdateParam(
                familyId = FamilyManager.familyId,
                key = "name",
                value = name
            )
        ).onSuccess {
            updateResultFlow.emit(Result.success(Unit))
        }
    }

    fun updateCover(cover: String) = updateFamilyCover(cover)

    fun updateFamilyCover(cover: String) = launchIOWithLifecycle {
        infoUpdater.invoke(
            FamilyInfoUpdateParam(
                familyId = FamilyManager.familyId,
                key = "cover",
                value = cover
            )
        ).onSuccess {
            updateResultFlow.emit(Result.success(Unit))
        }
    }

    /**
     * Unlike the other edits, both success and failure are reported through onResult, always from
     * a UI launch.
     */
    fun updateFamilyApplyMode(mode: FamilyApplyMode, onResult: (Result<Unit>) -> Unit) =
        launchIOWithLifecycle {
            infoUpdater.invoke(
                FamilyInfoUpdateParam(
                    familyId = FamilyManager.familyId,
                    key = "review_type",
                    value = mode.value.toString()
                )
            ).onSuccess {
                launchUIWithLifecycle {
                    ToastUtils.show(ResourceUtils.getString2(R.string.setting_successful_new))
                    // Patches the cached setting in place, so settingInfo shows the new mode
                    // without refetching; nothing changes if settings were never loaded.
                    getSettingInfo()?.applyMode = mode.value
                    onResult(Result.success(Unit))
                }
            }.onFailure {
                launchUIWithLifecycle {
                    onResult(Result.failure(it))
                }
            }
        }

    /**
     * The Boolean is sent as the string "true" or "false".
     */
    fun updateFamilyNotDisturb(isNotDisturb: Boolean) = launchIOWithLifecycle {
        infoUpdater.invoke(
            FamilyInfoUpdateParam(
                familyId = FamilyManager.familyId,
                key = "dnd_enable",
                value = isNotDisturb.toString()
            )
        ).onSuccess {
            launchUIWithLifecycle {
                updateResultFlow.emit(Result.success(Unit))
                // Other listeners are told of the new do-not-disturb state only after the update
                // succeeded.
                FamilyManager.notifyMessageDisturbEvent(isNotDisturb)
                val message =
                    (if (isNotDisturb) ResourceUtils.getString2(R.string.message_do_not_disturb_has_been_enabled)
                    else ResourceUtils.getString2(R.string.message_do_not_disturb_has_been_turned_off))
                ToastUtils.show(message)
            }
            launchGlobalIO {
                // The stored dndMode is written in a separate launch from the UI work above.
                FamilyManager.dndMode = isNotDisturb
            }
        }
    }

    fun exitFamily() = launchGlobalIO {
        // On failure the coroutine returns here and nothing is emitted.
        exitRepository.invoke(FamilyManager.familyId).onFailure {
            return@launchGlobalIO
        }.onSuccess {
            // The screen's result is emitted before the global exit event is raised.
            exitResultFlow.emit(Unit)
            FamilyManager.notifyExitFamilyEvent()
        }
    }

    fun disbandFamily() = launchGlobalIO {
        // Disbanding raises the same exit event as leaving but emits nothing to exitResultFlow.
        disbandRepository.invoke(FamilyManager.familyId).onSuccess { unit ->
            FamilyManager.notifyExitFamilyEvent()
        }
    }
}
