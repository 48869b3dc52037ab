package os.social.android.moments.publish

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import os.social.android.moments.bean.MomentsMediaPublishItemBean
import os.social.android.oss.UploadModel

/**
 * Bridges an upload callback into a suspended continuation and counts delivered results.
 */
class OssUploadCallback(
    val viewModel: MomentsPublishViewModel,
    val counter: Ref.IntRef,
    val bean: MomentsMediaPublishItemBean,
    val coroutine: CancellableContinuation<UploadModel>
) : (UploadModel) -> Unit {
    override fun invoke(uploadImageResult: UploadModel) {
        viewModel.viewModelScope.launch {
            // Upload results carry no media type (OSSHelper's callback is per file), so each result
            // counts for this bean.
            counter.element++
            coroutine.resume(uploadImageResult)
        }
    }
}
