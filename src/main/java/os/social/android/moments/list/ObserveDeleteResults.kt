/*
 * Removes a moment from the list whenever the view model reports a successful local delete.
 */
package os.social.android.moments.list

suspend fun MomentsListActivity.observeDeleteResults() {
    getViewModelOrNull()?.deleteResultState?.collect {
        if (it.localIsSucceed) {
            MomentsListActivity.removeByBean(this, it.localMomentsBean)
        }
    }
}
