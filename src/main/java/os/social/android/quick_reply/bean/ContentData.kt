package os.social.android.quick_reply.bean

import androidx.annotation.Keep

/**
 * qra and qrt have no defaults and must be passed, though null is allowed.
 */
@Keep
data class ContentData(
    val id: String = "",
    val content: String = "",
    val qra: Long?,
    val qrt: Long?,
    var isExpand: Boolean = false
) {
    /**
     * isExpand takes part in equals and hashCode, so toggling changes both.
     */
    /** A copy with another reply type (qrt). */
    fun copy(type: Long) = copy(qrt = type)

    fun toggle() {
        isExpand = !isExpand
    }

    companion object {

        const val CT_ALL = 0L
        const val CT_TEXT = 1L
        const val CT_IMAGE = 2L
        const val CT_AUDIO = 3L

        /**
         * 保存类型
         * 1: create 创建, 2: edit 编辑， 3: delete 删除
         */
        const val TYPE_CREATE = 1L
        const val TYPE_EDIT = 2L
        const val TYPE_DELETE = 3L
    }
}
