/*
 * Wraps an OSIMMessage as a list item whose itemType is 3.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType3(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(3,payload)
