/*
 * Shows a bottom sheet that lets the user pick an image either from documents or from the camera,
 * and hands the chosen intent to a caller-supplied ActivityResultLauncher. onCreate wires three
 * rows. The photo row builds an open-document intent. The camera row asks for the CAMERA
 * permission in the host activity's lifecycleScope and only then builds a capture intent. Cancel
 * just dismisses. Both intents go through launchIntent, so the result arrives at the launcher's
 * callback, not here. The host context must be a FragmentActivity, because the camera path casts
 * it.
 */
package os.social.android.widget.xpop

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import ui.util2.setThrottledClickListener
import kotlinx.coroutines.launch
import app.log.AppLog
import os.android.lib.pop.core.BasePopupView
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.databinding.PopImagesSelectorBinding
import os.social.android.utils.StatusBarUtils
import os.android.lib.pop.core.PopupInfo
import permission.request.requestPermissions

class ImageSelectorPopupView(
    private val context: Context,
    private val launcher: ActivityResultLauncher<Intent?>,
    private val photoUri: Uri?,
    private val label: String?,
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.pop_images_selector

    override fun onCreate() = PopImagesSelectorBinding.bind(popupImplView).apply {
        // Bottom padding is the activity's navigation bar height, which keeps the rows clear of
        // that bar.
        root.setPadding(0, 0, 0, StatusBarUtils.getActivityNavigationBarHeight(context))
        photoTV.setThrottledClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
                // The wildcard type opens the document picker, while EXTRA_MIME_TYPES narrows the
                // choice to JPEG and PNG.
                putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/jpeg", "image/png"))
            }
            launchIntent(intent)
        }
        AppLog.debug("tag_account", "image selector pop view photoUri = $photoUri")
        cameraTV.setThrottledClickListener {
            (context as FragmentActivity).lifecycleScope.launch {
                chooseImageOrCamera()
            }
        }
        cancelTV.setThrottledClickListener { dismiss() }
    }.run { }

    val hostContext: Context get() = context

    suspend fun chooseImageOrCamera() {
        val granted = requestPermissions(
            context as FragmentActivity,
            CAMERA_PERMISSIONS,
            0,
            0
        )
        // If permission is refused, nothing launches and the popup stays open.
        if (granted) {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // The capture is written to photoUri, so the caller reads the image from there once
            // the launcher reports back.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            launchIntent(cameraIntent)
        }
    }

    /**
     * dismiss() runs only if the launch succeeds. If launch throws (for example, no app handles the
     * intent), the error is logged with label and the popup stays open.
     */
    fun launchIntent(intent: Intent) {
        try {
            launcher.launch(intent)
            dismiss()
        } catch (e: Exception) {
            AppLog.error("ImageSelectorPopupView", "$label:${e.stackTraceToString()}")
        }
    }

    companion object {
        internal val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

        /**
         * Show.
         *
         * @param context       The context.
         * @param launcher      The launcher.
         * @param photoUri      The photo uri.
         * @param label         The label.
         */
        fun show(context: Context, launcher: ActivityResultLauncher<Intent?>, photoUri: Uri?, label: String?) {
            val view: BasePopupView = ImageSelectorPopupView(context, launcher, photoUri, label)
            val config = PopupInfo()
            config.dismissOnBackPressed = true
            config.dismissOnTouchOutside = true
            config.autoDismiss = true
            config.hasShadowBg = true
            config.atView = null
            config.popupAnimation = null
            config.requestFocus = true
            config.isLightStatusBar = false
            config.autoOpenSoftInput = true
            config.isDarkTheme = false
            config.isViewMode = false
            config.isLightNavigationBar = false
            config.navigationBarColor = 0
            config.maxWidth = -1
            config.hasStatusBar = false
            config.hasNavigationBar = false
            config.isDestroyOnDismiss = true
            view.popupInfo = config
            view.show()
        }
    }
}
