/*
 * Binds the home list's user cards. onCreateItemViewHolder inflates a HomeViewHolder for view type
 * 0, and convert fills its binding from a UserInfoItem: the tag row, the photo strip and the
 * greet-or-chat button. Tag text views are kept on the holder in tagViews and reused across binds.
 * Taps go to the adapter's ItemListener, which convert reads when it binds; the copy set on the
 * holder at creation is not the one convert uses.
 */
package os.social.android.home.adapter

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import user.item.UserInfoItem
import os.social.android.R
import os.social.android.databinding.HomeItemRecommendNearbyBinding
import os.social.android.home.view.HomeGreetChatView
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.dpToPx
import os.social.android.utils.setTextColorRes
import app.converters.BundleConverter
import ui.util2.setThrottledClickListener

class HomeAdapter : MultiItemTypeAdapterHelper<Any?, BaseViewHolder>(null) {


    /**
     * Fills data of corresponding UI view of ViewHolder
     *
     * @param holder
     * @param item   data model
     */
    override fun convert(holder: BaseViewHolder, item: Any?) {
        // Every item must be a UserInfoItem; any other value fails this cast with an exception.
        val userInfoItem = item as UserInfoItem

        // A holder of any other type gets nothing bound, and a missing binding also ends the bind
        // early.
        val userInfoHolder = (holder as? HomeViewHolder)

        userInfoHolder?.apply {
            val listener = this@HomeAdapter.listener
            val userInfo = userInfoItem.data
            val binding = (dataBinding ?: return) as HomeItemRecommendNearbyBinding
            binding.userInfo = userInfo

            // Tags come in a fixed order. Distance comes first, when not blank. Age with a gender
            // icon is always added, and gender 2 picks the female icon while any other value picks
            // the male one. Height comes last, when above zero. The block also sets the
            // certification mark, nickname, VIP and wealth views as it goes.
            val tags = mutableListOf<Pair<String?, Drawable?>>().apply {
                if (userInfo.distance.isBlank().not()) {
                    add(Pair(userInfo.distance, null))
                }
                val isRealCertification = userInfo.labels.isRealCertification
                binding.certificationIV.isSelected = isRealCertification
                add(
                    Pair(
                        BundleConverter.prefixInt(userInfo.age, "·"),
                        ContextCompat.getDrawable(
                            itemView.context,
                            if (userInfo.gender == 2) R.drawable.home_ic_user_gender_female else R.drawable.home_ic_user_gender_male,
                        )
                    )
                )
                binding.nicknameTV.setData(userInfo)
                binding.ivVip.setData(userInfo)
                binding.wealthLevelView.setData(userInfo)
                if (userInfo.height > 0) {
                    add(Pair("${userInfo.height}cm", null))
                }
            }
            // Tag views are reused by index. If the holder has more views than tags, all views are
            // dropped and rebuilt. For example, a holder last showing distance, age and height,
            // bound to a card with no distance, has 3 views for 2 tags, so both are made anew.
            // With fewer views than tags, the existing ones are updated and the rest are appended.
            if (tagViews.size > tags.size) {
                tagViews.clear()
                binding.infoLL.removeAllViews()
            }
            for (i in tags.indices) {
                val text = tags[i].first
                val icon = tags[i].second
                if (tagViews.size > i) {
                    tagViews[i].apply {
                        this.text = text
                        this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            icon,
                            null,
                            null,
                            null
                        )
                        compoundDrawablePadding = 4f.dpToPx()
                    }
                } else {
                    val textView = TextView(this.itemView.context).apply {
                        isSingleLine = true
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ).apply {
                            // The first tag sits flush at the start, and each later one gets a 4dp
                            // gap before it.
                            leftMargin = if (i == 0) 0 else 4f.dpToPx()
                        }
                        gravity = Gravity.CENTER
                        setPadding(
                            6f.dpToPx(), paddingTop,
                            6f.dpToPx(), paddingBottom,
                        )
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            itemView.context.resources.getDimension(R.dimen.font_b4)
                        )
                        setTextColorRes(R.color.Gray990)
                        this.text = text
                        setCompoundDrawablesRelativeWithIntrinsicBounds(
                            icon,
                            null,
                            null,
                            null
                        )
                        // Newly made views get drawable padding only when they carry an icon.
                        if (icon != null) compoundDrawablePadding = 4f.dpToPx()
                        setBackgroundResource(R.drawable.home_bg_user_info_tag)
                    }
                    tagViews.add(textView)
                    binding.infoLL.addView(textView)
                }
            }
            // INVISIBLE rather than GONE keeps a blank introduction's space in the layout.
            binding.introductionTV.visibility =
                if (userInfo.introduction.isBlank()) View.INVISIBLE else View.VISIBLE

            if (userInfo.photos.isEmpty()) {
                binding.photoList.visibility = View.GONE
            } else {
                binding.photoList.visibility = View.VISIBLE
                // The whole list is replaced, so the photo adapter is told to redraw every item;
                // it shows at most four of them.
                binding.photoAdapter?.photos = (userInfo.photos)
                binding.photoAdapter?.notifyDataSetChanged()
            }
            // The state shown at bind; a tap reads the user's state anew, so a card greeted since opens the chat.
            val greetChatState =
                if (userInfo.isChatDirect()) HomeGreetChatView.State.CHAT else HomeGreetChatView.State.GREET
            binding.greetChatGCV.state = greetChatState
            //item click
            itemView.setThrottledClickListener {
                listener?.onProfileClick(userInfo)
            }
            //greet or chat click
            binding.greetChatGCV.setThrottledClickListener {
                if (userInfo.isChatDirect()) {
                    listener?.onChatClick(userInfo)
                } else {
                    listener?.onGreetClick(userInfo, binding)
                }
            }

        }

    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return onCreateItemViewHolder(parent, viewType)
    }

    fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Only view type 0 makes a HomeViewHolder. Other types go to the base class, and convert
        // leaves their holders unbound.
        if (viewType == 0) {
            val binding: HomeItemRecommendNearbyBinding =
                HomeItemRecommendNearbyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

            val holder = HomeViewHolder(binding.root)
            // Copies the listener current at creation, so a listener set later on the adapter does
            // not reach this field.
            holder.listener = listener
            return holder
        }

        return super.onCreateDefViewHolder(parent, viewType)
    }

    var listener: ItemListener? = null

    interface ItemListener {
        fun onCardClick(userInfo: UserInfo)
        fun onGreetClick(userInfo: UserInfo, dataBinding: HomeItemRecommendNearbyBinding)
        fun onChatClick(userInfo: UserInfo)
        fun onProfileClick(userInfo: UserInfo)
        fun onInfoBound(userInfo: UserInfo,binding: HomeItemRecommendNearbyBinding) {

        }
    }
}
