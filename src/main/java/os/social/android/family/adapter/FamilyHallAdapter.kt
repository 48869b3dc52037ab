package os.social.android.family.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.family.chat.FamilyJoinEvent
import app.util5.DrawableFactory
import app.util5.ImageLoader
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.FamilyItemHallBinding
import os.social.android.family.data.FamilyHallItem
import os.social.android.family.data.FamilyJoinStatus
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.setStartDrawable
import os.social.android.utils.dp
import os.social.android.utils.dpF

/**
 * Adapter for the family hall list of FamilyHallItem. Item type 0 is a family card. View type 2 is
 * a full-size empty placeholder.
 */
class FamilyHallAdapter : MultiItemTypeAdapterHelper<Any, BaseViewHolder>(null) {

    init {
        addChildClickViewIds(R.id.operateTv)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as FamilyHallItem

        when (item.itemType) {
            0 -> {
                val binding = (holder as BaseFamilyViewHolder<*>).binding as FamilyItemHallBinding
                // A card whose itemResponse is null is skipped and none of its views are touched.
                val data = item.itemResponse ?: return

                ImageLoader.loadImageWithFallback(binding.coverImage, data.cover, null)
                binding.nameView.text = data.name
                binding.noticeView.text = data.notice
                // Each null country part becomes an empty string. With both parts null the text is
                // a single space.
                binding.countryView.text = "${data.countryUnicode ?: ""} ${data.countryName ?: ""}"
                binding.membersCountView.text = "${data.membersCount}"
                // The badge describes the opposite gender of the viewing account. A male viewer
                // sees the female icon in pink, and any other viewer sees the male icon in blue.
                binding.genderPercentView.text = data.getOppositeGenderPercent()

                binding.genderPercentView.setStartDrawable(when (AccountCenter.isMale()) {
                    true -> R.drawable.family_ic_gender_female
                    else -> R.drawable.family_ic_gender_male
                })
                binding.genderPercentView.setTextColor(when (AccountCenter.isMale()) {
                    true -> ColorHelper.parseColorOrDefault(0, "#FFFF76B0")
                    else -> ColorHelper.parseColorOrDefault(0, "#FF519DFE")
                })
                // The background repeats the text hue at alpha 0x26 (38/255, about 15%), with 9dp
                // corners.
                binding.genderPercentView.background = when (AccountCenter.isMale()) {
                    true -> DrawableFactory.createSolid(9.dpF, ColorHelper.parseColorOrDefault(0, "#26FF76B0"))
                    else -> DrawableFactory.createSolid(9.dpF, ColorHelper.parseColorOrDefault(0, "#26519DFE"))
                }

                binding.bindJoinButton(data.joinStatus)
            }
        }
    }

    /**
     * Empty payloads mean a full rebind. Otherwise only JoinStatusChange payloads are applied,
     * refreshing just the join button, and any other payload is ignored.
     */
    override fun convert(holder: BaseViewHolder, item: Any, payloads: List<Any>) {
        item as FamilyHallItem

        when {
            payloads.isEmpty() -> super.convert(holder, item, payloads)
            else -> {
                payloads.forEach { payload ->
                    when (payload) {
                        is FamilyJoinEvent.JoinStatusChange -> {
                            val binding = (holder as BaseFamilyViewHolder<*>).binding as FamilyItemHallBinding
                            binding.bindJoinButton(payload.familyJoinStatus.status)
                        }
                    }
                }
            }
        }
    }

    /**
     * View type 2 gets the empty placeholder. Every other view type gets a card holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == 2) {
            return EmptyListView(context).apply {
                setEmptyImage(R.drawable.empty_ic_home_list)
                setEmptyText(ResourceUtils.getString2(R.string.landing_non))
            }.let {
                // -1 is MATCH_PARENT, so the placeholder fills the list in both directions.
                it.layoutParams = ConstraintLayout.LayoutParams(-1, -1)
                BaseViewHolder(it)
            }
        }
        return FamilyItemHallBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { BaseFamilyViewHolder(it) }
            .apply {
                bindViewClickListener(this)
            }
    }

    /**
     * Maps a join status code to the button's text and style. Any code other than REVIEWING or
     * JOINED, including an unknown one, shows the plain Join button.
     */
    private fun FamilyItemHallBinding.bindJoinButton(status: Int) {
        when (status) {
            FamilyJoinStatus.REVIEWING.status -> {
                joinButton.text = ResourceUtils.getString2(R.string.applying)
                joinButton.setTextColor(ColorHelper.getColor(R.color.Gray400))
                joinButton.background = DrawableFactory.createSolid(8.dpF, ColorHelper.getColor(R.color.Navy100))
            }
            FamilyJoinStatus.JOINED.status -> {
                joinButton.text = ResourceUtils.getString2(R.string.enter)
                joinButton.setTextColor(Color.BLACK)
                joinButton.background = DrawableFactory.createSolidWithStroke(
                    0,
                    8.dpF,
                    ColorHelper.getColor(R.color.Gray250),
                    1.dp
                )
            }
            else -> {
                joinButton.text = ResourceUtils.getString2(R.string.join)
                joinButton.setTextColor(Color.WHITE)
                joinButton.background = ResourceUtils.getDrawable(R.drawable.family_btn_common_8)
            }
        }
    }
}
