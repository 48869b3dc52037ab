package os.social.android.family.gift.ui

import os.social.android.message.fragment.HalfDialogCallback

/**
 * Runs the callback only when the dialog hides; show events are ignored.
 */
class HalfDialogCallbackAdapter(private val callback: () -> Unit) : HalfDialogCallback {
    override fun onSessionShow(type: HalfDialogCallback.Type) {

    }

    override fun onSessionHide(type: HalfDialogCallback.Type) {
        callback.invoke()
    }

}
