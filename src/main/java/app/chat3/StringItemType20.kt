/*
 * Wraps a String as a list item whose itemType is 20.
 */
package app.chat3

class StringItemType20(override val payload: String) : ItemWrapper<String>(20,payload)
