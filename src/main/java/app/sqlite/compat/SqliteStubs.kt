/*
 * Reports the feature as off for every database. execSql always throws
 * UnsupportedOperationException and never touches the database.
 */
package app.sqlite.compat

import android.annotation.SuppressLint
import androidx.sqlite.db.SupportSQLiteDatabase

internal object SqliteStubs {
    @JvmStatic
    fun isEnabled(db: SupportSQLiteDatabase) = false

    @JvmStatic
    fun execSql(db: SupportSQLiteDatabase, sql: String, @SuppressLint("ArrayReturn") bindArgs: Array<Any?>) {
        throw UnsupportedOperationException()
    }
}
