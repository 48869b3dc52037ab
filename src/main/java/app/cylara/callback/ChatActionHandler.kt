/*
 * A single Function1 whose kind picks one of four chat actions, casting the four constructor
 * arguments differently for each kind, so callers must pass arguments in the order their kind
 * expects. Kind 1 hides a text message's auto-translate icon and forwards to the adapter's
 * translate handler. Kind 2 handles a message menu choice (copy, show translation or cancel
 * translation) and then dismisses the popup. Kind 3 asks the voice player to play the next audio.
 * Any other kind forwards a free card click unless its countdown is running. Only kind 2 reads the
 * invoke argument, and Unit is always returned.
 */
package app.cylara.callback

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.callback.LanguageDetector
import app.chat3.ItemWrapper
import chat.ChatItem
import app.chat.ui.ClickActionLambda
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import kotlin.jvm.internal.Ref
import kotlin.math.min
import com.google.mlkit.nl.languageid.LanguageIdentification
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.adapter.CylaRaChatAdapter
import os.social.android.cylara.adapter.CylaRaChatMessageTextViewHolder
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.chat.adapter.ChatAdapter
import os.social.android.databinding.CylaRaItemChatTextBinding
import os.social.android.databinding.ChatItemMessageFreeCardBinding
import os.social.android.family.adapter.FamilyChatAdapter
import os.social.android.family.viewmodel.FamilyChatViewModel
import os.social.android.request.data.cylara.CylaRaMessage
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.utils.DisplayUtils
import os.social.android.utils.LocaleUtils
import os.social.android.utils.RichTextHelper
import os.social.android.utils.StringUtils
import ui.util2.setThrottledClickListener
import app.family2.VoiceMessagePlayer

class ChatActionHandler(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {

            1 -> {
                val binding = arg1 as CylaRaItemChatTextBinding
                binding.autoTranslateIV.visibility = View.GONE
                val adapter =
                    arg2 as CylaRaChatAdapter
                // The icon is already hidden, so with no onTranslateClick set, hiding it is the
                // only effect.
                adapter.onTranslateClick?.let {
                    it.invoke(
                        arg3 as CylaRaMessage,
                        arg4 as BaseViewHolder
                    )
                }
            }

            2 -> {
                // The menu choice arrives as a string resource id and is compared with copy,
                // expand_translation and cancel_translation; any other id only dismisses the
                // popup.
                val menuId = p1 as Int
                val context = arg3 as Context
                val msgItem = arg1 as ChatItem
                val fragment = arg2 as CylaRaChatFragment
                if (menuId == R.string.copy) { // 复制消息
                    val msg = msgItem.getMessage()
                    val rich = msg?.richText
                    // A message without rich text copies nothing; otherwise the plain form of the
                    // rich text goes on the clipboard with an empty label.
                    if (rich != null) {
                        val plain = RichTextHelper.toPlainText(rich)
                        val manager =
                            context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        try {
                            // Clipboard errors are printed and swallowed, so the popup is still
                            // dismissed below.
                            manager.setPrimaryClip(ClipData.newPlainText("", plain))
                        } catch (ex: Throwable) {
                            ex.printStackTrace()
                        }
                    }
                } else {
                    val holder = arg4 as BaseViewHolder?
                    if (menuId == R.string.expand_translation) { // 显示翻译
                        val msg = msgItem.getMessage()
                        if (msg != null) {
                            // Showing a translation needs a view holder; with a null holder the
                            // choice has no effect.
                            holder?.let { fragment.translate(msg, it) }
                        }
                    } else if (menuId == R.string.cancel_translation) { // 取消翻译
                        val msg = msgItem.getMessage()
                        if (msg != null) {
                            // The stored translation is cleared before any view work, so the
                            // message is reset even when its holder is not a text view holder.
                            msg.translate = null
                            val baseViewHolder =
                                if (holder is CylaRaChatMessageTextViewHolder) holder else null
                            if (baseViewHolder != null) {
                                val binding = baseViewHolder.dataBinding as CylaRaItemChatTextBinding?
                                if (binding != null) {
                                    val language = msg.language
                                    val autoTranslateIV = binding.autoTranslateIV
                                    // With a known language, the icon shows only when that
                                    // language is not und, ML Kit's code for undetermined, and
                                    // differs from the saved locale's language; for example, es
                                    // against an en locale shows it, while en hides it.
                                    if (language != null && !StringUtils.isBlank(language)) {
                                        // Compare the message language with the saved locale.
                                        var visibility = View.VISIBLE
                                        if (msg.language != "und") {
                                            val userLocale = LocaleUtils.getSavedLocale(context)
                                            if (msg.language == userLocale.language) {
                                                visibility = View.GONE
                                            }
                                        } else {
                                            visibility = View.GONE
                                        }
                                        autoTranslateIV.visibility = visibility
                                    } else {
                                        // Without a stored language, the icon stays hidden while
                                        // on-device identification runs on the displayed text.
                                        // Success goes to a kind 4 ClickActionLambda, and failure
                                        // is logged through LanguageDetector(6).
                                        autoTranslateIV.visibility = View.GONE
                                        // Detect language using the binding's contentTV text
                                        val languageIdentifier = LanguageIdentification.getClient()
                                        val detectionTask =
                                            languageIdentifier.identifyLanguage(binding.contentTV.text.toString())
                                        val onDetected = ClickActionLambda(msg, binding, 4, fragment.adapter)
                                        detectionTask.addOnSuccessListener { onDetected(it) }
                                            .addOnFailureListener(LanguageDetector(6))
                                        // The identifier is closed once the task completes,
                                        // whether it succeeded or failed.
                                        detectionTask.addOnCompleteListener { languageIdentifier.close() }
                                    }
                                    // Set up click listener for the auto-translate icon
                                    autoTranslateIV.setThrottledClickListener(ClickActionLambda(fragment, msg, 5, holder))

                                    // Hide translation-related views.
                                    binding.translatingIV.visibility = View.GONE
                                    binding.translateTV.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
                // Reached after every kind 2 choice, including copy and unknown ids, so a showing
                // menu is closed after each selection.
                val popup = fragment.messageOperationPopup
                if (popup != null) {
                    popup.dismiss()
                }

            }

            3 -> {
                val binding =
                    arg1 as VoiceMessagePlayer
                // The collaborators are passed straight through; the player decides which item
                // plays next.
                binding.playNextAudio(
                    arg2 as FamilyChatViewModel,
                    arg3 as FamilyChatAdapter,
                    arg4 as RecyclerView
                )
            }

            else -> {
                val binding =
                    arg1 as ChatItemMessageFreeCardBinding
                // Clicks made while the countdown runs are ignored; otherwise the adapter's free
                // card handler, if set, receives the wrapped item and the holder.
                if (!binding.countDownText.isCounting) {
                    val adapter =
                        arg2 as ChatAdapter

                    adapter.onFreeCardClick?.let {
                        it.invoke(arg3 as ItemWrapper<*>, arg4 as BaseViewHolder)
                    }
                }
            }
        }


        return Unit
    }
}
