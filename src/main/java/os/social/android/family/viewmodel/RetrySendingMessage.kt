/*
 * Moves a message from status 0 to status 2; any other status is left unchanged.
 */
package os.social.android.family.viewmodel

import os.android.im.IMClient
import os.android.im.bean.OSIMMessage

private fun retrySendingMessage(imMessage: OSIMMessage) {
    if (imMessage.status == 0) {
        IMClient.updateMessageStatus(imMessage, 2)
    }
}
