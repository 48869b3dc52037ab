/*
 * Supplies a ChatBubbleCache through getHolder.
 */
package app.provider

import converter.ChatBubbleCache

interface HolderProvider {
    fun getHolder(): ChatBubbleCache
}
