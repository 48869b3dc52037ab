/*
 * A centered popup that tells the user they reached a female level and were sent chat-up cards.
 * onCreate fills the title and content from string resources and the FemaleLevelChatUp data. It
 * wires the close icon, cancel and confirm buttons, and rounds the top image. Every view is looked
 * up with !!, so the layout from getImplLayoutId must contain each id or onCreate throws.
 */
package os.social.android.im

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.family.callbacks.ClickAction
import family.chat.item.CallbackDispatcher
import ui.util2.setThrottledClickListener
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.request.data.user.FemaleLevelChatUp
import os.social.android.utils.RoundOutlineProvider
import os.social.android.utils.TextSpanStyle
import os.social.android.utils.TextSpanUtils
import os.social.android.utils.TextViewClickListener

class FemaleLevelChatUpPopup(
    private val activity: Activity, private val femaleLevel: FemaleLevelChatUp
) : CenterPopupView(activity) {


    /**
     * Supplies the layout resource whose views onCreate looks up by id.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_femalelevel_chatup
    }

    /**
     * The content always shows cardNum as text. The title is rewritten only when a level string is
     * present.
     */
    override fun onCreate() {
        //title
        var title = activity.getString(R.string.femalelevel_chatup_layer_reachlevel)
        //content
        var content =
            activity.getString(R.string.femalelevel_chatup_layer_sendcard, femaleLevel.cardNum.toString())
        val level = femaleLevel.level
        // With a null or empty level the title keeps whatever text the layout gives it. The "SSS"
        // placeholder is then never replaced.
        if (level != null && level.length > 0) {
            // Swaps the literal "SSS" in the title string for the level and colors that level with
            // Purple200. For example, a title "Reached SSS" with level "Lv3" becomes "Reached
            // Lv3", with "Lv3" highlighted.
            findViewById<TextView>(R.id.tvTitle)!!.text =
                with(TextSpanUtils) { title.replace("SSS", level).buildSpannable(TextSpanStyle(
                        level,
                        ResourcesCompat.getColor(context.resources, R.color.Purple200, context.theme),
                        false,
                        object : TextViewClickListener {
                            // Tapping the highlighted level does nothing; the listener exists only
                            // so the span can reach its TextView.
                            override fun onClick(widget: View?) {}

                            override fun getTextView(): TextView {
                                return findViewById<View>(R.id.tvTitle) as TextView
                            }
                        })
                ) }
        }
        //close
        val ivCancel = findViewById<View>(R.id.ivCancel)!!
        // The close icon only dismisses the popup.
        ivCancel.setThrottledClickListener { dismiss() }

        findViewById<TextView>(R.id.tvContent)!!.text = content

        val tvCancel = findViewById<View>(R.id.tv_cancel)!!
        // The cancel and confirm handlers each get this popup and the activity. What they do is
        // decided by ClickAction and CallbackDispatcher, not here.
        tvCancel.setThrottledClickListener(ClickAction(13, this, activity))
        val tvConfirm = findViewById<View>(R.id.tv_confirm)!!
        // The dispatcher is called with the clicked view on each throttled click.
        tvConfirm.setThrottledClickListener { CallbackDispatcher(17, this, activity)(it) }
        val topImageView = findViewById<ImageView>(R.id.ivTopBg)!!
        // Without clipToOutline the rounded outline would only shape shadows, not clip the drawn
        // image.
        topImageView.clipToOutline = true
        topImageView.outlineProvider = RoundOutlineProvider()
    }
}
