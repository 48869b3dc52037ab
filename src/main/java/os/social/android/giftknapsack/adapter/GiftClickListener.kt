package os.social.android.giftknapsack.adapter

import android.view.View
import os.social.android.request.data.giftknapsack.GiftInfo

/** Told which gift of which page grid was tapped. */
fun interface GiftClickListener {
    fun onGiftClick(adapter: GiftAdapter, position: Int, giftInfo: GiftInfo)
}

/** A gift cell's click: the cell becomes the page's and the panel's selection, then the adapter's listener hears of it. */
class GiftClickHandler(
    private val adapter: GiftAdapter,
    private val position: Int,
    private val giftInfo: GiftInfo,
) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.setSelectedPosition(position)
        adapter.panelSelection?.apply { selectedGift = giftInfo; count = position; this.adapter = this@GiftClickHandler.adapter }
        adapter.listener?.onGiftClick(adapter, position, giftInfo)
    }
}
