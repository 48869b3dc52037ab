/*
 * Shows a centered popup for a first match, filled from a `FirstMatch` record. The companion
 * `show` checks a shared `isShowing` flag, so a second call is ignored while one popup is up;
 * otherwise it builds the dialog with a configured `PopupInfo` and displays it. `onCreate` binds
 * the record's fields to the layout's views and wires the close and reply areas. `onDismiss` runs
 * the dismiss callback once and then clears the flag, which lets the next `show` call through.
 */
package os.social.android.giftknapsack.view

import os.social.android.utils.setStartDrawable
import android.annotation.SuppressLint
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import app.ui.listeners.DialogClickListener
import os.android.lib.pop.core.CenterPopupView
import os.android.lib.pop.core.PopupInfo
import os.social.android.R
import os.social.android.home.data.FirstMatch
import os.social.android.main.activity.MainActivity
import os.social.android.utils.DisplayUtils
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.setStartDrawable

/**
 * 首次匹配成功弹窗
 */
@SuppressLint("ViewConstructor")
class FirstMatchDialog(
    context: MainActivity, info: FirstMatch, b: (() -> Unit)?,
) : CenterPopupView(context) {
    /**
     * Holds the record given at construction; `matchItem` exposes it read-only.
     */
    private val firstMatch = info
    val matchItem get() = firstMatch

    override fun getImplLayoutId(): Int =
        R.layout.dialog_first_match

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        val profileIv = requireViewById<ImageView>(R.id.profileIv)
        val nameTv = requireViewById<TextView>(R.id.nameTv)
        val distanceTv = requireViewById<TextView>(R.id.distanceTv)
        val ageTv = requireViewById<TextView>(R.id.ageTv)
        val contentTv = requireViewById<TextView>(R.id.contentTv)

        val matchInfo = firstMatch

        // The distance view is hidden when the distance is null or empty; its text is still
        // assigned afterwards.
        if (TextUtils.isEmpty(matchInfo.distance)) distanceTv.visibility = View.GONE
        distanceTv.text = matchInfo.distance

        contentTv.text = matchInfo.desc

        nameTv.text = matchInfo.nickname

        // The age is prefixed with a middle dot, so age 24 shows "·24".
        ageTv.text = "·${matchInfo.age}"
        val gender = matchInfo.sex
        // Only sex 2 gets the female icon; every other value, including 0 or unknown codes, gets
        // the male icon.
        if (gender == 2) {
            ageTv.setStartDrawable(R.drawable.ic_profile_gender_female)
        } else {
            ageTv.setStartDrawable(R.drawable.ic_profile_gender_male)
        }

        // The avatar is loaded only when non-null; otherwise the image view keeps whatever the
        // layout gives it.
        matchInfo.avatar?.let {
            GlideImageUtils.loadCircleImage(profileIv, it)
        }
        requireViewById<ImageView>(R.id.closeIv).setOnClickListener {
            dismiss()
        }

        requireViewById<ViewGroup>(R.id.replyFl).setOnClickListener(DialogClickListener(this, 14))
    }

    companion object {
        /**
         * The flag is shared by all instances. It is set before showing and reset only in
         * `onDismiss`, so if a popup is never dismissed, every later `show` returns early.
         */
        private var isShowing = false

        /**
         * @param context user context
         * @param info match info
         * @param b  call after dismiss
         */
        fun show(
            context: MainActivity, info: FirstMatch, b: (() -> Unit)?,
        ) {

            // A call made while a popup is open is dropped entirely, including its callback `b`.
            if (isShowing) return
            isShowing = true

            FirstMatchDialog(
                context, info, b,
            ).apply {
                popupInfo = PopupInfo().apply {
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
                    isDestroyOnDismiss = false
                    shadowBgColor = 0
                    animationDuration = -1
                    requestFocus = true
                    hasShadowBg = false
                    // The width limit comes from the system display metrics minus 33dp; if 33dp is
                    // 99px, a 1080px-wide screen gives 981px.
                    maxWidth = Resources.getSystem().displayMetrics.widthPixels -
                        DisplayUtils.dpToPx(33f)
                }
            }.show()
        }
    }

    /**
     * Starts as the constructor's `b`. It is a public var, so callers can replace it before
     * dismissal.
     */
    var dismissListener: (() -> Unit)? = b

    /**
     * The callback runs before the flag is reset, so a `show` call made inside the callback is
     * still ignored.
     */
    override fun onDismiss() {
        notifyDismissListener()
        isShowing = false
    }

    private fun notifyDismissListener() {
        // The listener is nulled after it runs, so a repeated `onDismiss` will not call it twice.
        dismissListener?.let { it() }
        dismissListener = null
    }
}
