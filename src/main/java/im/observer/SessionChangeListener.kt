package im.observer

import os.android.im.v1.SessionCategory

/**
 * 会话变更监听器
 */
interface SessionChangeListener : MessageHandler {
    /**
     * 会话变更回调
     *
     * @param changes 各会话分类的变更状态
     */
    fun onSessionChangesUpdated(changes: Map<SessionCategory, Boolean>)
}
