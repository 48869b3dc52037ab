package os.social.android.widget.xpop

import android.content.Context
import android.widget.TextView
import app.nordara.DispatchListener
import os.android.lib.pop.core.PopupInfo
import os.social.android.R
import os.social.android.request.data.user.UserInfo

/**
 * The menu of a call screen: a bottom list whose Report item opens the call report page about the
 * other user, as the video call's menu does.
 */
class CallMenuDialog(context: Context) :
    BottomListPopupView(context, R.layout.widget_dialog_bottom_list, R.layout.widget_item_dialog_bottom_list) {

    object Launcher {
        fun show(context: Context, userInfo: UserInfo) {
            val dialog = CallMenuDialog(context)
            dialog.data = listOf(context.getString(R.string.report_button))
            // The voice call's Report entry opens the voice-call report page about the other user.
            dialog.adapterListener = DispatchListener(context, 1)
            dialog.popupInfo = PopupInfo()
            dialog.show()
            dialog.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener { dialog.dismiss() }
        }
    }
}
