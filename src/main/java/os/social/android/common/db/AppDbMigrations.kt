/*
 * Upgrades the database from schema version 1 to 2 by adding the music and play_list tables,
 * leaving family_user as it is.
 */
package os.social.android.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // IF NOT EXISTS keeps the step from failing when a table already exists. Column names,
        // types and NOT NULL flags must match what Room expects for each entity, or Room's check
        // after migration fails.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `music` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                `name` TEXT NOT NULL,
                `path` TEXT NOT NULL,
                `createTime` INTEGER NOT NULL,
                `topUpTime` INTEGER NOT NULL,
                `hash` TEXT NOT NULL,
                `playList` TEXT NOT NULL
            )
            """.trimIndent()
        )

        // play_list holds no column that points at music; the music table keeps its playList link
        // as text.
        database.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `play_list` (
                `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
                `name` TEXT NOT NULL,
                `createTime` INTEGER NOT NULL,
                `updateTime` INTEGER NOT NULL,
                `itemCount` INTEGER NOT NULL
            )
            """.trimIndent()
        )
    }
}
