/*
 * Wraps an OSIMMessage as a list item whose itemType is 11.
 */
package app.chat3

import os.android.im.bean.OSIMMessage

class MessageItemType11(override val payload: OSIMMessage) : ItemWrapper<OSIMMessage>(11,payload)
