package os.social.android.request.data.cylara

/** Partial-bind payloads of the room's seat and event lists (RecyclerView notifyItemChanged payloads). */
sealed class CylaRaPayload {
    /** Plays the emoji a seat's user sent. */
    class EmojiPlay(val emojiMessage: CylaRaEmojiMessageContent) : CylaRaPayload()

    /** The PK team colour behind a seat. */
    class PkMicBgChange(val firstPositionTeam: Int) : CylaRaPayload()

    /** A seat's PK points changed ([item]) or the PK ended ([isPkFinish], no item). */
    class PkMicPointsChange(val isPkFinish: Boolean, val item: CylaRaInfo.MicInfo?) : CylaRaPayload()

    /** An event's booking changed; only its action button is bound again. */
    object CustomEventBookStateChange : CylaRaPayload()
}
