package os.social.android.account

import os.social.android.widget.crop.CropImageView
import os.social.android.widget.xpop.LoadingDialog

class CropCallback(
    private val activity: MineInfoRegisterActivity
) : CropImageView.OnCropListener {
    /**
     * Acts only when cropping produced a bitmap. The loading dialog is dismissed by the
     * updateAvatarOnly callback.
     */
    override fun onImageCropped(view: CropImageView, result: CropImageView.CropResult) {
        val bitmap = result.bitmap
        if (bitmap != null) {
            activity.loadingDialog = LoadingDialog.show(activity.context)
            activity.viewModel.updateAvatarOnly(bitmap) { activity.loadingDialog?.dismiss() }
        }
    }
}
