package line

/** Told when a call takes over: the room screen closes ([onRoomClose]) or leaves the room and closes ([onForceLeave]). */
interface LineStateListener {
    fun onRoomClose()
    fun onForceLeave()
}
