/*
 * Binds each ChatSweetRuleItem into one row of the sweet rule list. By the item's isUnlock flag,
 * it switches the left icon, the right lock icon and the row background between their unlocked and
 * locked forms, and sets the title and content text as given.
 */
package os.social.android.chat.fragment

import android.graphics.drawable.GradientDrawable
import androidx.annotation.LayoutRes
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import app.util5.DrawableFactory
import os.social.android.R
import os.social.android.chat.fragment.ChatSweetRuleDialog.ChatSweetRuleItem
import os.social.android.databinding.ChatItemSweetRuleBinding
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils

class SweetRuleAdapter(@LayoutRes layout: Int) :
    CommonAdapterHelper<ChatSweetRuleItem, BaseDataBindingHolder<ChatItemSweetRuleBinding>>(layout, null) {
    /**
     * Both backgrounds are built once per adapter, with 8dp and 1dp values, and the same drawable
     * instance is set on every row in that state.
     */
    private val unlockedBackground: GradientDrawable =
        DrawableFactory.createSolidWithStroke(
            ColorHelper.parseColorOrDefault(0, "#1AFF48B8"),
            DisplayUtils.dpToPx(8f).toFloat(),
            ColorHelper.parseColorOrDefault(0, "#FF48B8"),
            DisplayUtils.dpToPx(1f)
        )
    private val lockedBackground: GradientDrawable =
        DrawableFactory.createSolidWithStroke(
            ColorHelper.getColor(R.color.White_100),
            DisplayUtils.dpToPx(8f).toFloat(),
            ColorHelper.getColor(R.color.Gray200),
            DisplayUtils.dpToPx(1f)
        )

    /**
     * Every styled view is set on both branches, so a recycled row never keeps the previous item's
     * look. A missing data binding leaves the row untouched.
     */
    override fun convert(holder: BaseDataBindingHolder<ChatItemSweetRuleBinding>, item: ChatSweetRuleItem) {
        val binding = holder.dataBinding ?: return
        val unlocked = item.isUnlock
        //更新数据
        binding.leftIcon.setImageResource(
            if (unlocked) {
                item.leftUnlockedIcon
            } else {
                item.leftLockedIcon
            }
        )
        binding.titleText.text = item.title
        binding.contentText.text = item.content
        //根据当前解锁状态更新UI样式
        binding.rightIcon.setImageResource(
            if (unlocked) {
                R.drawable.chat_ic_sweet_rule_unlocked
            } else {
                R.drawable.chat_ic_sweet_rule_locked
            }
        )
        // Chooses between the two shared background drawables built above.
        binding.backgroundView.background = if (unlocked) {
            unlockedBackground
        } else {
            lockedBackground
        }
    }


}
