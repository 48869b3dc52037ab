/*
 * Wraps an OSIMMessage as a list item whose itemType is 5.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType5(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(5,payload)
