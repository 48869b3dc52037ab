/*
 * Interface for starting and resetting a progress indicator and for hiding its view.
 */
package gift.combo

interface ContinueProgressListener {

    fun startProgress()

    fun resetProgress()

    fun hideView()
}
