/*
 * Wraps plain text as a multi-item entry with item type 2.
 */
package app.sessionui

class StringItem(val text: String): ItemWrapper<String>(2, text)
