package recharge2

/**
 * The type is fixed at construction and getItemType is final, so subclasses cannot change it.
 */
open class RechargeItem (private val type: Int): o4.a_2 {
    final override fun getItemType(): Int {
        return type
    }
}
