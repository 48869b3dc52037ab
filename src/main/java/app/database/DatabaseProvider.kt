/*
 * Keeps one Room AppDatabase per signed-in user and reuses it on later calls. With no user id, the
 * shared "os_app_db" file is used; otherwise the file name ends in the MD5 of the id, so each
 * account gets its own database file.
 */
package app.database

import androidx.room.Room
import os.social.android.MainApplication
import os.social.android.account.AccountCenter
import os.social.android.common.db.AppDatabase
import os.social.android.common.db.MIGRATION_1_2
import os.social.android.utils.Md5Utils

object DatabaseProvider {

    val cache = mutableMapOf<String, AppDatabase>()

    /**
     * Synchronized so that two callers missing the same key in getOrPut cannot each build a
     * database for it.
     */
    @Synchronized
    fun getCurrentDatabase(): AppDatabase {
        return if (AccountCenter.userId.isEmpty()) {
            cache.getOrPut("") {
                buildDatabase("os_app_db")
            }
        } else {
            cache.getOrPut(AccountCenter.userId) {
                buildDatabase("os_app_db-${Md5Utils.md5(AccountCenter.userId)}")
            }
        }
    }

    fun buildDatabase(name: String): AppDatabase {
        return Room.databaseBuilder(MainApplication.getInstance(), AppDatabase::class.java, name)
            .addMigrations(MIGRATION_1_2)
            .build()
    }
}
