package os.social.android.account

import com.canhub.cropper.CropImageView
import os.social.android.widget.xpop.LoadingDialog

class CropCallback(
    private val activity: MineInfoRegisterActivity
) : CropImageView.OnCropImageCompleteListener {
    /**
     * Acts only when cropping produced a bitmap. The loading dialog is dismissed by the
     * updateAvatarOnly callback.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        val bitmap = result.bitmap
        if (bitmap != null) {
            activity.loadingDialog = LoadingDialog.show(activity)
            activity.viewModel.updateAvatarOnly(bitmap) { activity.loadingDialog?.dismiss() }
        }
    }
}
