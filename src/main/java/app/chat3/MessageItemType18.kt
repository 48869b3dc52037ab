/*
 * Wraps an OSIMMessage as a list item whose itemType is 18.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType18(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(18,payload)
