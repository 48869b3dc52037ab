/*
 * Handles a choice from a chat message's popup menu, identified by the string resource id of the
 * chosen action. Copy puts the parsed text body on the clipboard, and expand translation hands
 * sent and received text rows to the shared MessageTranslationUpdater. Cancel translation clears
 * the stored translation and resets the row's views, running language detection again on received
 * rows that have no stored language. Whatever the action, the updater's popup is dismissed
 * afterward.
 */
package app.family2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import app.family.chat.FamilyChatItem
import com.google.mlkit.nl.languageid.LanguageIdentification
import app.mine.MultiListener
import family.chat.item.CallbackDispatcher
import os.android.im.IMClient
import os.android.im.bean.OSIMMessage
import os.social.android.R
import os.social.android.databinding.FamilyChatItemMessageTextReceivedBinding
import os.social.android.databinding.FamilyChatItemMessageTextSentBinding
import os.social.android.family.data.FamilyChatItemViewType
import os.social.android.family.view.FamilyChatView
import os.social.android.utils.JsonUtils
import os.social.android.utils.LocaleUtils
import ui.util2.setThrottledClickListener

/**
 * 消息菜单操作
 */
class MessageMenuAction(
    private val item: FamilyChatItem,
    private val updater: MessageTranslationUpdater,
    private val chatView: FamilyChatView,
    private val position: Int,
    private val binding: ViewBinding,
    private val context: Context?
) : (Int) -> Unit {

    override fun invoke(actionId: Int) {
        // Copy needs a non-null context; the content is JSON for OSIMMessage.Text, and nothing is
        // copied if the content or its parse is null.
        if (actionId == R.string.copy) {
            val content = item.message.content
            if (content != null) {
                val text = JsonUtils.fromJson<OSIMMessage.Text>(content, OSIMMessage.Text::class.java)
                if (text != null) {
                    val clipboardManager = context!!.applicationContext
                        .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    try {
                        // The clip label is empty; any failure from the clipboard service is
                        // caught and only printed.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("", text.content))
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        } else if (actionId == R.string.expand_translation) {
            // Only sent and received text rows are translated; other view types go straight to the
            // popup dismissal.
            if (item.viewType == FamilyChatItemViewType.TEXT_SENT) {
                updater.translateMessage(chatView, position, item.message)
            }
            if (item.viewType == FamilyChatItemViewType.TEXT_RECEIVED) {
                updater.translateMessage(chatView, position, item.message)
            }
        } else if (actionId == R.string.cancel_translation) {
            // Setting the translate extra to an empty string drops the saved translation for this
            // message; TranslateResultCallback writes the same key.
            IMClient.setMessageExtra(item.message, "translate", "")
            val viewType = item.viewType
            if (viewType == FamilyChatItemViewType.TEXT_SENT) {
                // The safe cast skips the reset when the binding is not the sent-text layout.
                val sentBinding = binding as? FamilyChatItemMessageTextSentBinding
                if (sentBinding != null) {
                    val translateStub = sentBinding.translateStub
                    if (translateStub != null && translateStub.isInflated) {
                        translateStub.root.visibility = View.GONE
                    }
                }
            }
            if (viewType == FamilyChatItemViewType.TEXT_RECEIVED) {
                val receivedBinding = binding as? FamilyChatItemMessageTextReceivedBinding
                if (receivedBinding != null) {
                    // A stored language code means detection does not have to run again.
                    val language = item.message.extraMap?.get("language")
                    val autoTranslateIV = receivedBinding.autoTranslateIV
                    if (language != null && !language.isBlank()) {
                        // Show the translate button only for a known language that differs from the device language
                        autoTranslateIV.visibility = if (language != "und" &&
                            language != LocaleUtils.getSavedLocale(receivedBinding.root.context).language
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    } else {
                        // With no stored language the icon stays hidden until ML Kit identifies
                        // the displayed text; success goes through MultiListener and
                        // CallbackDispatcher, failure is only logged, and the identifier is closed
                        // when the task completes either way.
                        autoTranslateIV.visibility = View.GONE
                        val identifier = LanguageIdentification.getClient()
                        val task = identifier
                            .identifyLanguage(receivedBinding.contentTV.text.toString())
                        task.addOnSuccessListener(MultiListener(CallbackDispatcher(9, item, receivedBinding), 20))
                            .addOnFailureListener(LanguageIdentificationFailureListener())
                            .addOnCompleteListener { identifier.close() }
                    }
                    // The click listener is set again on each cancel so that a tap on the icon
                    // translates this item at this position.
                    autoTranslateIV.setThrottledClickListener(AutoTranslateClickListener(receivedBinding, updater, chatView, position, item))
                    val translateStub = receivedBinding.translateStub
                    // The translate stub may never have been inflated, so it is hidden only if it
                    // was.
                    if (translateStub.isInflated) {
                        translateStub.root.visibility = View.GONE
                    }
                }
            }
        }
        // Runs after every branch, including unknown action ids.
        updater.popup?.dismiss()
    }
}
