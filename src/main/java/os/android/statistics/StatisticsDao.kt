/*
 * Room access to StatTable rows: a batch insert that overwrites rows with the same id, a batch
 * delete by entity, and a read of at most limit rows with no ORDER BY, so the order is not
 * defined.
 */
package os.android.statistics

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import os.android.statistics.bean.OSStatisticsEvent

@Dao
interface StatisticsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertEvents(events: List<OSStatisticsEvent>)
    
    @Delete
    fun deleteEvents(events: List<OSStatisticsEvent>)
    
    @Query("SELECT * FROM StatTable LIMIT :limit")
    fun queryEvents(limit: Int): ArrayList<OSStatisticsEvent>
}
