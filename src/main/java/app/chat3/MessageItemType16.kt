/*
 * Wraps an OSIMMessage as a list item whose itemType is 16.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType16(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(16,payload)
