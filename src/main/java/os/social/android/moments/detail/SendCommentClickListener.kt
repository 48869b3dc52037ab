package os.social.android.moments.detail

import android.view.View
import listeners.CallbackAction
import os.social.android.R
import os.social.android.ext.request
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

class SendCommentClickListener(
    private val activity: MomentsDetailActivity
) : (View) -> Unit {
    /**
     * Sends the trimmed comment text for the current moment, one request at a time.
     */
    override fun invoke(v: View) {
        val momentsBinding = activity.getBinding()
        val text = momentsBinding?.editText?.text?.toString()?.trim() ?: ""
        // Input that is empty or only whitespace shows a toast and sends nothing.
        if (text.isEmpty()) {
            ToastUtils.show(ResourceUtils.getString(R.string.post_blank_toast))
            return
        }
        // With no moment loaded, the click does nothing and the in-flight flag is not set.
        activity.momentsBean?.let { momentsBean ->
            val commentViewModel = activity.getCommentViewModel()
            // Acts as a guard against sending twice while a request is in flight.
            if (commentViewModel.isLoadingMore) {
                return
            }
            // The flag is set before the request starts; SendCommentCallback clears it on success.
            commentViewModel.isLoadingMore = true
            commentViewModel.request(
                createRequest = {
                    sendCommentRequest(commentViewModel, momentsBean, text)
                },
                onSuccess = SendCommentCallback(commentViewModel, text, momentsBean),
                onFail = CallbackAction(commentViewModel, 14)
            )
        }
    }
}
