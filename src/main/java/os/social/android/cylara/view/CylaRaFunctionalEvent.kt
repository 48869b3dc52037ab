package os.social.android.cylara.view

/**
 * The entries of the room's functional area, as the index its callback gets (the room screen's
 * handler reads 0 effects, 1 sound, 3 auto seat, and opens the music list for any other).
 */
object CylaRaFunctionalEvent {
    const val EVENT_ANIMATION = 0
    const val EVENT_SOUND = 1
    const val EVENT_MUSIC = 2
    const val EVENT_AUTO_PASS = 3
    const val EVENT_INTERACTIVE = 4
}
