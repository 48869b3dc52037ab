/*
 * List entry base whose item type is fixed at 0 for every subclass.
 */
package user.item

import com.os.third_lib.adapter.entity.MultiItemEntity

open class BaseItem : MultiItemEntity {
    final override val itemType: Int get() {
        return 0;
    }
}
