/*
 * Wraps an OSIMMessage as a list item whose itemType is 9.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType9(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(9,payload)
