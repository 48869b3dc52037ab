/*
 * Posts the text in the detail activity's input field as a comment on the activity's current
 * moment. Blank input shows a toast and sends nothing. isLoadingMore on the comment view model
 * acts as an in-flight guard: taps while it is set are ignored, and it is set before the request
 * starts. SendCommentCallback clears it on success, and errors go to CallbackAction with code 14.
 */
package os.social.android.moments.detail

import android.view.View
import app.moments.MomentsApiHolder
import listeners.CallbackAction
import com.google.gson.JsonObject
import os.social.android.R
import os.social.android.common.request
import request.put
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

class SendCommentClickListener(
    private val activity: MomentsDetailActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        val momentsBinding = activity.binding
        // A missing binding, edit text or text all become "", and whitespace-only input such as "
        // " trims to "", so both end in the blank toast.
        val text = momentsBinding?.editText?.text?.toString()?.trim() ?: ""
        if (text.isEmpty()) {
            ToastUtils.show(ResourceUtils.getString2(R.string.post_blank_toast))
            return
        }
        // If no moment is loaded, the tap does nothing.
        activity.momentsBean?.let { momentsBean ->
            val commentViewModel = activity.commentViewModel
            if (commentViewModel.isLoadingMore) {
                return
            }
            commentViewModel.isLoadingMore = true
            commentViewModel.request(
                onRequest = {
                    MomentsApiHolder.api.addComment(JsonObject().apply {
                        put("moid", momentsBean.id)
                        put("content", text)
                        // The reply target is the moment's author, taken from momentsBean.userId.
                        put("reply_userid", momentsBean.userId)
                    })
                },
                onSuccess = SendCommentCallback(commentViewModel, text, momentsBean),
                onError = { CallbackAction(commentViewModel, 14)(it) }
            )
        }
    }
}
