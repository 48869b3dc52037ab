package app.ui.dispatch

import androidx.room.Room
import app.network.ClientFactory
import app.salvage.AppContextHolder
import os.android.im.db.MIGRATION_1_2
import os.android.im.db.MIGRATION_2_3
import os.android.im.db.MIGRATION_3_4
import os.android.im.db.MIGRATION_4_5
import os.android.im.db.OSIMDB

/**
 * Makes the IM database (one file for every user; rows carry their userId) and the API services.
 */
class ImFactory {
    /** As a lazy initializer, it makes the database. */
    operator fun invoke(): OSIMDB = createDB()

    fun createDB(): OSIMDB = Room.databaseBuilder(AppContextHolder.getApplication(), OSIMDB::class.java, "os_im_db")
        .addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5)
        .build()

    companion object {
        @JvmStatic
        fun <T> createApi(service: Class<T>): T = ClientFactory.createService(service)
    }
}
