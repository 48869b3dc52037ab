/*
 * Binds a row for a sent text message: it fills the bubble with rich text, mention-highlighted
 * text or plain text, and attaches a long-press handler. It shows a translation area that is
 * inflated lazily from a view stub, and shows the sending and failed indicators from the message
 * status. bindItem does a full bind, while bindPayloads applies partial updates for profile and
 * translation changes. A null translation starts a spinning icon animator that is kept in the
 * icon's tag. bindItem, the translated branch of bindPayloads and clearAvatar each cancel that
 * tagged animator, so it stops when the row is rebound or cleared.
 */
package family.chat.item

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import app.family.chat.ChatEvent
import app.family.chat.FamilyChatItem
import app.cylara.ui2.ChatItemClickHandler
import os.android.im.bean.OSIMMessage
import os.social.android.R
import os.social.android.databinding.FamilyChatItemMessageTextSentBinding
import os.social.android.databinding.LayoutChatMessageTextTranslateBinding
import os.social.android.family.adapter.BaseFamilyViewHolder
import os.social.android.family.domain.FamilyMentionManager
import os.social.android.request.data.chat.ChatRichTextMessage
import os.social.android.utils.ColorHelper
import os.social.android.utils.RichTextHelper
import os.social.android.utils.setStartDrawable
import os.social.android.utils.setTextColorRes
import ui.util2.setThrottledClickListener

/**
 * 发送的文本消息项Binder
 */
class SentTextMessageBinder : BaseChatDelegate<ViewBinding>() {
    override fun bindItem(position: Int, binding: ViewBinding, item: FamilyChatItem) {
        // The cast assumes the binding came from createBinding; any other binding type throws
        // ClassCastException.
        binding as FamilyChatItemMessageTextSentBinding
        val message = item.message

        // 显示用户信息
        bindProfile(item, binding.avatarView, binding.profileView)

        // 根据消息类型显示内容，108 为富文本消息
        when (message.contentType) {
            // Content is set only when extra is a ChatRichTextMessage with non-null richText;
            // otherwise contentTV is left unchanged.
            108 -> {
                (item.extra as? ChatRichTextMessage)?.let { richTextMessage ->
                    richTextMessage.richText?.let { richTextArray ->
                        RichTextHelper.applyRichText(
                            binding.contentTV,
                            richTextArray,
                            null,
                            0
                        )
                    }
                }
            }

            else -> {
                // 显示文本消息
                (item.extra as? OSIMMessage.Text)?.let { textMessage ->
                    val atList = item.message.atList
                    // Builds a spannable from the content and highlights mentions in white, each
                    // with a click handler. Any exception inside runCatching falls back to the
                    // plain content.
                    if (!atList.isNullOrEmpty()) {
                        kotlin.runCatching {
                            val spannable = SpannableStringBuilder(textMessage.content)
                            val atList = item.message.atList
                            FamilyMentionManager.highlightMentions(
                                spannable,
                                atList,
                                ColorHelper.getColor(R.color.White_100),
                                { TextMessageActionHandler(this, item, 0)(it) }
                            )
                            binding.contentTV.text = spannable
                            // LinkMovementMethod is what lets the clickable mention spans receive
                            // taps; without it they render but ignore touches.
                            binding.contentTV.movementMethod =
                                LinkMovementMethod.getInstance()
                        }.onFailure { binding.contentTV.text = textMessage.content }
                    } else {
                        binding.contentTV.text = textMessage.content
                    }
                }
            }
        }

        // 设置长按处理
        binding.contentTV.setOnLongClickListener(
            MessageLongClickListener(
                this,
                position,
                item,
                binding
            )
        )

        // 处理翻译内容
        val translateText = item.message.extraMap?.get("translate")
        // The stub is inflated only the first time a translation is present; the isInflated guard
        // avoids a second inflate, which a ViewStub does not allow.
        val translateStub = binding.translateStub
        if (!translateText.isNullOrBlank()) {
            if (!translateStub.isInflated) {
                translateStub.viewStub?.inflate()
            }

            translateStub.root.visibility = View.VISIBLE
            // Returns the data binding for the inflated stub root; if it is null, nothing inside
            // the translation area is updated.
            DataBindingUtil.bind<LayoutChatMessageTextTranslateBinding>(translateStub.root)
                ?.let { translateBinding ->
                    val translateIcon = translateBinding.translatingIV
                    val translating = translateBinding.translateTV
                    (translateIcon.tag as? ObjectAnimator)?.cancel()
                    // A spinner left running by an earlier pending-translation payload is
                    // cancelled and hidden before the text is shown.
                    translateIcon.visibility = View.GONE
                    translating.visibility = View.VISIBLE
                    // 翻译内容为空时显示重新翻译
                    val isBlank = translateText.isNullOrBlank()
                    val text = if (isBlank) {
                        translateBinding.root.context.getString(R.string.translate_again)
                    } else {
                        translateText
                    }
                    translating.text = text
                    translating.setTextColorRes(if (isBlank) R.color.Red600 else R.color.Gray990)
                    // OR with the flag adds the underline, and AND with its inverse removes it;
                    // other paint flags are kept either way.
                    translating.setPaintFlags(if (isBlank) translating.paintFlags or Paint.UNDERLINE_TEXT_FLAG else translating.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv())
                    translating.setStartDrawable(if (isBlank) R.drawable.chat_ic_translate_retry else 0)

                    // 设置翻译点击事件
                    translating.setThrottledClickListener(
                        ChatItemClickHandler(
                            translateText,
                            this,
                            position,
                            item,
                            1
                        )
                    )
                }
        } else if (translateStub.isInflated) {
            // The area is hidden only if it was ever inflated; a stub that was never inflated has
            // nothing to hide.
            translateStub.root.visibility = View.GONE
        }

        // Status 2 shows the failed icon and status 0 shows the progress bar; any other value,
        // such as 1, hides both.
        binding.sendFailedIV.visibility =
            if (message.status == 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The retry listener is attached whatever the status; it only receives taps while the icon
        // is visible.
        binding.sendFailedIV.setThrottledClickListener(
            { TextMessageActionHandler(this, item, 1)(it) }
        )
        binding.sendingPB.visibility =
            if (message.status == 0) View.VISIBLE else View.GONE
    }

    /**
     * super runs first, then the payloads are applied in list order; payload types not matched
     * below are ignored.
     */
    override fun bindPayloads(
        binding: ViewBinding,
        position: Int,
        item: FamilyChatItem,
        payloads: List<Any>
    ) {
        binding as FamilyChatItemMessageTextSentBinding
        super.bindPayloads(binding, position, item, payloads)

        for (payload in payloads) {
            when (payload) {
                is ChatEvent.UserInfoChanged -> {
                    bindProfile(item, binding.avatarView, binding.profileView)
                }

                is ChatEvent.TranslateChanged -> {
                    val translateStub = binding.translateStub
                    if (!translateStub.isInflated) {
                        translateStub.viewStub?.inflate()
                    }

                    translateStub.root.visibility = View.VISIBLE
                    DataBindingUtil.bind<LayoutChatMessageTextTranslateBinding>(translateStub.root)
                        ?.let { translateBinding ->
                            val translateText = payload.translate
                            val translateIcon = translateBinding.translatingIV
                            val translating = translateBinding.translateTV

                            // A non-null translation means the result has arrived. For example, an
                            // empty string shows translate_again in Red600, underlined, with the
                            // retry icon; any other text shows in Gray990 with no underline or
                            // icon.
                            if (translateText != null) {
                                (translateIcon.tag as? ObjectAnimator)?.cancel()
                                translateIcon.visibility = View.GONE
                                translating.visibility = View.VISIBLE

                                // 翻译内容为空时显示重新翻译
                                val isBlank = translateText.isNullOrBlank()
                                val text = if (isBlank) {
                                    translateBinding.root.context.getString(R.string.translate_again)
                                } else {
                                    translateText
                                }
                                translating.text = text
                                translating.setTextColorRes(if (isBlank) R.color.Red600 else R.color.Gray990)
                                translating.setPaintFlags(if (isBlank) translating.paintFlags or Paint.UNDERLINE_TEXT_FLAG else translating.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv())
                                translating.setStartDrawable(if (isBlank) R.drawable.chat_ic_translate_retry else 0)

                                // 设置翻译点击事件
                                translating.setThrottledClickListener(
                                    ChatItemClickHandler(
                                        translateText,
                                        this,
                                        position,
                                        item,
                                        2
                                    )
                                )
                            } else {
                                // A null translation means translating is in progress: the icon is
                                // shown in place of the text and spun.
                                translateIcon.visibility = View.VISIBLE
                                translating.visibility = View.GONE
                                // An animator already in the tag is reused, so repeated null
                                // payloads restart the same animator rather than creating new
                                // ones. The animator rotates 0 to 1080 degrees every 1000 ms,
                                // linear and repeating forever, which is three turns per second at
                                // constant speed.
                                var animator = translateIcon.tag as? ObjectAnimator
                                if (animator == null) {
                                    animator = ObjectAnimator.ofFloat(
                                        translateIcon,
                                        "rotation",
                                        0f,
                                        360f * 3
                                    ).apply {
                                        duration = 1000L
                                        interpolator = LinearInterpolator()
                                        repeatCount = ValueAnimator.INFINITE
                                    }
                                }
                                animator.start()
                                // Storing the animator in the tag lets later binds and clearAvatar
                                // find and cancel it.
                                translateIcon.tag = animator
                            }
                        }
                }
            }
        }
    }

    /**
     * 创建ViewBinding
     */
    override fun createBinding(parent: ViewGroup): ViewBinding {
        // Passing false leaves attaching to the caller; parent only supplies layout params.
        return FamilyChatItemMessageTextSentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }

    /**
     * Only cancels the translating animator held in the icon tag. The stub is touched only if it
     * was inflated, so no layout is inflated here.
     */
    override fun clearAvatar(holder: BaseFamilyViewHolder<ViewBinding>) {
        val binding = holder.binding as FamilyChatItemMessageTextSentBinding
        if (binding.translateStub.isInflated) {
            DataBindingUtil.bind<LayoutChatMessageTextTranslateBinding>(binding.translateStub.root)
                ?.let { translateBinding ->
                    val translateIcon = translateBinding.translatingIV
                    (translateIcon.tag as? ObjectAnimator)?.cancel()
                }
        }
    }
}
