/*
 * Session entry with item type 0 that exposes its session without a null.
 */
package app.sessionui

import os.android.im.bean.OSIMSession

class SecondarySessionItem(val session: OSIMSession) : SessionItem<OSIMSession>(0, session) {
    override val data: OSIMSession get() {
        return session
    }
}
