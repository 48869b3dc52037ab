/*
 * Base session entry; data casts the session to T unchecked, and subclasses override it as
 * non-null.
 */
package app.sessionui

import os.android.im.bean.OSIMSession

open class SessionItem<T : Any> (private val type: Int, private val session: OSIMSession?) : com.os.third_lib.adapter.entity.MultiItemEntity {
    open val data: T? get() = session as T?

    final override val itemType: Int get() = type

}
