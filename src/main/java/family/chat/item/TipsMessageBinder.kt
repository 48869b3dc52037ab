/*
 * Renders a system tip row from the item's extra. For FamilySystemTipsData it picks a template,
 * finds its tags with TextConstants.TEMPLATE_PATTERN, and builds styled text with SpanUtils. Each
 * tag is replaced by its label's text, with that label's font size, colour, underline and click
 * callback. A String extra is shown directly, with the icon and link views hidden.
 */
package family.chat.item

import app.util.CommonUtils
import app.util.isSelf
import actions.DispatchingCallback
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import callbacks.LabelClickCallback
import app.family.chat.FamilyChatItem
import os.social.android.databinding.FamilyChatItemMessageTipsBinding
import os.social.android.family.data.FamilySystemTipsData
import os.social.android.utils.SpanUtils
import app.util5.TextConstants
import ui.util2.hideSafely

/**
 * Tips消息Binder
 * 用于渲染系统提示类消息
 */
class TipsMessageBinder : BaseChatDelegate<ViewBinding>() {
    override fun bindItem(position: Int, binding: ViewBinding, item: FamilyChatItem) {
        binding as FamilyChatItemMessageTipsBinding
        val tipsData = item.extra as? FamilySystemTipsData
        val tipsView = binding.tipsTV
        if (tipsData != null) {
            // An explicit rich template wins; otherwise host is used when the current user is
            // hostUserId, else guest.
            val rich = if (tipsData.rich != null) {
                tipsData.rich
            } else if (CommonUtils.isSelf(tipsData.hostUserId)) {
                tipsData.host
            } else {
                tipsData.guest
            }
            if (rich != null) {
                val labelNameRegex = TextConstants.TEMPLATE_PATTERN
                val labelClickCallback = DispatchingCallback(this, 15)
                val textColor = tipsView.currentTextColor
                val spanUtils = SpanUtils.with(tipsView)
                val matcher = labelNameRegex.matcher(rich.text)
                val labels = TextConstants.pendingItems
                // labels is a shared list from TextConstants, cleared on each bind, so its
                // contents are only meaningful during this call.
                labels.clear()
                while (matcher.find()) {
                    val labelTag = matcher.group()!!
                    labels.add(labelTag)
                }
                // 依次按标签切分文本，普通文本与标签分段追加
                var appendText: CharSequence = rich.text
                // Walks the tags in text order. For example, with "A T1 B T2 C" and tags [T1, T2],
                // the first pass appends "A " and the T1 label, leaving " B T2 C"; the second
                // appends " B " and the T2 label, leaving " C" for the final append.
                labels.forEach { labelTag ->
                    val split = appendText.splitToSequence(labelTag, limit = 2)
                    spanUtils.append(split.firstOrNull() ?: "").setForegroundColor(textColor)
                    spanUtils.append(rich.labels[labelTag]?.text ?: "")
                    // The font size is applied only when positive; a missing label or size 0 keeps
                    // the view's size.
                    if ((rich.labels[labelTag]?.size ?: 0) > 0) {
                        spanUtils.setFontSize(rich.labels[labelTag]!!.size, true)
                    }
                    // A missing or unparsable colour falls back to the view's current text colour.
                    spanUtils.setClickSpan(
                        runCatching { Color.parseColor(rich.labels[labelTag]?.color ?: "") }.getOrDefault(
                            textColor
                        ),
                        rich.labels[labelTag]?.underline == true,
                        LabelClickCallback(
                            rich,
                            labelTag,
                            1,
                            labelClickCallback
                        )
                    )
                    appendText = split.last()
                }
                spanUtils.append(appendText).setForegroundColor(textColor)
                spanUtils.create()
            }
        }

        (item.extra as? String)?.let { text ->
            binding.iconView.hideSafely()
            // The icon and link views are hidden only on this plain-string path.
            binding.linkView.hideSafely()
            tipsView.text = text
        }
    }

    override fun createBinding(parent: ViewGroup): ViewBinding {
        return FamilyChatItemMessageTipsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    }
}
