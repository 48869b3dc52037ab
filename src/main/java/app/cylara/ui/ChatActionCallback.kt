/*
 * A one-argument function object whose four stored fields mean different things for each kind.
 * Kinds 0 and 2 handle clicks and request a translation, through the adapter callback or the
 * fragment, when a stored string passes StringUtils.isValid. Kind 1 handles the result of a room
 * lock check: it shows a password dialog or opens the room. Kind 3 resets a text row to a retry
 * state after a translation error, and any other kind plays the next voice message.
 */
package app.cylara.ui

import os.social.android.utils.setStartDrawable
import os.social.android.utils.setTextColorRes
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cylara.api.RoomRequests
import app.cylara.callback.CylaRaCreateClickHandler
import app.chat.ui.ActionCallback
import app.chat.ui.ClickActionLambda
import app.family2.VoiceMessagePlayer
import app.util.CommonUtils
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.adapter.CylaRaChatAdapter
import os.social.android.cylara.data.CylaRaLockResponse
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.domain.CylaRaLauncher
import os.social.android.cylara.domain.PasswordSubmitHandler
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.cylara.view.CylaRaPasswordDialog
import os.social.android.databinding.CylaRaItemChatTextBinding
import os.social.android.family.adapter.FamilyChatAdapter
import os.social.android.family.viewmodel.FamilyChatViewModel
import os.social.android.request.data.cylara.CylaRaMessage
import os.social.android.widget.xpop.LoadingDialog
import os.social.android.utils.StringUtils
import ui.util2.setThrottledClickListener

class ChatActionCallback(
    private val context: Any?,
    private val adapterRef: Any?,
    private val item: Any?,
    private val holder: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds the kind 3 callback. It stores the fragment in context and the binding in adapterRef,
     * which is the order the kind 3 branch reads them back.
     */
    constructor(
        fragment: CylaRaChatFragment,
        item: CylaRaMessage,
        binding: CylaRaItemChatTextBinding,
        holder: BaseViewHolder,
    ) : this(fragment, binding, item, holder, 3)

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val view = p0 as View
                // Here context holds a String, and a translation is requested only when
                // StringUtils.isValid accepts it.
                if (StringUtils.isValid(context as String)) {
                    val callback = (adapterRef as CylaRaChatAdapter).onTranslateClick
                    // A null onTranslateClick turns the click into a no-op.
                    callback?.invoke(item as CylaRaMessage, holder as BaseViewHolder)
                }
                return Unit
            }
            1 -> {
                val lockResponse = p0 as CylaRaLockResponse?
                try {
                    // Logging failures are swallowed, so they cannot stop the room from opening.
                    CommonUtils.warnCylaRa("check room pwd success: $lockResponse")
                } catch (ignored: Throwable) {
                }
                val startParam = context as CylaRaStartParam
                val handler = adapterRef as CylaRaCreateClickHandler?
                val dialog = item as LoadingDialog?
                if (lockResponse != null && lockResponse.isLocked) {
                    // From here the password flow takes over. PasswordSubmitHandler gets the
                    // request object, start params, handler and loading dialog, and ActionCallback
                    // kind 2 gets the handler and dialog. The room is not started in this branch.
                    CylaRaPasswordDialog.Launcher.show(
                        startParam.context,
                        PasswordSubmitHandler(
                            holder as RoomRequests,
                            startParam,
                            handler,
                            dialog,
                        ),
                        ActionCallback(2, handler, dialog),
                    )
                    return Unit
                }
                CylaRaActivity.start(startParam)
                // The popup is dismissed through CylaRaLauncher only after the activity start,
                // passing true with the dialog.
                CylaRaLauncher.dismissPopupAndNotify(handler, true, dialog)
                return Unit
            }
            2 -> {
                val view = p0 as View
                // This is the same check as kind 0, but it calls the fragment's translate directly
                // instead of an adapter callback.
                if (StringUtils.isValid(context as String)) {
                    (adapterRef as CylaRaChatFragment).translate(
                        item as CylaRaMessage,
                        holder as BaseViewHolder,
                    )
                }
                return Unit
            }
            3 -> {
                val reason = p0 as String?
                val fragment = context as CylaRaChatFragment
                // UI work is skipped once the fragment is detached, because getString and the row
                // views need an attached fragment.
                if (fragment.isAdded && fragment.context != null) {
                    val message = item as CylaRaMessage
                    message.translate = ""
                    val binding = adapterRef as CylaRaItemChatTextBinding
                    binding.translatingIV.visibility = View.GONE
                    val translateTV = binding.translateTV
                    translateTV.visibility = View.VISIBLE
                    translateTV.text = fragment.getString(R.string.translate_again)
                    translateTV.setTextColorRes(R.color.Red400)
                    translateTV.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                    translateTV.setStartDrawable(R.drawable.audio_room_ic_translate_retry)
                    // The retry click goes through ClickActionLambda kind 5 with the same
                    // fragment, message and holder, behind a throttled listener so repeated taps
                    // are limited.
                    translateTV.setThrottledClickListener(ClickActionLambda(fragment, message, 5, holder as BaseViewHolder),)
                    // The chat scrolls only when the fragment's autoScroll flag is set, and the
                    // call is tagged translateError.
                    if (fragment.autoScroll) {
                        fragment.scrollChat("translateError")
                    }
                }
                return Unit
            }
            else -> {
                // This branch plays the next audio through the VoiceMessagePlayer stored in
                // context, passing the view model, adapter and recycler view held in the other
                // fields.
                val isFirstPlay = p0 as Boolean?
                (context as VoiceMessagePlayer).playNextAudio(
                    adapterRef as FamilyChatViewModel,
                    item as FamilyChatAdapter,
                    holder as RecyclerView,
                )
                return Unit
            }
        }
    }
}
