package listener

/** Told of a banner of the room list: shown (its first entry) or clicked (the entry). */
fun interface BannerEventListener {
    fun onBannerEvent(id: String, skipUrl: String)
}
