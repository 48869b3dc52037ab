/*
 * Handles the cover-image result on the family-create screen. It takes the returned image uri, or
 * the activity's own coverUri, compresses that image to a file and uploads it under
 * "family_cover". Back on the UI thread it stores the upload's objectId in statusText and its url
 * in nameState, then shows the url in the cover view. A loading dialog, kept on the activity,
 * stays up from compression until the upload reports back.
 */
package app.family.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.imagecrop.CropImageUtils
import os.social.android.databinding.ActivityFamilyCreateBinding
import os.social.android.family.activity.FamilyCreateActivity
import os.social.android.family.viewmodel.FamilyCreateViewModel
import os.social.android.oss.OSSHelper
import app.util5.ImageLoader
import os.social.android.widget.xpop.LoadingDialog

class FamilyCreateCoverCallback(
    val activity: FamilyCreateActivity,
    val viewModel: FamilyCreateViewModel,
    val binding: ActivityFamilyCreateBinding
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // A cancelled or failed result does nothing, and no dialog is shown.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val returnedUri = data?.data
            // Fall back to the uri kept by the activity when the result carries none
            val actualUri = returnedUri ?: activity.coverUri

            // When neither uri exists, nothing happens.
            actualUri?.let { uri ->
                activity.loadingDialog = LoadingDialog.show(activity)
                // Compression runs on the calling thread while the dialog is showing.
                val compressedFile = CropImageUtils.compressImageToFile(activity, uri)

                val filePath: String = compressedFile.absolutePath
                OSSHelper.uploadImage("family_cover", filePath) { data ->
                    activity.runOnUiThread {
                        // The dialog closes whether or not the upload produced a url.
                        activity.loadingDialog.dismiss()
                        // An empty url leaves the view model and the cover unchanged.
                        if (data.url.isNotEmpty()) {
                            // Without an OSS config, statusText becomes "" while the url is still
                            // applied.
                            viewModel.statusText = data.ossConfig?.objectId ?: ""
                            viewModel.nameState.value = data.url
                            ImageLoader.loadImageWithFallback(binding.coverIv, data.url, null)
                        }
                    }
                }
            }
        }
    }
}
