/*
 * Renders the moment detail screen as one list with three kinds of row: the moment itself (item
 * type 0), a comment-count header (1) and one row per comment (2). onCreateDefViewHolder inflates
 * a data-binding holder for each view type, and convert reads each item's itemType and fills the
 * matching holder. Because holders are recycled, convert sets or clears every view it touches on
 * each bind. A DiffUtil callback installed at construction matches rows by moment id or comment id
 * and treats any two count headers as the same row, so list updates redraw only the rows that
 * changed.
 */
package os.social.android.moments.detail

import android.text.TextUtils
import actions.CallbackDispatcher
import actions.DispatchingCallback
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import app.util.isSelf
import app.family.callbacks.ActionHandler
import app.family.callbacks.ClickAction
import app.converters.BundleConverter
import app.moments.action.CommentCountItem
import app.moments.action.MomentsItemBase
import app.moments.action.MomentsItemCommentContent
import app.moments.action.MomentsItemEntity
import app.moments.action.MomentsUserClickHandler
import os.social.android.R
import os.social.android.databinding.MomentsDetailItemBinding
import os.social.android.databinding.MomentsDetailItemCommentBinding
import os.social.android.databinding.MomentsDetailItemHeaderBinding
import os.social.android.moments.bean.MomentsAccountInfo
import os.social.android.moments.bean.MomentsCommentBean
import os.social.android.moments.list.MomentsMediaItemAdapter
import os.social.android.moments.widget.MomentsItemSpace
import os.social.android.utils.ResourceUtils
import os.social.android.utils.setStartDrawable
import os.social.android.utils.GlideImageUtils
import ui.util2.hideSafely
import ui.util2.hideView
import ui.util2.setThrottledClickListener
import ui.util2.showView

/**
 * Items are typed as Any, but convert and the diff callback cast every item to MomentsItemBase
 * without checking, so any other item type throws ClassCastException.
 */
class MomentsDetailAdapter :
    MultiItemTypeAdapterHelper<Any, BaseViewHolder>(null) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var activity: MomentsDetailActivity

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(
                oldItem: Any,
                newItem: Any
            ): Boolean {
                val old = oldItem as MomentsItemBase
                val new = newItem as MomentsItemBase
                if (old is MomentsItemEntity && new is MomentsItemEntity) {
                    // Moment rows share an identity when their ids match, so an edited moment is
                    // rebound in place rather than removed and inserted.
                    return old.data.id == new.data.id
                } else if (old is CommentCountItem && new is CommentCountItem) {
                    // Any two count headers are the same row, so a new count only rebinds the
                    // existing header.
                    return true
                } else if (old is MomentsItemCommentContent && new is MomentsItemCommentContent) {
                    return old.data.commentid == new.data.commentid
                }
                // Rows of different kinds never match.
                return false
            }

            override fun areContentsTheSame(
                oldItem: Any,
                newItem: Any
            ): Boolean {
                val old = oldItem as MomentsItemBase
                val new = newItem as MomentsItemBase
                if (old is MomentsItemEntity && new is MomentsItemEntity) {
                    // Uses equals on the beans, so any field difference in the moment redraws the
                    // row.
                    return old.data == new.data
                } else if (old is CommentCountItem && new is CommentCountItem) {
                    // The header redraws only when the count changes.
                    return old.count == new.count
                } else if (old is MomentsItemCommentContent && new is MomentsItemCommentContent) {
                    return old.data == new.data
                }
                return false
            }
        })
    }

    /**
     * Holder for the moment row (view type 0).
     */
    inner class MomentsDetailHolder(val rootView: View) :
        BaseDataBindingHolder<MomentsDetailItemBinding>(rootView)

    inner class CommentDetailHeaderHolder(view: View) :
        BaseDataBindingHolder<MomentsDetailItemHeaderBinding>(view) {

        /**
         * Set by onCreateDefViewHolder right after construction, which is why it is nullable.
         */
        var rootView: View? = null
    }


    /**
     * Holder for a single comment row (view type 2).
     */
    inner class CommentDetailContentHolder(val rootView: View) :
        BaseDataBindingHolder<MomentsDetailItemCommentBinding>(rootView)

    /**
     * 绑定数据到view
     *
     * @param holder
     * @param item
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        /**
         * The when switches on itemType, but each branch also checks both the holder and the item
         * type, so a mismatched pair binds nothing.
         */
        val momentsObj = item as MomentsItemBase
        when (momentsObj.itemType) {
            0 -> {
                if (holder is MomentsDetailHolder && momentsObj is MomentsItemEntity) {
                    val moment = momentsObj.data
                    // If the holder has no binding, the row is left unbound.
                    val banding = holder.dataBinding ?: return
                    banding?.ivAvatar?.apply {
                        // An avatar tap dispatches the moment with code 13. A nickname tap, just
                        // below, goes through CallbackDispatcher with code 8.
                        this.setThrottledClickListener { DispatchingCallback(moment, 13)(it) }
                    }
                    banding?.tvNickname?.apply {
                        this.setThrottledClickListener { CallbackDispatcher(moment, 8)(it) }
                    }

                    val summaryTextView = banding?.tvContent
                    // Null or empty text collapses the view with GONE. The text is also cleared so
                    // that a recycled holder cannot show the previous moment's text.
                    if (!TextUtils.isEmpty(moment.text)) {
                        summaryTextView?.text = moment.text
                        summaryTextView?.visibility = View.VISIBLE
                    } else {
                        summaryTextView?.text = ""
                        summaryTextView?.visibility = View.GONE
                    }

                    val user: MomentsAccountInfo? = moment.momentsUserProfile
                    // Avatar, age, certification badge and nickname are set only when the moment
                    // carries a profile.
                    if (user != null) {
                        banding?.ivAvatar?.apply {
                            GlideImageUtils.loadCircleImage(this, user.avatar)
                        }
                        banding?.tvAge?.setText(BundleConverter.prefixInt(user.age, "·"))

                        val labels = user.labels
                        banding?.ivRenameStatus?.apply {
                            // The comparison with true treats missing labels as not certified. A
                            // certified user gets the badge, shown in its selected state.
                            if (labels?.isRealCertification == true) {
                                isSelected = true
                                visibility = View.VISIBLE
                            } else {
                                this.hideSafely()
                            }
                        }

                        banding?.tvNickname?.apply {
                            setData(user)
                        }

                        // Any profile not flagged as female gets the male icon.
                        if (user.isFemale) {
                            banding?.tvAge?.let {
                                it.setStartDrawable(R.drawable.ic_profile_gender_female)
                            }
                        } else {
                            banding?.tvAge?.let {
                                it.setStartDrawable(R.drawable.ic_profile_gender_male)
                            }
                        }
                    }

                    // When the post time is not wanted, the view is hidden rather than left with
                    // stale text.
                    if (moment.isNeedShowPostTime) {
                        banding?.tvPublishTime?.apply {
                            text = moment.timeStr
                            visibility = View.VISIBLE
                        }
                    } else {
                        banding?.tvPublishTime?.apply {
                            this.hideView()
                        }
                    }


                    banding?.ivVip?.apply {
                        this.setData(moment.momentsUserProfile)
                    }

                    // INVISIBLE rather than GONE keeps the button's space, so the row layout does
                    // not shift when the button is absent.
                    if (moment.localIsNeedShowGreetOrChat) {
                        banding?.tvGreetOrChat?.apply {
                            this.showView()
                            // A greeted moment gets a chat button handled by
                            // MomentsUserClickHandler. Otherwise a greet button is shown, handled
                            // by ClickAction with this adapter and the moment; its text colour -1
                            // is the ARGB int for opaque white.
                            if (moment.greeted) {
                                setBackgroundResource(R.drawable.home_ic_chat)
                                text = ResourceUtils.getString2(R.string.homepage_chatup_chat)
                                this.setThrottledClickListener(MomentsUserClickHandler(
                                        moment,
                                        0
                                    ))
                                setTextColor(ResourceUtils.getColor(R.color.Black_100))
                            } else {
                                setTextColor(-1)
                                setBackgroundResource(R.drawable.home_ic_greet)
                                text = ResourceUtils.getString2(R.string.homepage_chatup_chatup)
                                this.setThrottledClickListener(ClickAction(2, this@MomentsDetailAdapter, moment))
                            }
                        }
                    } else {
                        banding?.tvGreetOrChat?.apply {
                            visibility = View.INVISIBLE
                        }
                    }
                    val imageList = moment.imageList

                    val recyclerview = banding?.recyclerView
                    // A null or empty image list hides the grid.
                    if (imageList?.isNotEmpty() == true) {
                        // The same span count drives both the grid columns and the spacing
                        // decoration, so the gaps line up with the columns.
                        val imageSize = moment.localSpanCount
                        recyclerview?.layoutManager = GridLayoutManager(
                            recyclerview?.context,
                            imageSize
                        )
                        // A new layout manager and adapter are created on every bind, so a
                        // recycled holder never keeps the previous moment's media.
                        val adapter = MomentsMediaItemAdapter(MediaListAdapterCallback())
                        recyclerview?.adapter = adapter
                        // With no item animator, media cells appear without change animations.
                        recyclerview?.itemAnimator = null
                        val itemDecorationCount: Int? = recyclerview?.itemDecorationCount
                        // Decorations left from an earlier bind are removed first, so the holder
                        // carries only the spacing added below.
                        if (itemDecorationCount != null && itemDecorationCount >= 1) {
                            for (i in 0 until itemDecorationCount) {
                                recyclerview?.removeItemDecorationAt(i)
                            }
                        }
                        // Inner gaps use localItemSpace both horizontally and vertically, while
                        // the outer edges get no spacing.
                        recyclerview?.addItemDecoration(
                            MomentsItemSpace(
                                spanCount = imageSize,
                                sideEdgeSpacing = 0,
                                horizontalSpacing = moment.localItemSpace,
                                verticalSpacing = moment.localItemSpace,
                                topEdgeSpacing = 0
                            )
                        )

                        // The cells are filled from localDataImageListBean; imageList only decides
                        // whether the grid is shown.
                        MomentsMediaItemAdapter.appendItems(
                            adapter,
                            moment.localDataImageListBean
                        )
                        recyclerview?.visibility = View.VISIBLE
                    } else {
                        recyclerview?.hideSafely()
                    }

                    banding?.tvViewers?.apply {
                        // The viewers text is cleared and collapsed when it is not wanted, so a
                        // recycled row shows no stale count.
                        if (moment.isNeedShowViews) {
                            text = moment.viewersCountText
                            visibility = View.VISIBLE
                        } else {
                            text = ""
                            visibility = View.GONE
                        }
                    }
                }
            }
            1 -> {
                if (holder is CommentDetailHeaderHolder && momentsObj is CommentCountItem) {
                    val countValue = momentsObj.count
                    // Counts up to 99 are shown as they are, for example 42 gives "(42)". Larger
                    // counts keep the real number and add a plus, for example 150 gives "(150+)".
                    if (countValue <= 99) {
                        (holder.dataBinding as? MomentsDetailItemHeaderBinding)?.tvTitle?.apply {
                            text = ResourceUtils.getString2(R.string.post_detail_commenttitle) + "(" + countValue + ")";
                        }
                    } else {
                        (holder.dataBinding as? MomentsDetailItemHeaderBinding)?.tvTitle?.apply {
                            text = ResourceUtils.getString2(R.string.post_detail_commenttitle) + "(" + countValue + "+)";
                        }
                    }
                }
            }
            2 -> {
                // Binds one comment row; it returns early if the holder has no binding.
                if (holder is CommentDetailContentHolder && momentsObj is MomentsItemCommentContent) {
                    val comment: MomentsCommentBean = momentsObj.data
                    val banding = holder.dataBinding ?: return
                    banding?.tvContent?.apply {
                        // An empty comment collapses its text view and clears the old text.
                        if (!TextUtils.isEmpty(comment.content)) {
                            text = comment.content
                            visibility = View.VISIBLE
                        } else {
                            text = ""
                            visibility = View.GONE
                        }
                    }


                    val avatarImageView = banding?.ivAvatar

                    val userName = banding?.tvNickname

                    val ageText = banding?.tvAge

                    val realCertificate = banding?.ivRenameStatus

                    val momentsUserProfile = comment.momentsUserProfile
                    // With a profile, the avatar, age, badge and nickname come from it. Without
                    // one, the avatar and nickname come from the comment's own avatar and
                    // nick_name, and the age is hidden.
                    if (momentsUserProfile != null) {
                        GlideImageUtils.loadCircleImage(avatarImageView!!, momentsUserProfile.avatar)
                        ageText?.apply {
                            // Age is prefixed with "·" directly here, whereas the moment row uses
                            // BundleConverter.prefixInt.
                            text = "·" + momentsUserProfile.age
                        }


                        val labels = momentsUserProfile.labels
                        realCertificate?.apply {
                            if (labels?.isRealCertification == true) {
                                isSelected = true
                                visibility = View.VISIBLE
                            } else {
                                this.hideSafely()
                            }
                        }

                        userName?.apply {
                            text = momentsUserProfile.nickname
                        }

                        if (momentsUserProfile.isFemale) {
                            ageText?.let {
                                it.setStartDrawable(R.drawable.ic_profile_gender_female)
                            }
                        } else {
                            ageText?.let {
                                it.setStartDrawable(R.drawable.ic_profile_gender_male)
                            }
                        }

                        ageText?.apply {
                            // Shown explicitly because rows without a profile hide the age, and
                            // holders are reused across both cases.
                            visibility = View.VISIBLE
                        }
                    } else {
                        GlideImageUtils.loadCircleImage(avatarImageView!!, comment.avatar)
                        userName?.apply {
                            text = comment.nick_name
                        }
                        ageText.hideView()

                    }
                    // An avatar tap dispatches the comment with code 12.
                    avatarImageView.setThrottledClickListener { DispatchingCallback(comment, 12)(it) }

                    // The empty listener replaces any earlier one, so taps on the nickname do
                    // nothing.
                    userName?.setThrottledClickListener { }

                    banding?.tvPublishTime?.text = comment.localPublishTimeStr

                    // The more button passes code 2, this adapter and the comment to
                    // ActionHandler.
                    banding?.ivMore?.let {
                        it.setThrottledClickListener { v -> ActionHandler(2, this@MomentsDetailAdapter, comment)(v) }
                    }
                }
            }
        }

    }

    /**
     * Inflates the binding for view types 0, 1 and 2 with attachToRoot false, leaving the
     * RecyclerView to attach the row. These numbers must match the itemType values that convert
     * switches on. Any other type falls back to the helper's default holder.
     */
    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        val momentsViewType = 0
        val headerViewType = 1
        val contentViewType = 2
        when (viewType) {
            headerViewType -> {
                val bind = MomentsDetailItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val header = bind.root
                return CommentDetailHeaderHolder(header).apply {
                    // Stores the inflated root in the header holder's nullable field.
                    rootView = header
                }
            }
            contentViewType -> {
                val bind = MomentsDetailItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CommentDetailContentHolder(bind.root)
            }
            momentsViewType -> {
                val bind = MomentsDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return MomentsDetailHolder(bind.root)
            }
            else -> {
                return super.onCreateDefViewHolder(parent, viewType)
            }
        }

    }
}
