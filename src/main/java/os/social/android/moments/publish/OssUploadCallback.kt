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
            // Image maps to 0 and video maps to 1; other types map to -1.
            val type = when (bean.localType) {
                0 -> 0
                1 -> 1
                else -> -1
            }
            // A result of another type is dropped: the counter stays unchanged and the
            // continuation is not resumed.
            if (uploadImageResult.type != type) return@launch
            counter.element++
            coroutine.resume(uploadImageResult)
        }
    }
}
