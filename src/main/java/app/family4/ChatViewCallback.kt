/*
 * Runs one chat-view callback chosen by the type fixed at construction: 0 reports soft keyboard
 * visibility, 1 inserts a mention of the given user from their profile, 2 hides the keyboard and
 * opens the gift dialog, and any other type only hides the keyboard. The argument's expected class
 * depends on the type, and a mismatch throws ClassCastException.
 */
package app.family4

import os.social.android.utils.hideKeyboardFromView
import android.view.View
import app.logging.Logger
import os.android.im.bean.OSIMMention
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.view.FamilyChatView

class ChatViewCallback(
    val view: FamilyChatView,
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        when (type) {
            0 -> {
                val show = t as Boolean
                Logger.logDebug("window compatible soft input show: $show")
                view.onSoftKeyboardVisibilityChanged(show)
            }

            1 -> {
                val info = t as FamilyUserInfo?
                val uid = info?.userId?.toLongOrNull()
                // A null info or a non-numeric user id gives a null uid instead of failing.
                view.handleUserMentioned(
                    OSIMMention(
                        uid,
                        info?.nickname
                    ), "profile"
                )
            }

            2 -> {
                t as View
                view.hideKeyboardFromView()
                view.showGiftDialog(null, "bottomGift", null)
            }

            else -> {
                t as View
                view.hideKeyboardFromView()
            }
        }

        return Unit
    }
}
