package os.social.android.cylara.db

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Music
 */
@Entity(tableName = "music")
@Keep
data class MusicEntity (
        @PrimaryKey(autoGenerate = true)
        var id: Int = 0,
        var name: String = "",
        var path: String = "",
        var createTime: Long = 0,
        var topUpTime: Long = 0,
        var hash: String = "",
        var playList: String = ""
)
