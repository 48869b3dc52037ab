/*
 * Declares the Room database at schema version 2 over the family user, music and playlist tables,
 * and gives one DAO accessor per table for Room to generate.
 */
package os.social.android.common.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.database.FamilyUserDao
import app.music.dao.MusicDao
import app.music.dao.PlaylistDao
import os.social.android.cylara.db.MusicEntity
import os.social.android.cylara.db.PlaylistEntity

/**
 * Opening a version 1 file needs a migration that ends at 2, such as MIGRATION_1_2.
 */
@Database(
    entities = [FamilyUserEntity::class, MusicEntity::class, PlaylistEntity::class],
    version = 2,
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun familyUserDao(): FamilyUserDao

    abstract fun musicDao(): MusicDao

    abstract fun playlistDao(): PlaylistDao
}
