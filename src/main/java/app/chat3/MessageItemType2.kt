/*
 * Wraps an OSIMMessage as a list item whose itemType is 2.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType2(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(2,payload)
