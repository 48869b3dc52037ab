/*
 * Wraps a String as a list item whose itemType is 0.
 */
package app.chat3

class StringItemType0(override val payload: String) : ItemWrapper<String>(0,payload)
