/*
 * Two abstract callbacks that every implementer must define.
 */
package app.listeners

interface PlaybackCallback {

    fun onReady()
    fun onFinished()

}
