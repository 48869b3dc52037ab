/*
 * Base list entry that exposes a fixed item type and optional data.
 */
package app.sessionui

open class ItemWrapper<T : Any> (private val type: Int, val data: T?)
    : com.os.third_lib.adapter.entity.MultiItemEntity {
    final override val itemType: Int get() {
        return type
    }
}
