/*
 * Shows a centred app-update prompt for an AppVersion, at most once per calendar day, and keeps
 * the last show time in an MMKV store. UpdateLauncher.show runs the guards, records the show time,
 * and builds the popup with its PopupInfo before showing it. onCreate then fills the title and
 * content and wires the upgrade and close buttons. The companion holds the state shared across
 * calls: the showing flag, the prefs store and the current popup. onDismiss clears the current
 * popup so that a later call can show again.
 */
package os.social.android.widget.xpop

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ui.util2.setThrottledClickListener
import com.tencent.mmkv.MMKV
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.request.data.config.AppVersion
import os.social.android.utils.DateUtils
import os.social.android.utils.DisplayUtils
import app.background.MMKVHolder.openMmkv
import os.android.lib.pop.core.PopupInfo

class AppVersionUpdatePopupView(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_app_version_update

    lateinit var appVersion: AppVersion

    /**
     * appVersion must be assigned before this runs; UpdateLauncher.show does so before showing the
     * popup. Upgrade opens the version's url (Play links in the store app), then both buttons
     * dismiss the popup.
     */
    override fun onCreate() {
        findViewById<TextView>(R.id.titleTV)!!.text = appVersion.title
        findViewById<TextView>(R.id.contentTV)!!.text = appVersion.content

        val upgradeTV: View = findViewById(R.id.upgradeTV)!!
        // If the launch limited to one package throws, for example because no app handles that
        // package, the same url is tried again with no package. A second failure is swallowed, and
        // the popup still dismisses.
        upgradeTV.setThrottledClickListener {
            runCatching {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appVersion.url))
                if (appVersion.url.startsWith("https://play.google.com/store/apps/details?id=")) {
                    intent.setPackage("com.android.vending")
                }
                context.startActivity(intent)
            }.onFailure {
                runCatching {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appVersion.url)))
                }
            }
            dismiss()
        }
        findViewById<ImageView>(R.id.closeIV)!!.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss() {
        current = null
    }


    object UpdateLauncher {
        /**
         * The guards run in this order. force bypasses only the showing flag, so a blank url, a
         * popup still on screen, or an earlier show on the same day each still return early.
         */
        fun show(context: Context, appVersion: AppVersion, force: Boolean) {
            if(showing && (!force)) {
                return
            }
            if(appVersion.url.isBlank()) {
                return
            }
            if(current!=null) {
                return
            }
            val now = System.currentTimeMillis()
            // decodeLong yields 0 when the key was never written, so the very first call is
            // compared against the epoch and passes the same-day check.
            val lastTime = prefs.decodeLong("last_show_time")
            // shown at most once per day
            if(DateUtils.isSameDay(lastTime, now)){
                return
            }

            showing = true
            // The time is saved here, before show(), so the daily limit applies from this call
            // onward.
            prefs.encode("last_show_time", now)

            val popup = AppVersionUpdatePopupView(context)
            // Set before show() so a repeated call returns early while this popup exists.
            current = popup
            popup.appVersion = appVersion

            // popup display options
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
            // This is the screen width minus DisplayUtils.dpToPx(65f). On a 1080-pixel-wide screen
            // where that call returns 195, the popup is 885 pixels wide.
            config.popupWidth = Resources.getSystem().displayMetrics.widthPixels - DisplayUtils.dpToPx(65f)
            popup.popupInfo = config
            popup.show()
        }
    }

    companion object {
        var showing = false

        val prefs: MMKV = openMmkv("AppVersionUpdatePopupView")

        var current: AppVersionUpdatePopupView? = null
    }
}
