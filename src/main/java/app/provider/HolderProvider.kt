package app.provider

/**
 * Supplies a ChatBubbleCache through a single getter.
 */
interface HolderProvider {
    fun getHolder(): ChatBubbleCache
}
