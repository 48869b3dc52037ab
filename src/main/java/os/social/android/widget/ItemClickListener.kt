package os.social.android.widget

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * The dialog's key listener: the back key's release goes to the fragment's callback, which consumes it by answering true.
 */
class ItemClickListener(private val fragment: BaseDialogFragment<*>) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && fragment.callbackRef?.get()?.invoke() == true
}
