/*
 * Wraps an OSIMMessage as a list item whose itemType is 22.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType22(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(22,payload)
