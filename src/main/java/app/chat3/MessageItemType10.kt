/*
 * Wraps an OSIMMessage as a list item whose itemType is 10.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType10(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(10,payload)
