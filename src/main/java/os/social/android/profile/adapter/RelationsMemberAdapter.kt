/*
 * Lists follow and fan relations. View types 0 and 1 both inflate the normal member layout into a
 * NormalViewHolder, and type 2 inflates the fans layout into a FansViewHolder. Any other view type
 * is left to the base adapter. convert casts each item to RelationItem and chooses how to bind it
 * from RelationItem.type, not from the holder's class. Taps are passed on to relationsListener:
 * the follow button in fans rows calls onFocusClick, and a tap on any row calls onItemClick.
 */
package os.social.android.profile.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.databinding.RelationsMemberFansItemBinding
import os.social.android.databinding.RelationsMemberItemBinding
import os.social.android.profile.fragment.RelationsFragment.RelationsFragmentRef
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.setStartDrawable
import app.profile.model.RelationItem
import ui.util2.setThrottledClickListener

/**
 *   关注-粉丝，item
 */
class RelationsMemberAdapter : MultiItemTypeAdapterHelper<Any, BaseViewHolder>() {
    /**
     * Receives row and follow clicks; while it is null, those taps do nothing.
     */
    var relationsListener: RelationsFragmentRef? = null //追溯到上层

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Delegates straight to onCreateDefViewHolder, which picks the layout by view type.
        return onCreateDefViewHolder(parent, viewType)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Types 0 and 1 share one layout and holder, and only convert tells them apart.
        return when(viewType) {
            0->{
                val binding = DataBindingUtil.inflate<RelationsMemberItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.relations_member_item,
                    parent,
                    false
                )
                NormalViewHolder(binding.root)
            }

            1->{
                val binding = DataBindingUtil.inflate<RelationsMemberItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.relations_member_item,
                    parent,
                    false
                )
                NormalViewHolder(binding.root)
            }

            2->{
                val binding = DataBindingUtil.inflate<RelationsMemberFansItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.relations_member_fans_item,
                    parent,
                    false
                )
                FansViewHolder(binding.root)
            }
            // The empty view (an empty list) is the base adapter's own row, which this class's onCreateViewHolder skips.
            EMPTY_VIEW -> super.onCreateViewHolder(parent, viewType)
            else -> super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * The item must be a RelationItem, otherwise the cast throws.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        val relationItem = item as RelationItem

        when(relationItem.type) {
            2->{
                // A safe cast: if a type-2 item lands in a NormalViewHolder, its views stay
                // unbound and nothing crashes.
                val holder = (helper as? FansViewHolder)
                val onInterceptor = relationsListener
                val userInfo = relationItem.user
                if (holder != null && userInfo != null) {
                    holder.dataBinding?.let {
                        GlideImageUtils.loadCenterCropImage(it.ivAvatar, userInfo.avatar)
                        it.tvNickname.text = userInfo.nickname
                        // A gender of 2 shows the female icon, and any other value shows the male
                        // icon.
                        it.tvAge.setStartDrawable(if (userInfo.gender == 2) R.drawable.home_ic_user_gender_female else R.drawable.home_ic_user_gender_male)
                        //关注，粉丝
                        it.tvFriendLabel.visibility = if (userInfo.isFriend) View.VISIBLE else View.GONE
                        // Friends show the friend label, and everyone else shows the follow button
                        // instead.
                        it.tvFollow.visibility = if (userInfo.isFriend) View.GONE else View.VISIBLE
                        it.ivAuthentication.visibility = if (userInfo.labels.isRealCertification) View.VISIBLE else View.GONE
                        // An age of 25 is shown as "·25" after the gender icon.
                        it.tvAge.text = "·"+userInfo.age

                        //关注
                        it.tvFollow.setThrottledClickListener {
                            // The holder is passed along with the user so the listener can update
                            // this row.
                            onInterceptor?.onFocusClick(holder, userInfo)
                        }
                    }
                }
            }

            else->{
                val holder = (helper as? NormalViewHolder)
                holder?.dataBinding?.let {
                    // Normal rows require a user; a null user throws here.
                    val userInfo = relationItem.user!!
                    GlideImageUtils.loadCenterCropImage(it.ivAvatar, userInfo.avatar)
                    it.tvNickname.text = userInfo.nickname
                    it.tvAge.setStartDrawable(if (userInfo.gender == 2) R.drawable.home_ic_user_gender_female else R.drawable.home_ic_user_gender_male)
                    //type 为 0 时不显示好友标签
                    it.tvFriendLabel.visibility = if (userInfo.isFriend && relationItem.type !=0) View.VISIBLE else View.GONE
                    it.ivAuthentication.visibility = if (userInfo.labels.isRealCertification) View.VISIBLE else View.GONE
                    it.tvAge.text = "·"+userInfo.age
                }
            }

        }
        // The row click is set on every holder, even when the binding above was skipped.
        helper.itemView.setThrottledClickListener {
            relationsListener?.onItemClick(helper, item)
        }
    }

}
