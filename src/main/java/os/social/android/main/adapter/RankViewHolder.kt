/*
 * Holds the data binding for one rank item together with its own RoomRankAdapter. Its static
 * helper sets the rank title text and border color from the item's type. Type 1 gives the wealth
 * title and type 2 the charm title. A null item or any other type falls back to the room title
 * with the color_880711 border.
 */
package os.social.android.main.adapter

import android.view.View
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.databinding.CylaRaItemRankBinding
import os.social.android.request.data.cylara.RoomRankInfo
import os.social.android.utils.ColorHelper

class RankViewHolder(view: View) : BaseDataBindingHolder<CylaRaItemRankBinding>(view) {

    val adapter = RoomRankAdapter()

    companion object {

        const val NONE = 0

        @JvmStatic
        fun bindRankTitle(binding: CylaRaItemRankBinding, itemData: RoomRankInfo?) {
            when (itemData?.type) {
                1 -> {
                    binding.rankName.setText(R.string.wealth_ranking)
                    binding.rankName.setBorderColor(ColorHelper.getColor(R.color.color_764023))
                }
                2 -> {
                    binding.rankName.setText(R.string.charm_ranking)
                    binding.rankName.setBorderColor(ColorHelper.getColor(R.color.color_820D79))
                }
                else -> {
                    binding.rankName.setText(R.string.room_ranking)
                    binding.rankName.setBorderColor(ColorHelper.getColor(R.color.color_880711))
                }
            }
        }
    }

}
