/*
 * Wraps an OSIMMessage as a list item whose itemType is 19.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType19(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(19,payload)
