/*
 * Handles two events through untyped fields whose real types depend on mode. In mode 0 the fields
 * are a chat fragment, a message, a text-item binding and a view holder, and the translation
 * result is stored in the message and drawn into the item. In any other mode they are a string, a
 * chat adapter, an IM message and a view stub, and a click may run the adapter's diamond binder.
 * Fields that do not match the mode throw a ClassCastException.
 */
package actions

import android.graphics.Paint
import android.view.View
import androidx.databinding.ViewStubProxy
import app.cylara.ui.ChatActionCallback
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.android.im.bean.OSIMMessage
import os.social.android.R
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.chat.adapter.ChatAdapter
import os.social.android.databinding.CylaRaItemChatTextBinding
import os.social.android.request.data.cylara.CylaRaMessage
import os.social.android.request.data.translate.TranslateResult
import os.social.android.utils.setStartDrawable
import os.social.android.utils.setTextColorRes
import ui.util2.setThrottledClickListener

class TranslateResultHandler(
    val fragment: Any,
    val message: Any,
    val binding: Any,
    val holder: Any,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (mode == 0) {
            val result = p1 as TranslateResult
            fragment as CylaRaChatFragment
            // A result that arrives after detachment is dropped, because getString needs an
            // attached fragment.
            if (!fragment.isAdded || fragment.context == null) {
                return Unit
            }

            // An empty translation list leaves both the message and the spinner unchanged.
            val translateResult = result.translate.firstOrNull() ?: return Unit

            // 更新消息对象
            message as CylaRaMessage
            message.translate = translateResult

            binding as CylaRaItemChatTextBinding

            // 更新状态标识
            binding.translatingIV.visibility = View.GONE
            binding.translateTV.visibility = View.VISIBLE

            // 设置文本内容
            val displayText =
                if (translateResult.isBlank())
                    fragment.getString(R.string.translate_again)
                else translateResult

            // A blank translation turns the label into a retry prompt: translate_again text, red,
            // underlined, with a retry icon. Otherwise it shows the translation in white, plain,
            // with no icon.
            binding.translateTV.text = displayText

            // 设置文本颜色
            val colorResId = if (translateResult.isBlank())
                R.color.Red400
            else
                R.color.White_100
            binding.translateTV.setTextColorRes(colorResId)

            // 设置下划线
            val paintFlags = if (translateResult.isBlank())
                Paint.UNDERLINE_TEXT_FLAG
            else
                0
            binding.translateTV.paintFlags = paintFlags

            // 设置前置图标
            val drawableRes = if (translateResult.isBlank())
                R.drawable.audio_room_ic_translate_retry
            else 0
            binding.translateTV.setStartDrawable(drawableRes)

            // 设置点击事件
            val callback = ChatActionCallback(translateResult, fragment, message, holder as BaseViewHolder, 2)
            // Both the retry prompt and a real translation route their click through
            // ChatActionCallback mode 2.
            binding.translateTV.setThrottledClickListener { callback(it) }
            if (fragment.autoScroll) {
                fragment.scrollChat("translateSuccess")
            }
            return Unit
        } else {
            p1 as View
            // The binder runs only for a blank string. A null binder means nothing happens.
            if ((fragment as String).isBlank()) {
                val handler = (message as ChatAdapter).diamondBinder
                if (handler != null) {
                    handler.invoke(binding as OSIMMessage, holder as ViewStubProxy)
                }
            }
            return Unit
        }
    }
}
