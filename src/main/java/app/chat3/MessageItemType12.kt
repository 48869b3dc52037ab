/*
 * Wraps an OSIMMessage as a list item whose itemType is 12.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType12(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(12,payload)
