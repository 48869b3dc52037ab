/*
 * Feeds a banner whose pages are each a list of gifts shown in a four-column grid. On the first
 * bind, each page's RecyclerView gets a gift adapter, and later binds swap in the new list and
 * refresh it. Every new adapter shares selectionState, and bound pages are recorded in
 * pageAdapters by position.
 */
package os.social.android.giftknapsack.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import app.gift2.GiftSelectionState
import os.social.android.cylara.adapter.CylaRaGiftAdapter
import os.social.android.databinding.ItemGiftBoardBinding
import os.social.android.giftknapsack.data.GiftAdapterType
import os.social.android.request.data.giftknapsack.GiftInfo
import com.youth.banner.adapter.BannerAdapter

class GiftPageAdapter(
    private val adapterType: GiftAdapterType,
    private val selectionState: GiftSelectionState,
) : BannerAdapter<List<GiftInfo>, BaseDataBindingHolder<ItemGiftBoardBinding>>(null) {

    /**
     * Copied into a page's adapter only when that page is bound, so a change reaches already-bound
     * pages on their next bind.
     */
    var listener: GiftClickListener? = null

    /**
     * Holds one entry per banner position, overwritten on rebind; entries are never removed here.
     */
    val pageAdapters: LinkedHashMap<Int, Pair<RecyclerView, GiftAdapter>> = LinkedHashMap()
    override fun onBindView(holder: BaseDataBindingHolder<ItemGiftBoardBinding>, data: List<GiftInfo>, pos: Int, size: Int) {
        holder.dataBinding?.run {
            val recyclerView = this.recyclerView
            // Reuse the page's existing adapter, otherwise create one for the adapter type
            val giftAdapter: GiftAdapter? = (recyclerView.adapter as? GiftAdapter)?.apply {
                this.giftList = data
                notifyDataSetChanged()
            } ?: run {
                // Only new adapters read selectionState.count; a reused adapter keeps its earlier
                // selection and panelSelection.
                val newAdapter = when (adapterType) {
                    GiftAdapterType.AUDIO_ROOM -> CylaRaGiftAdapter(adapterType, data)
                    else -> GiftAdapter(adapterType, data)
                }.apply { selectedPosition = selectionState.count }
                newAdapter.panelSelection = selectionState
                recyclerView.adapter = newAdapter
                newAdapter
            }
            giftAdapter?.run {
                pageAdapters[pos] = recyclerView to this
            }
            giftAdapter?.listener = listener
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<ItemGiftBoardBinding> {
        // Inflated without attaching, because the RecyclerView adds the view itself.
        val rv = ItemGiftBoardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return  BaseDataBindingHolder<ItemGiftBoardBinding>(rv.root)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<ItemGiftBoardBinding> {
        val baseDataBindingHolder = super.onCreateViewHolder(parent, viewType)
        (baseDataBindingHolder as BaseDataBindingHolder<ItemGiftBoardBinding>).dataBinding?.run {
            val recyclerView = this.recyclerView
            val ct = recyclerView.context
            // Runs once per created holder rather than per bind: four columns, eight cached item
            // views and no change animations.
            recyclerView.layoutManager = GridLayoutManager(ct, 4)
            recyclerView.setItemViewCacheSize(8)
            recyclerView.itemAnimator = null
            recyclerView.setHasFixedSize(true)
        }
        return baseDataBindingHolder
    }
}
