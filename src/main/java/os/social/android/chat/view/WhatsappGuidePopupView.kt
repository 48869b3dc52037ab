/*
 * Shows a centered popup whose title, tips and button text come from whatsappGuide. Tapping the
 * button dismisses the popup and then opens the guide's url through DispatchCenter. whatsappGuide
 * must be assigned before the popup is created, because onCreate reads it. Dismissal clears the
 * companion instance field. Showing the popup reports an analytics event with the current page
 * name when one can be resolved.
 */
package os.social.android.chat.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.stats.StatsReporter
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.dispatch.DispatchCenter
import os.social.android.main.activity.MainActivity
import ui.util2.setThrottledClickListener

@SuppressLint("ViewConstructor")
class WhatsappGuidePopupView(context: Context) : CenterPopupView(context) {
    companion object {
        @JvmField
        var instance: WhatsappGuidePopupView? = null
    }

    /**
     * lateinit: if this is read in onCreate before it is assigned, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var whatsappGuide: WhatsappGuide

    public override fun getImplLayoutId() = R.layout.dialog_whatsapp_guide

    override fun onCreate() {
        findViewById<TextView>(R.id.titleTV)!!.text = whatsappGuide.title
        findViewById<TextView>(R.id.tipsTV)!!.text = whatsappGuide.tips
        findViewById<TextView>(R.id.jumpTV)!!.text = whatsappGuide.button
        // The jump is passed to dismissWith, so it runs only after the dismissal.
        findViewById<TextView>(R.id.jumpTV)!!.setThrottledClickListener {
            dismissWith {
                DispatchCenter.jumpToUri(context, whatsappGuide.url)
            }
        }
        findViewById<ImageView>(R.id.closeIV)!!.setOnClickListener {
            dismissWith {
            }
        }
    }

    override fun onDismiss() {
        instance = null
    }

    override fun onShow() {
        StatsReporter.reportEvent("app_popup_show", mutableMapOf(
            "popup_name" to "goodwoman_popup_show"
        ).apply {
            val activity = context as? MainActivity
            // 0 is the home tab, 2 the message tab
            val tab = when (activity?.currentTab) {
                0 -> StatsReporter.pageNameFor("HomeFragment")
                2 -> StatsReporter.pageNameFor("MessageFragment")
                else -> null
            }
            // Falls back to the context's class name when the context is not MainActivity or the
            // tab is neither 0 nor 2.
            val page = tab ?: StatsReporter.pageNameFor(context::class.java.simpleName)
            // If no page name resolves, the event is sent without page_name.
            this["page_name"] = page ?: return@apply
        })
    }
}
