/*
 * Session entry with item type 1 that exposes its session without a null.
 */
package app.sessionui

import os.android.im.bean.OSIMSession

class PrimarySessionItem(val session: OSIMSession) : SessionItem<OSIMSession>(1, session) {
    override val data: OSIMSession get() {
        return session
    }
}
