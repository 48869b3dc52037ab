/*
 * Wraps an OSIMMessage as a list item whose itemType is 13.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType13(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(13,payload)
