/*
 * Wraps an OSIMMessage as a list item whose itemType is 1.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType1(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(1,payload)
