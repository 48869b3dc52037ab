/*
 * Shows a small attached reminder popup with a close button. onCreate wires the close view to
 * dismiss, fills the reminder text from a string resource, and gives the root view a white solid
 * drawable built with 8 dp converted to pixels.
 */
package os.social.android.profile.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView

import app.util5.DrawableFactory
import os.android.lib.pop.core.AttachPopupView
import os.social.android.R
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import ui.util2.setThrottledClickListener

class GuideSetAvatarPopupView(context: Context) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_guide_set_avatar
    }

    override fun onCreate() {
        // The close and root views are looked up as nullable and skipped if absent, so the layout
        // may omit them.
        val clClosed = findViewById<View?>(R.id.ivClosed)
        if (null != clClosed) {
            clClosed.setThrottledClickListener({ v: View? -> dismiss() })
        }

        val clRoot = findViewById<View?>(R.id.clRoot)
        // Unlike the two optional views, tvReminder is asserted with !!, so a layout without it
        // throws here.
        val tvReminder = findViewById<TextView>(R.id.tvReminder)!!
        tvReminder.setText(ResourceUtils.getString2(R.string.my_profile_bubble))

        clRoot?.setBackground(
            DrawableFactory.createSolid(
                DisplayUtils.dpToPx(8f).toFloat(),
                Color.WHITE
            )
        )
    }

}
