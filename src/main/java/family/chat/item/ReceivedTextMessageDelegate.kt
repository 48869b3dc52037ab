/*
 * Binds a received text chat row. It fills the profile views, then shows either plain text with
 * clickable mentions or rich text, and then manages a translate button and a translation panel
 * inflated from a stub. bindItem does a full bind from the message's extraMap, while bindPayloads
 * redraws only the translation panel or the profile when a TranslateChanged or UserInfoChanged
 * payload arrives. boundItems ties each binding to its current item so that a language-detection
 * result arriving after a rebind is dropped. The rotating "translating" animator lives in the
 * icon's view tag, where bindPayloads starts it and the result branches and clearAvatar cancel it.
 */
package family.chat.item

import android.animation.ObjectAnimator
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import os.android.im.bean.OSIMMessage
import os.social.android.R
import os.social.android.databinding.FamilyChatItemMessageTextReceivedBinding
import os.social.android.databinding.LayoutChatMessageTextTranslateBinding
import os.social.android.family.adapter.BaseFamilyViewHolder
import os.social.android.family.data.FamilyUserInfo
import os.social.android.request.data.chat.ChatRichTextMessage
import os.social.android.utils.ColorHelper
import os.social.android.utils.LocaleUtils
import os.social.android.utils.setStartDrawable
import os.social.android.utils.RichTextHelper
import com.google.mlkit.nl.languageid.LanguageIdentification
import os.social.android.utils.setTextColorRes
import os.social.android.family.domain.FamilyMentionManager
import ui.util2.setThrottledClickListener
import app.family.chat.FamilyChatItem
import app.family.chat.ChatEvent
import java.util.WeakHashMap

class ReceivedTextMessageDelegate : BaseChatDelegate<ViewBinding>() {
    /**
     * The keys are weak, so a binding drops out once its views are collected. The value is the
     * item last bound to that binding, compared by identity in the detection callback.
     */
    private val boundItems = WeakHashMap<ViewBinding, FamilyChatItem>()
    override fun createBinding(parent: ViewGroup): ViewBinding =
        FamilyChatItemMessageTextReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun bindItem(position: Int, binding: ViewBinding, item: FamilyChatItem) {
        val typedBinding = binding as FamilyChatItemMessageTextReceivedBinding
        // This must be recorded before the async identification below starts, so that a later
        // rebind overwrites it and stale callbacks see a different item.
        boundItems[typedBinding] = item
        val message = item.message
        bindProfile(item, typedBinding.avatarView, typedBinding.profileView)
        // content type 108 is a rich text message, everything else is shown as plain text
        if (message.contentType != 108) {
            val content = (item.extra as? OSIMMessage.Text)
            if (content != null && !item.message.atList.isNullOrEmpty()) {
                // If highlighting throws, onFailure shows the raw content without spans.
                runCatching {
                    val spannable = SpannableStringBuilder(content.content)
                    FamilyMentionManager.highlightMentions(
                        spannable,
                        item.message.atList,
                        ColorHelper.getColor(R.color.Purple600)
                    ) { id ->
                        listener?.onUserClick(FamilyUserInfo(id.toString()))
                    }
                    typedBinding.contentTV.text = spannable
                    // LinkMovementMethod is what lets the clickable mention spans receive taps.
                    typedBinding.contentTV.movementMethod = LinkMovementMethod.getInstance()
                }.onFailure { typedBinding.contentTV.text = content.content }
            } else {
                content?.let { typedBinding.contentTV.text = it.content }
            }
        } else {
            val content = (item.extra as? ChatRichTextMessage)?.richText
            if (content != null) {
                RichTextHelper.applyRichText(typedBinding.contentTV, content, null, 0)
            }
        }

        typedBinding.contentTV.setOnLongClickListener {
            listener?.onTextLongClick(item, typedBinding)
            // Returning true consumes the long press, so no further long-click handling runs.
            return@setOnLongClickListener true
        }
        val translateText: String? =
            message.extraMap?.get("translate")
        val autoTranslateBtn = typedBinding.autoTranslateIV
        val translateStub = typedBinding.translateStub
        // With no stored translation, the button's visibility depends on a stored or detected
        // language; with a stored one, the panel is shown instead and the button is hidden.
        if (translateText.isNullOrBlank()) {
            val language: String? = message.extraMap?.get("language")
            // The button hides when the stored language matches the saved locale's language, for
            // example a stored "en" with a saved locale of "en".
            if (!language.isNullOrBlank()) {
                // "und" means the language could not be determined
                autoTranslateBtn.isGone = language == "und" ||
                    language == LocaleUtils.getSavedLocale(typedBinding.root.context).language
            } else {
                // The button stays hidden until detection succeeds. Detection reads contentTV's
                // text, so it has to run after the content is set above.
                autoTranslateBtn.isGone = true
                val languageClient = LanguageIdentification.getClient()
                languageClient.identifyLanguage(typedBinding.contentTV.text.toString())
                    .addOnSuccessListener { detectedLanguage ->
                        if (boundItems[typedBinding] !== item) return@addOnSuccessListener
                        typedBinding.autoTranslateIV.isGone = detectedLanguage == "und" ||
                            detectedLanguage == LocaleUtils.getSavedLocale(typedBinding.root.context).language
                    }
                    .addOnFailureListener {
                    }
                    .addOnCompleteListener { languageClient.close() }
            }

            autoTranslateBtn.setThrottledClickListener {
                listener?.onTextTranslateAllow(item)
            }
            // A recycled row may still show a panel from an earlier translated message, so the
            // panel is hidden here.
            if (translateStub.isInflated) {
                translateStub.root.isGone = true
            }
        } else {
            autoTranslateBtn.isGone = true
            if (!translateStub.isInflated) {
                // Inflating replaces the stub and can happen only once, so isInflated guards
                // repeat binds.
                translateStub.viewStub?.inflate()
            }
            translateStub.root.isGone = false
            // This gets a data binding for the inflated root so the panel's views can be reached.
            DataBindingUtil.bind<LayoutChatMessageTextTranslateBinding>(translateStub.root)
                ?.let {
                    val translateText: String? = message.extraMap?.get("translate")
                    if (translateText != null) {
                        val translatingIcon = it.translatingIV
                        val translateText1 = it.translateTV
                        (translatingIcon.getTag() as? ObjectAnimator)?.cancel()
                        translatingIcon.isGone = true
                        translateText1.isGone = false
                        // A blank translation counts as failed and shows the "translate again"
                        // string in red, underlined, with a retry icon. Otherwise the translated
                        // text appears in normal colour with no underline or icon.
                        translateText1.text = translateText.ifBlank {
                            it.root.context.getString(R.string.translate_again)
                        }
                        translateText1.setTextColorRes(
                            if (translateText.isBlank()) R.color.Red600 else R.color.Gray990,
                        )
                        // The flag is set or cleared bitwise so other paint flags survive. It must
                        // be cleared explicitly because a recycled TextView may still carry the
                        // underline.
                        translateText1.paintFlags =
                            if (translateText.isBlank()) translateText1.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            else translateText1.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()

                        translateText1.setStartDrawable(
                            if (translateText.isBlank()) R.drawable.chat_ic_translate_retry else 0
                        )
                        // A tap passes null after a failed (blank) translation and the translated
                        // text otherwise.
                        translateText1.setThrottledClickListener {
                            listener?.onTextTranslate(
                                message,
                                translateText.ifBlank { null },
                            )
                        }
                    }

                }
        }
    }

    override fun bindPayloads(
        binding: ViewBinding,
        position: Int,
        item: FamilyChatItem,
        payloads: List<Any>
    ) {
        val binding = binding as FamilyChatItemMessageTextReceivedBinding
        super.bindPayloads(binding, position, item, payloads)
        // Each payload is checked against both event types, so one list can update the translation
        // and the profile together.
        payloads.forEach { payload ->
            if (payload is ChatEvent.TranslateChanged) {
                val autoTranslateBtn = binding.autoTranslateIV
                val translateStub = binding.translateStub
                autoTranslateBtn.isGone = true
                if (!translateStub.isInflated) {
                    translateStub.viewStub?.inflate()
                }
                translateStub.root.isGone = false
                DataBindingUtil.bind<LayoutChatMessageTextTranslateBinding>(translateStub.root)
                    ?.let {
                        val translateText: String? = payload.translate
                        val translatingIcon = it.translatingIV
                        val translateText1 = it.translateTV
                        // A null translate shows the in-progress icon. A string, even a blank one,
                        // is drawn the same way as in bindItem.
                        if (translateText != null) {
                            (translatingIcon.getTag() as? ObjectAnimator)?.cancel()
                            translatingIcon.isGone = true
                            translateText1.isGone = false
                            translateText1.text = translateText.ifBlank {
                                it.root.context.getString(R.string.translate_again)
                            }
                            translateText1.setTextColorRes(
                                if (translateText.isBlank()) R.color.Red600 else R.color.Gray990,
                            )
                            translateText1.paintFlags =
                                if (translateText.isBlank()) translateText1.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                                else translateText1.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
                            translateText1.setStartDrawable(
                                if (translateText.isBlank()) R.drawable.chat_ic_translate_retry else 0
                            )
                            translateText1.setThrottledClickListener {
                                listener?.onTextTranslate(
                                    item.message,
                                    translateText.ifBlank { null },
                                )
                            }
                        } else {
                            // no result yet: show the spinning "translating" icon
                            translatingIcon.isGone = false
                            translateText1.isGone = true
                            // An animator already stored in the tag is reused, so repeated
                            // in-progress payloads do not create extra animators. Each cycle turns
                            // three full rotations (1080 degrees) in 1000 ms at constant speed and
                            // repeats without end.
                            val animator = translatingIcon.getTag() as? ObjectAnimator ?: ObjectAnimator.ofFloat(
                                translatingIcon,
                                "rotation",
                                0f,
                                360f * 3
                            ).apply {
                                duration = 1000
                                interpolator = LinearInterpolator()
                                repeatCount = -1
                            }
                            animator.start()
                            // Keeping the animator in the tag lets the result branches and
                            // clearAvatar cancel it later.
                            translatingIcon.setTag(animator)
                        }
                    }
            }
            if (payload is ChatEvent.UserInfoChanged) {
                bindProfile(item, binding.avatarView, binding.profileView)
            }
        }
    }


    /**
     * This only cancels the translating animator. If the stub was never inflated, no animator can
     * exist, so nothing is done.
     */
    override fun clearAvatar(holder: BaseFamilyViewHolder<ViewBinding>) {
        val binding = holder.binding as FamilyChatItemMessageTextReceivedBinding
        if (binding.translateStub.isInflated) {
            DataBindingUtil.bind<LayoutChatMessageTextTranslateBinding>(binding.translateStub.root)
                ?.let {
                    (it.translatingIV.getTag() as? ObjectAnimator)?.cancel()
                }
        }
    }
}
