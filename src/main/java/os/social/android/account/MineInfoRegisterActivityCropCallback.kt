/*
 * Handles the crop result for the avatar. It shows the cropped bitmap at once, opens a loading
 * dialog and asks the view model to upload the image; the form receives the uploaded photo later
 * through avatarLiveData.
 */
package os.social.android.account

import app.callbacks.ActionDispatcher
import app.nordara.BindingLambda
import com.canhub.cropper.CropImageView
import os.social.android.widget.xpop.LoadingDialog

class CropCallback(
    private val activity: MineInfoRegisterActivity
) : CropImageView.OnCropImageCompleteListener {
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val bitmap = result.bitmap
        // A null bitmap leaves the preview, the dialog and the upload untouched.
        if (bitmap != null) {
            // Kept on the activity so that either the avatarLiveData observer or the callback
            // given to updateAvatarOnly can dismiss it.
            activity.loadingDialog = LoadingDialog.show(activity)
            activity.binding.ivAvatar.setImageBitmap(bitmap)
            // The uploaded photo reaches the form through avatarLiveData; a failed upload clears the pick.
            activity.viewModel.updateAvatarOnly(bitmap, { activity.loadingDialog?.dismiss() }, ActionDispatcher(BindingLambda(activity, 7), activity.viewModel))
        }
    }
}
