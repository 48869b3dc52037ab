package os.social.android.family.domain

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.annotation.UiThread
import app.util5.MmkvCacheProperty
import app.cylara.callback.FamilyChatHandler
import kotlinx.coroutines.delay
import app.logging.Logger
import os.android.im.bean.OSIMMention
import os.social.android.databinding.FamilyViewChatBinding
import os.social.android.family.adapter.FamilyChatAdapter
import os.social.android.family.data.FamilyFloatNotifyData
import os.social.android.family.data.FamilyMentionCacheData
import app.family2.ColoredClickableSpan
import ui.util2.setThrottledClickListener
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

object FamilyMentionManager {

	var mentionCaches = ConcurrentHashMap<String, FamilyMentionCacheData>() // 家族群内提及信息列表

	var mentionCache by MmkvCacheProperty(FamilyManager.mmkv, { "mentionCache" }, String::class.java, "")

	// 搜索所有的 @name 并进行着色
	@JvmStatic
	fun highlightMentions(spannableString: SpannableStringBuilder, atList: List<OSIMMention>?, newColor: Int, clickAction: (String) -> Unit) {

		// Nothing to colour without mentions or text, so the existing spans are left as they are.
		if (atList.isNullOrEmpty() || TextUtils.isEmpty(spannableString.toString())) {
			return
		}
		
		// Clears earlier foreground colours first, so calling this again on the same builder does
		// not keep stale highlights.
		for (span in spannableString.getSpans(
			0,
			spannableString.length,
			ForegroundColorSpan::class.java
		)) {
			spannableString.removeSpan(span)
		}
		
		val input = spannableString.toString()
		
		val names = atList.mapNotNull { it.text }
		// Names are quoted, so regex symbols in a name match literally. Alternatives are tried in
		// list order: with "Al|Alice", "@Alice" colours only "@Al".
		val pattern = Pattern.compile(
			"@(${names.joinToString(separator = "|") { Pattern.quote(it) }})"
		)
		
		val matcher = pattern.matcher(input)
		
		while (matcher.find()) {
			val start = matcher.start()
			val end = matcher.end()
			
			// 从输入中提取当前匹配中 @ 之后的名称
			val fullAtContent = input.substring(start + 1, end)
			
			// The span covers the "@" too, but the click action gets the name without it.
			spannableString.setSpan(
				ColoredClickableSpan(newColor, fullAtContent, clickAction),
				start,
				end,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			)
		}
	}
	
	// 显示更新时间最早的提及浮动通知
	@UiThread
	suspend fun handleMentionMeView(binding: FamilyViewChatBinding): Boolean {
		
		if (mentionCaches.isEmpty()){
			return false
		}
		
		// Shows the mention with the oldest updateTime first.
		val mentionData = mentionCaches.values.minByOrNull { it.updateTime }
		
		if (mentionData == null) {
			Logger.debug("show mention -> mention data null")
			return false
		}
		
		delay(1000)
		
		val listView = binding.chatRV
		
		val adapter = listView.adapter as FamilyChatAdapter
		
		// 获取最后可见元素（过滤时间戳为0的元素，如果lastVisiblePosition-1元素时间戳为0，则获取lastVisiblePosition-2的元素）
		val itemList = adapter.data as List<app.family.chat.FamilyChatItem>
		// Negative indexes become 0. For example, lastVisiblePosition 5 checks index 4, then index
		// 3 if index 4 has sendTime 0.
		val lastVisibleItem = itemList.getOrNull(
			(listView.lastVisiblePosition - 1).takeIf { it >= 0 } ?: 0
		)?.takeIf { (it.message.sendTime) != 0L } // 跳过时间戳为0的元素
			?: itemList.getOrNull(
				(listView.lastVisiblePosition - 2).takeIf { it >= 0 } ?: 0
			)
		
		// If no item is found the time is 0, so any mention with a positive updateTime is cleared
		// below.
		val lastVisibleMsgTime = if (lastVisibleItem != null) {
			lastVisibleItem.message?.sendTime ?: 0L
		} else {
			0L  // 使用默认值0
		}
		

		val clearMention = ClearMentionAction()

		// 比较提及时间与当前可见 item 的时间，提及已可见则清除提及
		if(mentionData.updateTime > lastVisibleMsgTime){
			Logger.debug("show mention -> latest mention is current visible")
			clearMention.invoke()
			return false
		}
		
		// 类型 2：提及我的浮动通知
		val data = FamilyFloatNotifyData(2, mentionData)
		
		val floatNotifyView = binding.floatNotifyView
		
		floatNotifyView.data = data
		
		// 搜索itemData对应的消息位置，获取其前一个item的位置
		val position = itemList.indexOfLast { it.message.messageId ==  mentionData.msgId } - 1
		
		// If the message is not found, indexOfLast gives -1, so the position is -2 and becomes 0.
		// If it is found at 7, the target is 6.
		val safePosition = position.coerceAtLeast(0)
		
		clearMention.invoke()
		
		floatNotifyView.setThrottledClickListener(
			FamilyChatHandler(
				binding = binding,
				clearMention = clearMention,
				position = safePosition  // 传入目标位置
			)
		)
		
		// Returns true only when the notification is bound and clickable.
		return true
	}
	
}
