/*
 * Holds one shared ActivityPauseObserver of type 0 for all callers.
 */
package os.social.android.utils

object ObserverHolder {
    val pauseObserver: ActivityPauseObserver = ActivityPauseObserver(0)
}
