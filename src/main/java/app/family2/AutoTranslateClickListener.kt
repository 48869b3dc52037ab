/*
 * Click handler for the auto-translate icon on a received text row: it hides the icon, then asks
 * the shared updater to translate this row's message at its list position.
 */
package app.family2

import android.view.View
import app.family.chat.FamilyChatItem
import os.social.android.databinding.FamilyChatItemMessageTextReceivedBinding
import os.social.android.family.view.FamilyChatView

/**
 * 自动翻译点击监听器
 */
class AutoTranslateClickListener(
    private val binding: FamilyChatItemMessageTextReceivedBinding,
    private val updater: MessageTranslationUpdater,
    private val chatView: FamilyChatView,
    private val position: Int,
    private val item: FamilyChatItem
) : (View) -> Unit {

    override fun invoke(view: View) {
        binding.autoTranslateIV.visibility = View.GONE
        updater.translateMessage(chatView, position, item.message)
    }
}
