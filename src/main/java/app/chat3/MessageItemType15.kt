/*
 * Wraps an OSIMMessage as a list item whose itemType is 15.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType15(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(15,payload)
