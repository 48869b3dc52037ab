/*
 * Span lookup that asks the GiftAdapterCallback for each position's span, passing the grid layout
 * manager and the replaced lookup, then converts the returned Number to Int.
 */
package os.android.lib.pop.simpleadapter

import androidx.recyclerview.widget.GridLayoutManager
import family.gift.effect.GiftAdapterCallback

class SpanSizeLookupWrapper constructor(private val spanCallback:GiftAdapterCallback, private val layoutManager:GridLayoutManager, private val originalLookup:GridLayoutManager.SpanSizeLookup?):GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return (spanCallback.invoke(
            layoutManager,
            originalLookup!!,position
        ) as Number).toInt()
    }
}
