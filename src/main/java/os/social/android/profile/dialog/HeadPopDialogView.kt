/*
 * Shows a bottom sheet of avatar guidance: one recommended example and four not-recommended
 * examples, with the image set picked by AccountCenter.isFemale, and a line giving today's
 * remaining change count. Launcher.show builds the view, stores the callback, attaches a PopupInfo
 * and shows it. onCreate first checks that every required child view exists, in a fixed order. It
 * then sets the bottom padding, the images, the confirm action and the count text. Confirm runs
 * the callback and then dismisses.
 */
package os.social.android.profile.dialog

import os.android.lib.pop.core.PopupInfo
import android.content.Context
import android.view.View
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings

import com.google.android.material.imageview.ShapeableImageView
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.TextSpanStyle
import os.social.android.utils.TextSpanUtils
import ui.util2.setThrottledClickListener

class HeadPopDialogView constructor(context: Context) : BottomPopupView(context)  {

    /**
     * Set by Launcher.show before the popup is shown and read only by the confirm button; when
     * null, confirm just dismisses.
     */
    var callback: (() -> Unit)? = null


    object Launcher {
        fun show(activity: FragmentActivity, callback: (() -> Unit)?) {
            val view = HeadPopDialogView(activity)
            view.callback = callback
            // Back press, outside touch and drag dismiss the sheet, and isDestroyOnDismiss is
            // false, so dismissing does not ask for the view to be destroyed.
            val mask = PopupInfo().apply {
                dismissOnBackPressed = true
                dismissOnTouchOutside = true
                autoDismiss = true
                hasShadowBg = true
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
            }
            view.popupInfo = mask
            view.show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.widget_dialog_head_pop
    }

    override fun onCreate() {
        val root = popupImplView
        // id of the view that is looked up; reported if it is missing
        var id = R.id.btnConfirm
        // A null lookup leaves this labelled block through return@bind, skipping all setup; the
        // success path ends with the plain return below, so the throw after the block runs only
        // when a view is missing. Views that are looked up but never used, such as s_line or
        // tvHint, are still required.
        run bind@{
            val btnConfirm = ViewBindings.findChildViewById<AppCompatButton>(root, id) ?: return@bind
            id = R.id.ivNoRecommend1
            val ivNoRecommend1 = ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: return@bind
            id = R.id.ivNoRecommend2
            val ivNoRecommend2 = ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: return@bind
            id = R.id.ivNoRecommend3
            val ivNoRecommend3 = ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: return@bind
            id = R.id.ivNoRecommend4
            val ivNoRecommend4 = ViewBindings.findChildViewById<AppCompatImageView>(root, id) ?: return@bind
            id = R.id.ivRecommend
            val ivRecommend = ViewBindings.findChildViewById<ShapeableImageView>(root, id) ?: return@bind
            id = R.id.s_line
            ViewBindings.findChildViewById<Space>(root, id) ?: return@bind
            id = R.id.tvChangeCountTips
            val tvChangeCountTips = ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind
            id = R.id.tvHint
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind
            id = R.id.tvNoRecommend
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind
            id = R.id.tvNoRecommend1
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind
            id = R.id.tvNoRecommend2
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind
            id = R.id.tvNoRecommend3
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind
            id = R.id.tvNoRecommend4
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind
            id = R.id.tvPopHint1
            ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@bind
            id = R.id.tvPopHint2
            ViewBindings.findChildViewById<AppCompatTextView>(root, id) ?: return@bind
            id = R.id.tvTitle
            ViewBindings.findChildViewById<TextView>(root, id) ?: return@bind
            id = R.id.v_line
            ViewBindings.findChildViewById<View>(root, id) ?: return@bind

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            val clTrans = root as ConstraintLayout
            // Bottom padding equal to the navigation bar height keeps the content clear of that
            // bar.
            clTrans.setPadding(0, 0, 0, StatusBarUtils.getActivityNavigationBarHeight(context))

            // Every case that is not female, including an unknown gender, gets the male image set.
            if (AccountCenter.isFemale) {
                ivRecommend.setImageResource(R.drawable.ic_head_pop_recommend_female)
                ivNoRecommend1.setImageResource(R.drawable.ic_head_pop_female_no_recommend1)
                ivNoRecommend2.setImageResource(R.drawable.ic_head_pop_female_no_recommend2)
                ivNoRecommend3.setImageResource(R.drawable.ic_head_pop_female_no_recommend3)
                ivNoRecommend4.setImageResource(R.drawable.ic_head_pop_female_no_recommend4)
            } else {
                ivRecommend.setImageResource(R.drawable.ic_head_pop_recommend_male)
                ivNoRecommend1.setImageResource(R.drawable.ic_head_pop_male_no_recommend1)
                ivNoRecommend2.setImageResource(R.drawable.ic_head_pop_male_no_recommend2)
                ivNoRecommend3.setImageResource(R.drawable.ic_head_pop_male_no_recommend3)
                ivNoRecommend4.setImageResource(R.drawable.ic_head_pop_male_no_recommend4)
            }
            // The callback runs before dismiss().
            btnConfirm.setThrottledClickListener {
                callback?.invoke()
                dismiss()
            }
            // If getAccountInfo() returns null, the count falls back to 0.
            val changeCountTips = AccountCenter.getAccountInfo()?.changeCount ?: 0

            // The text is the localized label, then ": ", then the count. It is passed with a
            // TextSpanStyle keyed on the count's string in color Gray990. For example, a count of
            // 3 gives "<label>: 3" with the style aimed at "3".
            tvChangeCountTips.text = TextSpanUtils.run { (
                context.getString(R.string.today_remaining_number_of_revisions) + ": " + changeCountTips).buildSpannable(
                TextSpanStyle(
                    changeCountTips.toString(), ResourcesCompat.getColor(
                        context.resources,
                        R.color.Gray990, context.theme
                    ),
                    null, null
                )
            ) }
            return
        }
        // getResourceName returns the full package:type/name form, so the exception names the
        // exact missing view.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
