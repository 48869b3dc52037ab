package os.social.android.rtc

// Smallest CylaRaCenter that base's BackgroundTask (the merged start-up runnable whose last case
// releases the voice room) needs while rooms' CylaRaCenter.kt does not compile: no room can be
// joined without it, so there is nothing to release. Delete this file when CylaRaCenter.kt leaves
// the exclusion file.
object CylaRaCenter {
    fun destroy() {}
}
