/*
 * Wraps an IM message as item type 7, returning that message as payload.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

/**
 * 消息item对象包装类
 */
class ObriNexItem7(val message: OSIMMessage) :
    ItemWrapper<OSIMMessage>(7, message) {

    override val payload: OSIMMessage get() {
        return message
    }
}
