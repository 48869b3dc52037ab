package os.social.android.family.domain.cache

import kotlin.concurrent.read
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import os.social.android.R
import os.social.android.family.data.FamilyUserInfo
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

/**
 * Caches family user info through one shared repository, reading local data first and falling back
 * to remote. Each suspend call runs its work on the IO dispatcher through the shared scope's
 * context.
 */
object FamilyUserManager {
    private val scope = CoroutineScope(Dispatchers.IO)

    private val repository: FamilyUserInfoRepository =
        FamilyUserInfoRepository(
            FamilyLocalUserInfoDataSource(),
            FamilyRemoteUserInfoDataSource(),
        )

    suspend fun saveUserInfo(userInfo: FamilyUserInfo) {
        // Writes only to the local data source; nothing is sent to the remote side here.
        return withContext(scope.coroutineContext) { repository.localDataSource.saveUserInfo(userInfo) }
    }

    // 先查本地缓存，本地没有再查远端
    suspend fun getUserInfo(
        uid: String,
    ): FamilyUserInfo? =
        withContext(scope.coroutineContext) {
            // Any exception from either lookup is caught and turned into null, so callers cannot
            // tell a missing user from a failed lookup.
            runCatching {
                val familyId = ""
                val localData = repository.localDataSource.getUserInfo(uid, familyId)
                if (localData == null) {
                    repository.getRemoteUserInfo(uid, familyId)
                } else {
                    localData
                }
            }.getOrNull()
        }

    /**
     * Unlike getUserInfo there is no runCatching here, so exceptions from the local source reach
     * the caller.
     */
    suspend fun getLocalUserInfo(
        uid: String,
    ): FamilyUserInfo? =
        withContext(scope.coroutineContext) { repository.localDataSource.getUserInfo(uid, "") }

    /**
     * Goes straight to the remote repository call, skipping the local cache, and also lets
     * exceptions propagate.
     */
    suspend fun getRemoteUserInfo(
        uid: String,
        familyId: String,
    ): FamilyUserInfo? =
        withContext(scope.coroutineContext) { repository.getRemoteUserInfo(uid, familyId) }

    suspend fun getMyFamilyUserInfos(): Map<String, FamilyUserInfo>? {
        return withContext(scope.coroutineContext) {
            runCatching {
                val result = withContext(scope.coroutineContext) {
                    val localDataSource = repository.localDataSource
                    // The read lock is held only while fetching the map reference; the map itself
                    // is used after the lock is released.
                    localDataSource.lock.read { localDataSource.userInfoMap }
                }
                // Only a null map triggers the remote fetch; an empty but non-null map is returned
                // as is.
                if (result == null) {
                    getRemoteMyFamilyUserInfos("")
                } else {
                    result
                }
            }.getOrNull()
        }
    }

    suspend fun getRemoteMyFamilyUserInfos(familyId: String): Map<String, FamilyUserInfo>? {
        return withContext(scope.coroutineContext) { repository.getRemoteMyFamilyUserInfos(familyId) }
    }

    suspend fun getRemoteUserInfos(
        familyId: String,
        uids: List<String>,
    ) = withContext(scope.coroutineContext) { repository.getRemoteUserInfos(uids, familyId) }

    // 用户不可用时弹出提示并返回 true
    fun checkUserAvailable(userInfo: FamilyUserInfo?): Boolean {
        // A null userInfo skips every check and counts as available (false). The checks run in
        // order and the first match returns, so a user who has both left and been banned shows
        // only the left-family toast.
        if (userInfo != null) {
            // 不在当前家庭
            if (!userInfo.isInCurrentFamily) {
                ToastUtils.show(ResourceUtils.getString2(R.string.the_user_has_left_the_family))
                return true
            }
            // 不能查看被封禁用户
            if (userInfo.isBlock) {
                ToastUtils.show(ResourceUtils.getString2(R.string.this_user_has_been_banned_and_cannot))
                return true
            }
            // 用户已经登出
            if (userInfo.isAccountDeleted) {
                ToastUtils.show(
                    ResourceUtils.getString2(R.string.the_user_has_been_logged_out_and_canno),
                )
                return true
            }
        }
        return false
    }
}
