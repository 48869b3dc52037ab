/*
 * Fetches family member info through the remote source and writes every successful result into the
 * local source. A whole-family fetch replaces localDataSource.userInfoMap under its write lock and
 * then adds each member to memory. Single and batch fetches save each user and merge it into the
 * map.
 */
package os.social.android.family.domain.cache

import kotlin.concurrent.write
import os.social.android.family.data.FamilyUserInfo

/**
 * 群友信息仓库类.
 * @property localDataSource 本地
 * @property remoteDataSource 远程
 */
class FamilyUserInfoRepository(
    val localDataSource: FamilyLocalUserInfoDataSource,
    private val remoteDataSource: FamilyRemoteUserInfoDataSource,
) {
    suspend fun getRemoteMyFamilyUserInfos(familyId: String): Map<String, FamilyUserInfo>? {
        val remoteUserInfos = remoteDataSource.getMyFamilyUserInfos(familyId)
        // 用远程结果整体替换本地缓存的群友map
        localDataSource.lock.write {
            // The result is copied into a new LinkedHashMap; a null result sets the map to null,
            // so a failed fetch also clears the cached map.
            localDataSource.userInfoMap = remoteUserInfos?.let { LinkedHashMap(it) }
        }
        // On failure there are no members to add to memory, so the null is passed straight back.
        if (remoteUserInfos == null) return remoteUserInfos
        for ((_, value) in remoteUserInfos) {
            localDataSource.addMemoryUserInfo(value)
        }
        return remoteUserInfos
    }

    suspend fun getRemoteUserInfo(userId: String, familyId: String): FamilyUserInfo? {
        // An empty id returns null without a network request.
        if (userId.isEmpty()) return null
        val userInfo = remoteDataSource.getUserInfo(userId, familyId) ?: return null
        localDataSource.saveUserInfo(userInfo)
        localDataSource.updateUserInfoMap(userInfo)
        return userInfo
    }

    suspend fun getRemoteUserInfos(userIds: List<String>, familyId: String): List<FamilyUserInfo>? {
        // On failure nothing is written locally; otherwise each user is saved and then merged into
        // the map, in list order.
        val userInfos = remoteDataSource.getUserInfos(userIds, familyId) ?: return null
        userInfos.forEach {
            localDataSource.saveUserInfo(it)
            localDataSource.updateUserInfoMap(it)
        }
        return userInfos
    }
}
