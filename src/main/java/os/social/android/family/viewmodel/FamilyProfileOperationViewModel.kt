/*
 * Loads one family member's info and sends role changes, kicks, mutes and their cancellations for
 * that member. Every operation reads familyId and userId when it is called, so callers assign both
 * first. userInfoFlow replays the latest FamilyUserInfo to late collectors and to
 * getCachedUserInfo. resultFlow carries each operation's success or failure. Emitting suspends, so
 * the callbacks handed to request launch in viewModelScope to emit.
 */
package os.social.android.family.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.ext.launchIOWithLifecycle
import os.social.android.common.request
import os.social.android.family.data.FamilyPunishParam
import os.social.android.family.data.FamilyRole
import os.social.android.family.data.FamilyRoleChangeParam
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.domain.cache.FamilyUserManager
import os.social.android.utils.ToastUtils
import os.social.android.utils.ResourceUtils
import app.family.FamilyApiProvider
import app.family.AppUtils

class FamilyProfileOperationViewModel : ViewModel() {
    val repository = AppUtils()
    /**
     * Replay of one keeps only the newest value, so a remote result replaces the cached one that
     * was emitted before it.
     */
    val userInfoFlow = MutableSharedFlow<FamilyUserInfo?>(replay = 1)
    /**
     * With no replay and no buffer, emit suspends until current collectors take the result, and a
     * result emitted while nothing collects is dropped.
     */
    val resultFlow = MutableSharedFlow<Result<Unit>>()
    
    var familyId: String = ""
    var userId: String = ""

    // Emits the locally cached info first, then the freshly loaded one.
    fun getFamilyUserInfo() {
        launchIOWithLifecycle {
            FamilyUserManager.getLocalUserInfo(userId)?.let { userInfo ->
                userInfoFlow.emit(userInfo)
            }
            
            // A null remote result emits nothing, so the local value, if there was one, stays the
            // replayed one.
            FamilyUserManager.getRemoteUserInfo(userId, "")?.let { userInfo ->
                userInfoFlow.emit(userInfo)
            }
        }
    }
    
    fun setUserRole(role: FamilyRole) {
        // Success is handled by FamilyRoleResultCallback, built from this view model, the role and
        // 0, rather than by an inline lambda as in the other operations.
        request({
            FamilyApiProvider.familyApi.assignRoles(
                FamilyRoleChangeParam(familyId, userId, role.role)
            )
        }, FamilyRoleResultCallback(this, role, 0)) { exception ->
            viewModelScope.launch {
                resultFlow.emit(Result.failure(exception))
            }
        }
    }
    
    // Punish type: 1 kicks the user out, 2 mutes the user.
    fun kickOutUser() {
        request({
            FamilyApiProvider.familyApi.punishFamilyMember(
                FamilyPunishParam(familyId, userId, 1, -1L)
            )
        }, {
            viewModelScope.launch {
                resultFlow.emit(Result.success(Unit))
            }
        }) { exception ->
            viewModelScope.launch {
                resultFlow.emit(Result.failure(exception))
            }
        }
    }
    
    fun muteUser(muteDuration: Long) {
        request({
            // muteDuration goes into the request unchanged, with punish type 2.
            FamilyApiProvider.familyApi.punishFamilyMember(
                FamilyPunishParam(familyId, userId, 2, muteDuration)
            )
        }, {
            viewModelScope.launch {
                resultFlow.emit(Result.success(Unit))
            }
        }) { exception ->
            viewModelScope.launch {
                resultFlow.emit(Result.failure(exception))
            }
        }
    }
    
    fun cancelMuteUser() {
        request({
            FamilyApiProvider.familyApi.cancelPunish(
                FamilyPunishParam(familyId, userId, 2, -1L)
            )
        }, {
            viewModelScope.launch {
                resultFlow.emit(Result.success(Unit))
                // resultFlow has no buffer, so this toast shows only after the success result has
                // been delivered to any current collectors.
                ToastUtils.show(ResourceUtils.getString2(R.string.cancel_ban_successfully))
            }
        }) { exception ->
            viewModelScope.launch {
                resultFlow.emit(Result.failure(exception))
            }
        }
    }
    
    fun cancelKickOutUser() {
        request({
            // Uses the same parameters as kickOutUser, type 1 with -1L, but sends them to
            // cancelPunish.
            FamilyApiProvider.familyApi.cancelPunish(
                FamilyPunishParam(familyId, userId, 1, -1L)
            )
        }, {
            viewModelScope.launch {
                resultFlow.emit(Result.success(Unit))
                ToastUtils.show(ResourceUtils.getString2(R.string.cancel_kick_successfully))
            }
        }) { exception ->
            viewModelScope.launch {
                resultFlow.emit(Result.failure(exception))
            }
        }
    }
    
    fun getCachedUserInfo(): FamilyUserInfo? {
        // Returns null until the first emission, for example when both the local and the remote
        // lookup return null.
        return userInfoFlow.replayCache.lastOrNull()
    }
}
