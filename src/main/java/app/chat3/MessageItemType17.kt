/*
 * Wraps an OSIMMessage as a list item whose itemType is 17.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType17(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(17,payload)
