package os.android.im.quality.db

import androidx.room.RoomDatabase

/**
 * The message quality metrics database (table message_metrics); Room's MetricsDatabase_Impl
 * implements it.
 */
abstract class MetricsDatabase : RoomDatabase()
