/*
 * Shows like and comment notifications. The two tab ids are registered as item types in init, each
 * tied to its own layout. convert fills the part both rows share through bindRow, and comment rows
 * also get the comment text. A row tap goes to notifyFragment.openDetail, and an avatar tap goes
 * to CallbackAction case 24 with the bean.
 */
package os.social.android.moments.notify

import android.view.View
import androidx.databinding.ViewDataBinding
import listeners.CallbackAction
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import notifyitem.NotifyItem
import os.social.android.R
import os.social.android.databinding.MomentsNotifyListItemCommentBinding
import os.social.android.databinding.MomentsNotifyListItemStarBinding
import os.social.android.moments.bean.MomentsNotifyBean
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.loadImageWithOptions
import ui.util2.setThrottledClickListener

/**
 * The rows of one notification list: who liked (star rows) or commented on (comment rows) which
 * moment; a tap opens that moment through the fragment.
 */
class MomentsCommonNotifyAdapter : MultiItemTypeAdapterHelper<NotifyItem, BaseDataBindingHolder<ViewDataBinding>>() {
    /**
     * While this is null, a row tap does nothing.
     */
    var notifyFragment: MomentsNotifyFragment? = null

    /**
     * The star and comment tab ids of MomentsNotifyBean serve as the view types.
     */
    init {
        addItemType(MomentsNotifyBean.TAB_ID_STAR, R.layout.moments_notify_list_item_star)
        addItemType(MomentsNotifyBean.TAB_ID_COMMENT, R.layout.moments_notify_list_item_comment)
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: NotifyItem) {
        val bean = item.bean
        // A binding of neither class gets no fields filled, but it still gets the row click below.
        when (val binding = holder.dataBinding) {
            is MomentsNotifyListItemStarBinding -> with(binding) {
                bindRow(bean, ivAvatar, tvNickname, tvTitle, ivImageOrVideoFirstFrame, tvMomentContentIfExist, viewMomentContentLine)
            }
            is MomentsNotifyListItemCommentBinding -> with(binding) {
                bindRow(bean, ivAvatar, tvNickname, tvTitle, ivImageOrVideoFirstFrame, tvMomentContentIfExist, viewMomentContentLine)
                tvContent.text = bean.content.orEmpty()
            }
        }
        // The click is throttled, and it is set on every bind because holders are recycled.
        holder.itemView.setThrottledClickListener { notifyFragment?.openDetail(it, bean) }
    }

    /** Avatar, name, time, and the moment as its first image or else its text. */
    private fun bindRow(
        bean: MomentsNotifyBean, avatar: android.widget.ImageView, nickname: android.widget.TextView,
        title: android.widget.TextView, image: android.widget.ImageView, momentText: android.widget.TextView, line: View,
    ) {
        GlideImageUtils.loadCircleImage(avatar, bean.avatar)
        avatar.setThrottledClickListener { CallbackAction(bean, 24)(it) }
        // A non-empty remark wins over the nickname; an empty or null remark falls back to the
        // nickname, and then to "".
        nickname.text = bean.remark?.takeIf { it.isNotEmpty() } ?: bean.nickname.orEmpty()
        title.text = bean.getTimeStr()
        val hasImage = !bean.img.isNullOrEmpty()
        // With an image, the image shows and the moment text and its line are hidden; without one
        // it is the other way round. The line always copies the text's visibility.
        image.visibility = if (hasImage) View.VISIBLE else View.GONE
        if (hasImage) image.loadImageWithOptions(bean.img.orEmpty(), 8f)
        momentText.visibility = if (hasImage) View.GONE else View.VISIBLE
        line.visibility = momentText.visibility
        // The moment text is set even when it is hidden.
        momentText.text = bean.mo_content.orEmpty()
    }

    /** The like row's holder state. */
    class NotifyStarHolder {
        companion object {
            const val DEFAULT_STATE = 0
        }
    }
}
