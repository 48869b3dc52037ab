/*
 * Wraps an OSIMMessage as a list item whose itemType is 4.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType4(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(4,payload)
