package os.social.android.account.viewmodel

import os.social.android.ext.ApiState
import os.social.android.oss.UploadModel
import os.social.android.request.error.ApiException

class UploadPictureHandler(val viewModel: AccountViewModel) : (UploadModel) -> Unit {
    override fun invoke(uploadModel: UploadModel) {
        // An empty url marks a failed upload, so an error is posted to albumLiveData and
        // the album is left unchanged.
        if (uploadModel.url.isEmpty()) {
            viewModel.albumLiveData.postValue(ApiState.Error(ApiException(-1, "upload picture error")))
        } else {
            viewModel.addAlbum(uploadModel.fileName)
        }
    }
}
