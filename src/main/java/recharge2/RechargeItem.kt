package recharge2

/**
 * The type is fixed at construction and itemType is final, so subclasses cannot change it.
 */
open class RechargeItem (private val type: Int): com.os.third_lib.adapter.entity.MultiItemEntity {
    final override val itemType: Int get() {
        return type
    }
}
