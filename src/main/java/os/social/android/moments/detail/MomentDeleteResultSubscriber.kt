/*
 * Sends delete results to MomentDeleteResultCollector, and returns at once if the view model or
 * its flow is null.
 */
package os.social.android.moments.detail

internal class MomentDeleteResultSubscriber(private val activity: MomentsDetailActivity) {
    suspend fun run() {
        val model = activity.getViewModelOrNull() ?: return
        val deleteResultState = model.deleteResultState ?: return
        deleteResultState.collect(MomentDeleteResultCollector(activity))
    }
}
