package app.family.callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.cylara.callback.ActionCallback
import app.imagecrop.CropImageUtils
import os.social.android.databinding.FamilyActivitySettingBinding
import os.social.android.family.activity.FamilySettingActivity
import os.social.android.family.viewmodel.FamilySettingViewModel
import os.social.android.oss.OSSHelper
import os.social.android.widget.xpop.LoadingDialog

/**
 * Handles the picked or captured cover image on the settings screen, compressing it and then
 * uploading it as "family_cover".
 */
class FamilySettingCoverCallback(
    val activity: FamilySettingActivity,
    val binding: FamilyActivitySettingBinding,
    val viewModel: FamilySettingViewModel
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val defaultFlag = FamilySettingActivity.DEFAULT_FLAG
        // Any other result code, such as a cancel, does nothing and shows no dialog.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val returnedUri = data?.data
            // Fall back to the uri kept by the activity when the result carries none
            val actualUri = returnedUri ?: activity.coverUri

            // With neither uri present, nothing is shown or uploaded.
            actualUri?.let { uri ->
                val loadingFlag = LoadingDialog.DEFAULT_CODE
                // Shown before compression, so the dialog also covers the compression step.
                activity.loadingDialog = LoadingDialog.Launcher.showDefault(activity.getActivity(), 2)

                val compressedFile = CropImageUtils.compressImageToFile(activity, uri)
                val filePath: String = compressedFile.absolutePath

                val actionCallback = ActionCallback(activity, binding, 4, viewModel)

                OSSHelper.uploadImage(
                    fileType = "family_cover",
                    filePath = filePath,
                    function = actionCallback
                )
            }
        }
    }
}
