package app.sessionui

import os.android.im.bean.OSIMSession

open class SessionItem<T : Any> (private val itemType: Int, private val session: OSIMSession?) : o4.a_2 {
    /**
     * An unchecked cast to T. A wrong T fails only where the caller uses the value.
     */
    open fun getData(): T? = session as T?

    final override fun getItemType(): Int = itemType

}
