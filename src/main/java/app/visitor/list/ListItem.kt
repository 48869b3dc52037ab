/*
 * Visitor list entry whose adapter item type is given at construction.
 */
package app.visitor.list

import com.os.third_lib.adapter.entity.MultiItemEntity

open class ListItem(private val type: Int): MultiItemEntity {
    override val itemType: Int get() = type
}
