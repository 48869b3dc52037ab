/*
 * Counts down the receive window. Each tick starts a connection task unless a reconnect was just
 * marked pending, and running out marks the client disconnected, reconnects and restarts the retry
 * timer.
 */
package os.android.im

import android.os.CountDownTimer
import app.log.AppLog
import app.threads.ThreadPools
import im.observer.ImLog
import os.android.connection.ConnectionStartTask

/**
 * 接收消息超时
 */
class ReceiveTimeoutTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        // The pending flag is consumed here, so only one tick is skipped per connect.
        if (IMClient.reconnectPending) {
            IMClient.reconnectPending = false
            return
        }
        ThreadPools.executeOnConnectPool(ConnectionStartTask(1), 0L)
    }

    override fun onFinish() {
        AppLog.error("tag_im" + "_client", "Reconnect by no receive message")
        // Observers hear about state 0 only if the state actually changes.
        if(IMClient.connectionState != 0){
            ImLog.logInfo("_client", "State changed: ${IMClient.connectionState} -> 0")
            IMClient.observerManager.notifyClientStateChanged(0)
        }
        IMClient.connectionState = 0
        IMClient.connectInternal()
        IMClient.retryTimer?.start()
    }
}
