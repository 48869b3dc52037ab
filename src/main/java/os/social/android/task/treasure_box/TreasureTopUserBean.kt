/*
 * Gson-mapped top user data, with render_userid read into userId, plus local flags and a
 * completion callback. @Keep stops shrinking from stripping or renaming the class.
 */
package os.social.android.task.treasure_box

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TreasureTopUserBean(
    @SerializedName("render_userid")
    var userId: String,

    /**
     * 段位
     */
    var grade: Int,

    var localIsHaveBoxEntry: Boolean = false,

    /**
     *  是否需要播放入场动画
     */

    var localIsNeedPlayAnimation: Boolean = false,

    var localIsGameMode: Boolean = false,

    /**
     * 表态头像Stop时回调函数
     */
    var onCompleted: (() -> Unit)? = null
) {
    companion object {
        const val NO_TOP_ONE_USER_ID = -1
    }

    fun isValidUserId(): Boolean {
        return userId.isNotEmpty() && userId != "0"
    }

    @get:JvmName("validUserIdValue") val validUserId get() = getValidUserId()

    /**
     * An empty userId or "0" becomes "-1"; any other value, such as "123", is returned unchanged.
     */
    fun getValidUserId(): String {
        return if (!isValidUserId()) {
            NO_TOP_ONE_USER_ID.toString()
        } else {
            userId
        }
    }


}
