package os.social.android.line.activity

import android.view.View

/** The incoming video call's accept button. */
class AcceptCallClickAction(private val activity: VideoLineActivity) : (View) -> Unit {
    override fun invoke(view: View) = activity.acceptCall()
}
