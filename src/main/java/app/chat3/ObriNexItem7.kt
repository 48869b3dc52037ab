package app.chat3

import os.android.im.bean.OSIMMessage

/**
 * 消息item对象包装类
 */
class ObriNexItem7(val message: OSIMMessage) :
    ItemWrapper(7, message) {

    /**
     * The payload is the wrapped message itself, and the item type is fixed at 7.
     */
    override fun getPayLoad(): Any? {
        return message
    }
}
