/*
 * Routes activity results to several screens, picking a branch by typeId and casting outer to the
 * screen that branch expects. Room cover pictures are compressed and uploaded, and
 * CylaRaActivityHandler with id 12 receives the upload outcome. Avatar pictures go to
 * CropImageUtils.startImageCrop. The other branches forward the result to another callback or to a
 * chat view. Each branch assumes outer and p1 have exactly the types it casts to, so a handler
 * built with a mismatched typeId fails with a ClassCastException on its first result.
 */
package app.cylara.callback

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.imagecrop.CropImageUtils
import os.social.android.account.CropCallback
import os.social.android.account.MineInfoRegisterActivity
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.family.view.FamilyChatDialogFragment
import os.social.android.main.fragment.MineFragment
import os.social.android.moments.utils.ImagePickerManager
import os.social.android.oss.OSSHelper
import app.support.ActivityResultHelper

/**
 * Activity result callback whose behaviour is selected by [typeId].
 */
class ActivityResultHandler(
    @JvmField val outer: Any?,
    @JvmField val typeId: Int
) : ActivityResultCallback<Any?> {

    /**
     * p1 is cast to ActivityResult in branches 0, 2 and 4 and in the else branch, and to a
     * nullable Uri in branch 3; branch 1 passes it on uncast.
     */
    override fun onActivityResult(p1: Any?) {
        when (typeId) {
            0 -> {
               val mActivity: CylaRaActivity = outer as CylaRaActivity
               val result: ActivityResult = p1 as ActivityResult
               if (result.resultCode == Activity.RESULT_OK) {
                    // 获取图片URI
                    val data: Intent? = result.data
                    val fileUri: Uri? = data?.data
                    // When the result has no data Uri, the activity's coverUri is used instead.
                    // CylaRaDetailHandler's cover branch fills coverUri with a fresh image file
                    // Uri just before it opens the selector.
                    val executor = fileUri ?: mActivity.coverUri
                    if (executor != null) {
                        // The compressed copy is uploaded, not the picked Uri; its absolute path
                        // goes to OSSHelper under the "voice_room_cover" label.
                        val compressedFile =
                            CropImageUtils.compressImageToFile(mActivity, executor)
                        // 上传图片
                        OSSHelper.uploadImage(
                            "voice_room_cover",
                            compressedFile.absolutePath,
                        ) { CylaRaActivityHandler(mActivity, 12)(it) }
                    }
                } else if (result.resultCode == -10) {
                    // A result code of -10 is neither RESULT_OK nor RESULT_CANCELED. It only
                    // closes the detail dialog, if one exists, and uploads nothing.
                    mActivity.detailDialog?.dismiss()
                }
            }

            // The result is forwarded unchanged; if the helper has no callback, the result is
            // dropped.
            1 -> (outer as ActivityResultHelper<*, Any?>).callback?.onActivityResult(p1)

            2 -> {
                val mActivity: MineFragment = outer as MineFragment
                val result: ActivityResult = p1 as ActivityResult
                // getContext() is null while the fragment is detached, so no crop starts then,
                // even on RESULT_OK.
                val ctx = mActivity.getContext()

                if (ctx != null && result.resultCode == Activity.RESULT_OK) {
                    // This uses the same fallback as branch 0, with avatarUri in place of
                    // coverUri.
                    val fileUri = result.data?.data ?: mActivity.avatarUri

                    if (fileUri != null) {
                        CropImageUtils.startImageCrop(
                            ctx,
                            fileUri,
                            androidx.media3.exoplayer.analytics.z_2(8, mActivity, ctx)
                        )
                    }
                }

            }

            3 -> {
                val mActivity: ImagePickerManager = outer as ImagePickerManager
                // Here the launcher delivers a Uri directly, and a null Uri is ignored.
                val fileUri: Uri? = p1 as Uri?
                if (fileUri != null) {
                    mActivity.imageResultCallback.onActivityResult(fileUri)
                }
            }

            4 -> {

                val mActivity: MineInfoRegisterActivity = outer as MineInfoRegisterActivity
                val result: ActivityResult = p1 as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // This matches branch 2, but it needs no context check because the activity
                    // itself is passed as the context.
                    val fileUri = result.data?.data ?: mActivity.avatarUri

                    if (fileUri != null) {
                        CropImageUtils.startImageCrop(
                            mActivity,
                            fileUri,
                            CropCallback(mActivity)
                        )
                    }
                }
            }

            else -> {
                val mActivity: FamilyChatDialogFragment = outer as FamilyChatDialogFragment
                val result = p1 as ActivityResult
                // Every result code is passed on, not only RESULT_OK. The result reaches chatView
                // only when getSafeBinding succeeds; otherwise it is dropped.
                mActivity.getSafeBinding().onSuccess { it.chatView.onActivityResult(result) }
            }
        }
    }
}
