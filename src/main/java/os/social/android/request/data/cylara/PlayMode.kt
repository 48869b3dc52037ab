/*
 * Playback order options, each with an integer code in type from 0 to 2.
 */
package os.social.android.request.data.cylara

enum class PlayMode(val type: Int) {
    RANDOM(0),
    SEQUENTIAL(1),
    REPEAT_ONE(2),
}
