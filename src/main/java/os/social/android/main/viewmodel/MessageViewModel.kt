package os.social.android.main.viewmodel

import androidx.lifecycle.ViewModel
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage

/**
 * Every IMClient.IMObserver callback is empty, so message and connection events change nothing
 * here.
 */
class MessageViewModel : ViewModel(),IMClient.IMObserver {
    override fun onMessageAcked(message: OSIMMessage) {

    }

    override fun onMessageRecalled(message: OSIMMessage?) {

    }

    override fun onMessageSending(message: OSIMMessage?) {

    }

    override fun onStatusChanged(status: Int) {

    }

    override fun onHeartbeat(timestamp: Long) {

    }
}
