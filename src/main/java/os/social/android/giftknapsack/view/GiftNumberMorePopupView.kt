/*
 * Attached popup that shows a list of gift quantities. The list and click listener may be set
 * before or after onCreate: before it, they are only stored and then copied into the new adapter;
 * after it, the setters push them into that adapter.
 */
package os.social.android.giftknapsack.view

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import os.android.lib.pop.core.AttachPopupView
import os.social.android.R

open class GiftNumberMorePopupView(context: Context) : AttachPopupView(context) {

    var onGiftNumberClickListener: ((Int) -> Unit)? = null
        set(value) {
            field = value
            // Does nothing until onCreate has built the adapter.
            numberMoreAdapter?.run {
                onNumberClickListener = value
            }
        }

    var numberRV: RecyclerView? = null

    var numberMoreAdapter: GiftNumberMoreAdapter? = null

    var numbers: List<Int> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            numberMoreAdapter?.numbers = value
            // The whole list is refreshed because any number of rows may have changed.
            numberMoreAdapter?.notifyDataSetChanged()
        }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_gift_number_more
    }

    override fun onCreate() {
        numberRV = findViewById(R.id.numberRV)
        numberMoreAdapter = GiftNumberMoreAdapter().apply {
            numbers =
                this@GiftNumberMorePopupView.numbers
            onNumberClickListener = this@GiftNumberMorePopupView.onGiftNumberClickListener
        }
        // reverseLayout is true, so the first number sits at the bottom, nearest the anchor when
        // the popup opens above it.
        numberRV?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        numberRV?.adapter = numberMoreAdapter
    }

}
