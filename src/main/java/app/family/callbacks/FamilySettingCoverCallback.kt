/*
 * Handles the cover-image result on the family settings screen. It takes the returned image uri,
 * or the activity's coverUri, compresses that image to a file and uploads it under "family_cover".
 * On the UI thread it shows the uploaded url in the cover item's avatar image and passes the
 * upload's objectId to updateFamilyCover. A loading dialog, stored on the activity, covers the
 * compression and upload. The dialog is then dismissed through that same field.
 */
package app.family.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util5.ImageLoader
import app.imagecrop.CropImageUtils
import os.social.android.databinding.FamilyActivitySettingBinding
import os.social.android.family.activity.FamilySettingActivity
import os.social.android.family.viewmodel.FamilySettingViewModel
import os.social.android.oss.OSSHelper
import os.social.android.widget.xpop.LoadingDialog

class FamilySettingCoverCallback(
    val activity: FamilySettingActivity,
    val binding: FamilyActivitySettingBinding,
    val viewModel: FamilySettingViewModel
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or failed result is ignored and no dialog appears.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val returnedUri = data?.data
            // Fall back to the uri kept by the activity when the result carries none
            val actualUri = returnedUri ?: activity.coverUri

            // When both uris are null, nothing is compressed or uploaded.
            actualUri?.let { uri ->
                activity.loadingDialog = LoadingDialog.show(activity)

                // Compression happens on the calling thread before the upload starts.
                val compressedFile = CropImageUtils.compressImageToFile(activity, uri)
                val filePath: String = compressedFile.absolutePath

                OSSHelper.uploadImage("family_cover", filePath) { model ->
                    activity.runOnUiThread {
                        // The dialog closes even when the upload returns an empty url.
                        activity.loadingDialog.dismiss()
                        // An empty url leaves the cover unchanged and sends no update.
                        if (model.url.isNotEmpty()) {
                            ImageLoader.loadImageWithFallback(binding.coverItemView.binding.avatarImage, model.url, null)
                            // Without an OSS config, the update receives "".
                            viewModel.updateFamilyCover(model.ossConfig?.objectId ?: "")
                        }
                    }
                }
            }
        }
    }
}
