package common

/**
 * Told when the IM connection config held by ImClientState changes.
 */
interface ImListener {
    fun onConfigChanged()
}
