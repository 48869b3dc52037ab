package os.social.android.family.gift.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder

import os.social.android.R
import os.social.android.databinding.FamilyItemGiftPanelReceiverBinding
import os.social.android.databinding.FamilyViewGiftReceiverBinding
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.gift.data.FamilyGiftPanelReceiverItem
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.widget.SpaceItemDecoration

import app.util5.DrawableFactory
import app.util5.ImageLoader
import ui.util2.hideView
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf
import ui.util2.showView

class FamilyGiftReceiverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    @set:JvmName("setOnSendClickListenerValue")
    var onSendClickListener: OnClickListener? = null

    /** Handed the panel's pending action (the dialog keeps it). */
    var actionCallback: ((app.chat.ui.ActionCallback) -> Unit)? = null

    val binding: FamilyViewGiftReceiverBinding =
        FamilyViewGiftReceiverBinding.inflate(LayoutInflater.from(context), this)

    val adapter: FamilyGiftAdapter = FamilyGiftAdapter()

    init {
        // Throttled so rapid taps do not repeat a send; before setOnSendClickListener is called,
        // taps do nothing.
        binding.sendIv.setThrottledClickListener { onSendClickListener?.onClick(it) }
        // Without an animator, selection toggles redraw in place with no change animation.
        binding.rv.itemAnimator = null
        binding.rv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Child clicks toggle selection through ReceiverItemClickListener, which reads this view's
        // adapter.
        adapter.onItemChildClickListener = ReceiverItemClickListener(this)
        binding.rv.adapter = adapter
        binding.rv.addItemDecoration(SpaceItemDecoration(DisplayUtils.dpToPx(4f), 0))
    }

    /**
     * Exactly one of the three groups ends up visible. A null or empty list shows the empty view
     * and clears the adapter.
     */
    fun setData(giftReceivers: List<FamilyGiftPanelReceiverItem>?) {
        if (giftReceivers.isNullOrEmpty()) {
            binding.singleUsersGroup.hideView()
            binding.multiUsersGroup.hideView()
            binding.emptyView.showView()
            adapter.setList(emptyList())
        } else {
            binding.singleUsersGroup.hideView()
            binding.emptyView.hideView()
            binding.multiUsersGroup.showView()
            adapter.setList(giftReceivers)
        }
    }

    fun setOnSendClickListener(listener: OnClickListener) {
        onSendClickListener = listener

    }

    /**
     * The adapter is not cleared here, so selectedUserIds still reports selections made in list
     * mode.
     */
    fun setSingleData(item: FamilyUserInfo) {
        binding.multiUsersGroup.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        binding.singleUsersGroup.visibility = View.VISIBLE
        binding.singleUserName.text = item.nickname
        ImageLoader.loadCircleImage(binding.singleUserAvatar, item.avatar)
    }

    /**
     * Null items are skipped, but a selected item with no member info or user id adds "" rather
     * than being dropped.
     */
    val selectedUserIds: List<String>
        get() = adapter.data.filterNotNull()
            .filter { item -> item.isSelected }
            .map { it.memberInfo?.userId ?: "" }

    /**
     * Items may be null. A null item gets black text and a hidden selection marker, yet the
     * selected background.
     */
    class FamilyGiftAdapter : CommonAdapterHelper<FamilyGiftPanelReceiverItem?, BaseDataBindingHolder<FamilyItemGiftPanelReceiverBinding>>(R.layout.family_item_gift_panel_receiver, null) {

        init {
            // A tap on the avatar toggles the member (ReceiverItemClickListener).
            addChildClickViewIds(R.id.avatarIv)
        }


        private val unselectedBackground: GradientDrawable = DrawableFactory.createSolid(
            DisplayUtils.dpToPx(30f).toFloat(),
            ColorHelper.getColor(R.color.Gray250)
        )
        private val selectedBackground: GradientDrawable = DrawableFactory.createSolid(
            DisplayUtils.dpToPx(30f).toFloat(),
            ColorHelper.parseColorOrDefault(0, "#FF8D46FF")
        )

        override fun convert(holder: BaseDataBindingHolder<FamilyItemGiftPanelReceiverBinding>, item: FamilyGiftPanelReceiverItem?) {
            val viewBinding = holder.dataBinding

            val avatarView = viewBinding?.avatarView
            avatarView?.let { ImageLoader.loadImageWithFallback(it, item?.memberInfo?.avatar, null) }

            val backgroundView = viewBinding?.backgroundView
            backgroundView?.let {
                it.setVisibleIf(item != null && item.isSelected)
            }

            viewBinding?.let {
                val textV = it.nameTextView
                textV.text = item?.memberInfo?.nickname
                val selectedColor = if (item != null && item.isSelected) Color.WHITE else Color.BLACK
                textV.setTextColor(selectedColor)
                // A missing item is drawn with the selected background
                val bg = if (item != null && !item.isSelected) unselectedBackground else selectedBackground
                textV.background = bg
            }
        }
    }
}
