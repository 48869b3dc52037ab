/*
 * Shows a centred prompt whose button opens this app's notification settings, or the app details
 * page before API 26, and whose close icon only dismisses.
 */
package os.social.android.widget.xpop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Button
import android.widget.ImageView
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import app.background.MMKVHolder

/**
 * The type Notification perm dialog.
 */
class NotificationPermDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_notification_perm

    override fun onCreate() {
        findViewById<ImageView>(R.id.closeIv)!!.setOnClickListener { dismiss() }
        findViewById<Button>(R.id.jumpBt)!!.setOnClickListener { onJump() }
    }

    /**
     * Opens the notification settings of this app and dismisses the dialog.
     */
    fun onJump() {
        try {
            val intent = Intent()
            // API 26 added the per-app notification settings screen, which takes the package name
            // as an extra.
            if (Build.VERSION.SDK_INT >= 26) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else {
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:${context.packageName}")
            }
            // NEW_TASK is needed because context may not be an Activity. Assigning flags replaces
            // any flags already on the intent.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            // No settings page could be opened on this device.
        }
        // Dismissal happens whether or not the settings page opened.
        dismiss()
    }

    companion object {
        /**
         * Runs once, when the companion is first initialised, and calls openMmkvById with the
         * "permission" id.
         */
        init {
            MMKVHolder.openMmkvById("permission")
        }
    }
}
