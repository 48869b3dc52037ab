/*
 * Wraps an OSIMMessage as a list item whose itemType is 21.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType21(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(21,payload)
