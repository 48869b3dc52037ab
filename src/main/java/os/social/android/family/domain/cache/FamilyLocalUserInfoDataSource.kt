/*
 * Keeps family user info in a 300-entry LRU memory cache backed by a database table. Lookups check
 * memory first, fall back to the database, and copy any database hit into memory. Separate
 * read-write locks guard the cache and the database, and a third lock guards an optional map.
 */
package os.social.android.family.domain.cache

import androidx.collection.LruCache
import app.database.DatabaseProvider
import os.social.android.family.data.FamilyUserInfo
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class FamilyLocalUserInfoDataSource {
    /**
     * Each entry counts as one, so the least recently used entry is evicted once a 301st entry is
     * added.
     */
    private val memoryCache = LruCache<String, FamilyUserInfo>(300)
    private val memoryLock = ReentrantReadWriteLock()
    private val databaseLock = ReentrantReadWriteLock()
    val lock = ReentrantReadWriteLock()
    var userInfoMap: LinkedHashMap<String, FamilyUserInfo>? = null

    suspend fun addMemoryUserInfo(userInfo: FamilyUserInfo) {
        memoryLock.write {
            memoryCache.put(userInfo.userId, userInfo)
        }
    }

    /**
     * Memory is written before the database, and the two locks are taken one after the other,
     * never held together.
     */
    fun saveUserInfo(userInfo: FamilyUserInfo) {
        memoryLock.write {
            memoryCache.put(userInfo.userId, userInfo)
        }
        databaseLock.write {
            DatabaseProvider.getCurrentDatabase().familyUserDao().insert(userInfo.toEntity())
        }
    }

    suspend fun getUserInfo(userId: String, familyId: String): FamilyUserInfo? {
        var userInfo = memoryLock.read {
            memoryCache.get(userId)
        }
        if (userInfo == null) {
            userInfo = databaseLock.read {
                DatabaseProvider.getCurrentDatabase().familyUserDao().findByUserId(userId)?.toModel()
            }
            // A database miss is not cached, so the next call for that user queries the database
            // again.
            if (userInfo != null) {
                memoryLock.write {
                    memoryCache.put(userId, userInfo)
                }
            }
        }
        return userInfo
    }

    // Only replaces entries that are already present in the map.
    fun updateUserInfoMap(userInfo: FamilyUserInfo) {
        lock.write {
            // A null map counts as a miss.
            if (userInfoMap?.containsKey(userInfo.userId) == true) {
                userInfoMap?.put(userInfo.userId, userInfo)
            }
        }
    }
}
