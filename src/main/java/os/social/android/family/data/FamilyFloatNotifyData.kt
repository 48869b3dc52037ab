/*
 * Pairs a float notification type code with an untyped payload whose meaning depends on that type.
 */
package os.social.android.family.data

import androidx.annotation.Keep

@Keep
data class FamilyFloatNotifyData(
    val type: Int,
    val data: Any? = null,
) {
    companion object {
        const val FLOAT_NOTIFY_TYPE_UNREAD = 1
        const val FLOAT_NOTIFY_TYPE_MENTION = 2
        const val FLOAT_NOTIFY_TYPE_LATEST_MESSAGE = 3
    }
}
