/*
 * Adapts the shared gift group adapter for the audio room. The group list lives in a local field
 * rather than being handed to the base, whose constructor always receives an empty list. Each
 * group holder is first built by the base, then has its banner indicator colors and empty-view
 * text color restyled.
 */
package os.social.android.cylara.adapter

import android.view.ViewGroup

import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder

import os.social.android.R
import os.social.android.databinding.LayoutGiftGroupBinding
import os.social.android.giftknapsack.adapter.GiftGroupAdapter
import os.social.android.giftknapsack.data.GiftAdapterType
import os.social.android.request.data.giftknapsack.GiftGroupInfo
import os.social.android.utils.ColorHelper

class CylaRaGiftGroupAdapter : GiftGroupAdapter {
    private var giftGroupList: List<GiftGroupInfo> = emptyList()
    constructor() : super(GiftAdapterType.AUDIO_ROOM, emptyList())
    /**
     * Both accessors go only to giftGroupList: a set replaces the whole reference without copying,
     * and a get returns that same list.
     */
    override var giftGroups: List<GiftGroupInfo>
        get() {
        return giftGroupList
    }

        set(groups) {
        this.giftGroupList = groups;
    }

    /**
     * Runs once per created holder, not once per bind, so the colors set here stay for every group
     * later bound into it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseDataBindingHolder<LayoutGiftGroupBinding> {
        var viewHolder = super.onCreateViewHolder(parent, i);
        val binding = viewHolder.dataBinding
        binding?.run {

            val normalColor = ColorHelper.parseColorOrDefault(
                0, "#525252"
            )
            // A color is applied only when the banner already has an indicator config; with none,
            // the banner keeps its own defaults.
            if (bannerView.indicatorConfig != null) {
                bannerView.indicatorConfig!!.normalColor = normalColor
            }
            val selectedColor = ColorHelper.parseColorOrDefault(
                0, "#CA96FF"
            )
            if (bannerView.indicatorConfig != null) {
                bannerView.indicatorConfig!!.selectedColor = selectedColor
            }
            emptyView.setEmptyTextColor(R.color.White_100)
        }

        return viewHolder
    }
}
