/*
 * Wraps an OSIMMessage as a list item whose itemType is 6.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType6(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(6,payload)
