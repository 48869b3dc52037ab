package os.social.android.cylara.activity

/** Field names sent with updateRoomSetting (the server's "field" of a room update). */
object CylaRaConstants {
    const val ROOM_LABEL = "label"
    const val ROOM_MIC_MODE = "mic_layout_type"
    const val ROOM_TYPE = "room_type"
}
