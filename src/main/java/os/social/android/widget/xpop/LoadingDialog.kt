/*
 * Shows a centred loading popup with an optional message and keeps dismissal failures from
 * propagating. show() builds the config, attaches it and returns the dialog, so the caller can
 * dismiss it when its work finishes. onCreate then looks up the text and animation views and fills
 * in the message.
 */
package os.social.android.widget.xpop

import android.content.Context
import android.view.View
import android.widget.TextView
import app.log.AppLog
import androidx.viewbinding.ViewBindings
import os.android.lib.pop.core.CenterPopupView
import os.android.lib.pop.core.PopupInfo
import os.social.android.R
import os.social.android.widget.lottie.LoadingLottieView

/**
 * The type Loading dialog.
 */
class LoadingDialog(context: Context, val content: String?) : CenterPopupView(context) {

    /**
     * Any failure in super.dismiss() goes to AppLog instead of reaching the caller.
     */
    override fun dismiss() {
        runCatching {
            super.dismiss()
        }.onFailure {
            AppLog.errorWithThrowable("LoadingDialog", "dismiss loading error: ", it)
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_loading

    override fun onCreate() {
        val implView = popupImplView
        // id always holds the view being looked up, so a missing view falls out of run to the
        // throw below, which names that id. For example, with contentTv present but loadingIv
        // absent, the message names loadingIv.
        var id = R.id.contentTv
        run {
            val contentTv = ViewBindings.findChildViewById<TextView>(implView, id) ?: return@run
            id = R.id.loadingIv
            // The animation view is only required to exist, and nothing is set on it.
            if (ViewBindings.findChildViewById<LoadingLottieView>(implView, id) == null) return@run
            val content = content
            contentTv.text = content
            // A null or empty content hides the text view, so show(context) with no message shows
            // no text line.
            contentTv.visibility = if (!content.isNullOrEmpty()) View.VISIBLE else View.GONE
            // This return leaves onCreate and skips the throw, which is reached only when a view
            // is missing.
            return
        }
        val resourceName = implView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        /**
         * Show content.
         *
         * @param context         The context.
         * @param content         The content.
         * @param touchOutside    Whether back press and outside touch dismiss the dialog.
         */
        fun show(context: Context, content: String? = null, touchOutside: Boolean = false): LoadingDialog {
            val config = PopupInfo()
            config.dismissOnBackPressed = true
            config.dismissOnTouchOutside = true
            config.autoDismiss = true
            config.hasShadowBg = true
            config.atView = null
            config.hasStatusBar = true
            config.popupAnimation = null
            config.requestFocus = true
            config.isLightStatusBar = false
            config.autoOpenSoftInput = true
            config.hasNavigationBar = true
            config.isDarkTheme = false
            config.isViewMode = false
            config.isLightNavigationBar = false
            config.navigationBarColor = 0
            config.maxWidth = -1
            config.isDestroyOnDismiss = true
            // These two lines override the true values set above. With the default touchOutside =
            // false, neither a back press nor an outside tap closes the dialog.
            config.dismissOnBackPressed = touchOutside
            config.dismissOnTouchOutside = touchOutside
            val dialog = LoadingDialog(context, content)
            dialog.popupInfo = config
            dialog.show()
            // The dialog is returned so the caller can call dismiss() on it later.
            return dialog
        }
    }
}
