/*
 * Bottom popup that hosts a CylaRaGameFragment for one game id, kept to a single reused instance
 * through the companion Launcher. show() reuses currentDialog while its context is the same as the
 * caller's, stores the game id and builds a PopupInfo whose height comes from the screen width and
 * the game's proportion. onShow() then adds the fragment to the activity's gameFL container. Each
 * instance registers with ActivityLifecycleBridge when it is constructed; when its own activity is
 * destroyed, it dismisses itself, removes the fragment, unregisters and clears currentDialog.
 */
package os.social.android.cylara.view

import os.android.lib.pop.core.PopupInfo
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.updatePadding

import kotlin.math.roundToInt

import app.lifecycle.ActivityLifecycleBridge
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.cylara.fragment.CylaRaGameFragment
import os.social.android.request.data.cylara.CylaRaGameInfo
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.StringUtils

class CylaRaGameDetailDialog : BottomPopupView, ActivityLifecycleBridge.ActivityLifecycleListener {

    /**
     * Set by show() before the popup displays. onShow() reads it into the fragment arguments.
     */
    private lateinit var gameId: String

    companion object Launcher {
        /**
         * 单例的弹窗
         */
        var currentDialog: CylaRaGameDetailDialog? = null

        /**
         * A new dialog is built when there is none or when the caller's context differs; otherwise
         * the existing one is reused and only its gameId is replaced.
         */
        fun show(context: Context, gameInfo: CylaRaGameInfo) {
            if (currentDialog == null || currentDialog!!.context != context) currentDialog =
                CylaRaGameDetailDialog(context)
            currentDialog?.gameId = gameInfo.gameId

            val activity = context as? AppCompatActivity
            // Despite its name, this value is the navigation bar height of the activity's decor
            // view, and it is 0 when the context is not an AppCompatActivity.
            val topSafetyDistance = activity?.window?.decorView?.let { StatusBarUtils.getNavigationBarHeight(it) } ?: 0

            currentDialog!!.apply {
                // run() returns the PopupInfo it configured, so each call replaces the whole
                // PopupInfo of the reused dialog.
                this.popupInfo = PopupInfo().run {
                    dismissOnBackPressed = true
                    dismissOnTouchOutside = true
                    autoDismiss = true
                    atView = null
                    moveUpToKeyboard = true
                    popupPosition = null
                    hasStatusBar = true
                    hasStatusBarShadow = false
                    hasNavigationBar = true
                    enableDrag = true
                    isClickThrough = false
                    isTouchThrough = false
                    requestFocus = false
                    shadowBgColor = 0
                    animationDuration = -1
                    isDestroyOnDismiss = true
                    hasShadowBg = false
                    // Uses the full device screen width. For example, a width of 1080 px with a
                    // proportion of 1.5 gives 720, and a 126 px navigation bar makes popupHeight
                    // 846.
                    val maxHeight = Resources.getSystem().displayMetrics.widthPixels / gameInfo.proportion
                    popupHeight = maxHeight.roundToInt() + topSafetyDistance
                    this
                }
                this.show()
            }
        }

        /**
         * 从 Uri 中解析游戏信息并展示
         */
        fun showFromUri(activity: AppCompatActivity, uri: Uri) {
            // Missing or empty query parameters keep CylaRaGameInfo's defaults. Text that does
            // not parse falls back to 1.6 for height and 1.0 for width.
            val gameInfo = CylaRaGameInfo()

            val gameId = uri.getQueryParameter("gameId")
            val height = uri.getQueryParameter("height")
            val width = uri.getQueryParameter("width")

            if (gameId?.isNotEmpty() == true) {
                gameInfo.gameId = gameId
            }

            if (height?.isNotEmpty() == true) {
                gameInfo.height = (height?.toFloatOrNull() ?: 1.6f)
            }

            if (width?.isNotEmpty() == true) {
                gameInfo.width = (width?.toFloatOrNull() ?: 1.0f)
            }
            // The activity becomes the dialog's context, so the single instance is tied to that
            // activity.
            show(activity, gameInfo)
        }
    }

    /**
     * The listener is removed only in onDestroyed(), when the matching activity goes away.
     */
    constructor(context: Context) : super(context) {
        ActivityLifecycleBridge.addListener(this)
    }

    /**
     * Only destruction is acted on; the other lifecycle callbacks do nothing.
     */
    override fun onStarted(activityClass: String) {}

    override fun onFront() {}

    override fun onFocused(activityClass: String) {}

    override fun onBackground() {}

    override fun onDestroyed(hash: Int, firstName: String, fullName: Any) {
        // Reacts only to the destruction of the activity this dialog was created with.
        if (fullName == context) {
            if (isShow) {
                dismiss()
                val activity = context as? AppCompatActivity
                if (activity != null) {
                    // The tag has to match the one used in onShow().
                    val frag = activity.supportFragmentManager.findFragmentByTag("CylaRaGameFragment")
                    val gameFragment = frag as? CylaRaGameFragment
                    if (gameFragment != null) {
                        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
                        fragmentTransaction.remove(gameFragment)
                        // This commits immediately and does not throw if the activity state has
                        // already been saved.
                        fragmentTransaction.commitNowAllowingStateLoss()
                    }
                }
            }
            ActivityLifecycleBridge.removeListener(this)
            // The check keeps a newer instance that show() has already installed from being
            // cleared.
            if (currentDialog == this) currentDialog = null
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audio_room_game_detail
    }

    /**
     * A new fragment is added each time the popup is shown, and its game_id argument is taken from
     * the current gameId.
     */
    override fun onShow() {
        val activity = context as? AppCompatActivity ?: return
        val fragmentTransaction = activity.supportFragmentManager.beginTransaction()
        val gameFragment = CylaRaGameFragment().apply {
            this.apply {
                arguments = Bundle()
                with(requireArguments()) {
                    putString("game_id", this@CylaRaGameDetailDialog.gameId)
                }
            }
            // Writes the fragment's game changes back, so the next onShow() of this instance uses
            // the latest id.
            this.onGameIdChange = {
                this@CylaRaGameDetailDialog.gameId = it
            }
        }
        // The activity must have a view with id gameFL; otherwise the non-null assertion throws.
        val gameFl = activity.findViewById<View>(R.id.gameFL)!!
        val bottomHeight = ((context as? AppCompatActivity)?.window?.decorView?.let { StatusBarUtils.getNavigationBarHeight(it) }
            ?: 0)
        // Only the bottom padding changes, set to the navigation bar height or 0.
        gameFl.updatePadding(
            left = gameFl.paddingLeft,
            top = gameFl.paddingTop,
            right = gameFl.paddingRight,
            bottom = bottomHeight
        )
        fragmentTransaction.add(R.id.gameFL, gameFragment, "CylaRaGameFragment")
        fragmentTransaction.commitNowAllowingStateLoss()
    }

}
