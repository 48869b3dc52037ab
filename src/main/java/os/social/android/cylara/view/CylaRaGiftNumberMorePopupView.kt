/*
 * Works like GiftNumberMorePopupView but with its own list background and
 * CylaRaGiftNumberMoreAdapter. Base onCreate runs first so that numberRV exists before it is
 * restyled.
 */
package os.social.android.cylara.view

import android.content.Context
import os.social.android.R
import os.social.android.giftknapsack.view.GiftNumberMorePopupView

class CylaRaGiftNumberMorePopupView(context: Context) :
    GiftNumberMorePopupView(context = context) {
    override fun onCreate() {
        super.onCreate()
        numberRV?.setBackgroundResource(R.drawable.audio_room_gift_board_bg_gift_number_more)
        numberMoreAdapter = CylaRaGiftNumberMoreAdapter()
        // The numbers and the click listener are copied from the base, so the replacement adapter
        // behaves the same.
        numberMoreAdapter?.numbers = numbers
        numberMoreAdapter?.onNumberClickListener = onGiftNumberClickListener
        numberRV?.adapter = numberMoreAdapter
    }
}
