package user.item

import o4.a_2

open class BaseItem : a_2 {
    /**
     * Final, so every subclass reports item type 0 and cannot change it.
     */
    final override fun getItemType(): Int {
        return 0;
    }
}
