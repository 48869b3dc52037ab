/*
 * Implements IMClient.IMObserver to receive callbacks for arriving, updated and sent messages,
 * client state changes and unread count changes.
 */
package os.social.android.main.viewmodel

import androidx.lifecycle.ViewModel
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage

class MessageViewModel : ViewModel(),IMClient.IMObserver {
    override fun onMessageArrived(message: OSIMMessage) {

    }

    override fun onUpdateMessage(message: OSIMMessage) {

    }

    /**
     * The sent message may be null here, unlike in the other message callbacks.
     */
    override fun onMessageSent(message: OSIMMessage?) {

    }

    override fun onClientStateChanged(state: Int) {

    }

    override fun onUnreadChanged(unread: Long) {

    }
}
