/*
 * Returns the current time from the IM client state's time provider when one is set, otherwise
 * from System.currentTimeMillis.
 */
package app.util3

import os.android.im.v1.ImClientState

object TimeUtils {

    @JvmStatic
    fun currentTime(): Long {
        val timeProvider = ImClientState.instance.timeProvider
        return if (null != timeProvider) {
            timeProvider.invoke()
        } else {
            System.currentTimeMillis()
        }
    }
}
