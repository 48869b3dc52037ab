/*
 * Binds recharge products into a RecyclerView with two view types, 0 and 1, each backed by its own
 * data-binding item layout. onCreateViewHolder inflates the layout for the type and leaves other
 * types to the base helper. convert casts each item to the matching ProductItemType class and
 * fills the same fields either way. Within a row, the product's firstCharge flag picks between the
 * newbie views and the regular ones. Taps go to onProductClick, which the activity assigns, and
 * new data arrives through submitList.
 */
package os.social.android.finance.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import ui.util2.formatDecimal
import ui.util2.setThrottledClickListener
import ui.util2.stripTrailingZeros
import app.util5.ImageLoader
import os.social.android.databinding.ItemRechargeFirstChargeProductBinding
import os.social.android.databinding.ItemRechargeProductBinding
import os.social.android.request.data.finance.RechargeInfo
import recharge2.ProductItemType0
import recharge2.ProductItemType1
import recharge2.RechargeItem

class RechargeAdapter : MultiItemTypeAdapterHelper<RechargeItem, BaseViewHolder>(null) {

    fun submitList(list: List<RechargeItem>) = setList(list)

    /**
     * Read when a row is tapped, not when it is bound, so assigning it after rows are shown still
     * takes effect; while it is null, taps do nothing.
     */
    var onProductClick: ((RechargeInfo.Product) -> Unit)? = null

    /**
     * Types 0 and 1 wrap the inflated root in a BaseDataBindingHolder, inflating with
     * attachToParent false because RecyclerView attaches rows itself; any other type falls through
     * to the base helper.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            0 -> {
                return BaseDataBindingHolder<ItemRechargeProductBinding>(
                    ItemRechargeProductBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ).root
                )
            }

            1 -> {
                return BaseDataBindingHolder<ItemRechargeFirstChargeProductBinding>(
                    ItemRechargeFirstChargeProductBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ).root
                )
            }
        }

        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: RechargeItem) {
        when (item.itemType) {
            0 -> {
                // The cast requires that itemType 0 comes only from ProductItemType0; any other
                // class reporting that type throws ClassCastException here.
                item as ProductItemType0

                // The safe cast gives null for a holder of another kind; then no text or
                // visibility is set, but the click listener below is still installed.
                val binding = (holder as? BaseDataBindingHolder<ItemRechargeProductBinding>)?.dataBinding
                val product = item.product

                binding?.let { it ->
                    if (product.firstCharge) { //首充
                        it.produceCL.isVisible = false
                        it.newbieCL.isVisible = true
                        it.leftTopMarkIv.isVisible = true

                        ImageLoader.loadImage(it.leftTopMarkIv, product.leftTopMask)
                        val gold = product.amount
                        it.newbieGoldText.text = gold.formatDecimal().stripTrailingZeros()

                        // Bonuses arrive as text, and the label shows only for a non-zero integer:
                        // "50" shows "+50", while "0", "" or "2.5" parse to 0 and hide it, though
                        // the text is still assigned.
                        val bonusesGold = product.bonuses.toIntOrNull() ?: 0
                        it.newbieBonusesGoldTV.isVisible = bonusesGold != 0
                        it.newbieBonusesGoldTV.text = "+${product.bonuses}"

                        val price = product.price
                        // The price keeps formatDecimal's output as it is, unlike the amount,
                        // which also goes through stripTrailingZeros; the currency goes first,
                        // followed by a space.
                        it.rechargePriceText.text = "${product.currency} ${price.formatDecimal()}"

                    } else {
                        it.produceCL.isVisible = true
                        it.newbieCL.isVisible = false
                        it.leftTopMarkIv.isVisible = false

                        val gold = product.amount
                        it.priceText.text = gold.formatDecimal().stripTrailingZeros()

                        val bonusesGold = product.bonuses.toIntOrNull() ?: 0
                        it.bonusesGoldTV.isVisible = bonusesGold != 0
                        it.bonusesGoldTV.text = "+${product.bonuses}"

                        val price = product.price
                        it.bonusesPriceText.text = "${product.currency} ${price.formatDecimal()}"
                    }
                }

                // Reassigned on each bind so the listener refers to the product shown now, not one
                // this recycled view held before.
                holder.itemView.setThrottledClickListener { onProductClick?.invoke(product) }
            }

            1 -> {
                // Same steps as type 0, applied to ItemRechargeFirstChargeProductBinding, whose
                // fields carry the same names.
                item as ProductItemType1

                val binding = (holder as? BaseDataBindingHolder<ItemRechargeFirstChargeProductBinding>)?.dataBinding
                val product = item.product

                binding?.let { it ->
                    if (product.firstCharge) { //首充
                        it.produceCL.isVisible = false
                        it.newbieCL.isVisible = true
                        it.leftTopMarkIv.isVisible = true

                        ImageLoader.loadImage(it.leftTopMarkIv, product.leftTopMask)
                        val gold = product.amount
                        it.newbieGoldText.text = gold.formatDecimal().stripTrailingZeros()

                        val bonusesGold = product.bonuses.toIntOrNull() ?: 0
                        it.newbieBonusesGoldTV.isVisible = bonusesGold != 0
                        it.newbieBonusesGoldTV.text = "+${product.bonuses}"

                        val price = product.price
                        it.rechargePriceText.text = "${product.currency} ${price.formatDecimal()}"

                    } else {
                        it.produceCL.isVisible = true
                        it.newbieCL.isVisible = false
                        it.leftTopMarkIv.isVisible = false

                        val gold = product.amount
                        it.priceText.text = gold.formatDecimal().stripTrailingZeros()

                        val bonusesGold = product.bonuses.toIntOrNull() ?: 0
                        it.bonusesGoldTV.isVisible = bonusesGold != 0
                        it.bonusesGoldTV.text = "+${product.bonuses}"

                        val price = product.price
                        it.bonusesPriceText.text = "${product.currency} ${price.formatDecimal()}"
                    }
                }

                holder.itemView.setThrottledClickListener { onProductClick?.invoke(product) }
            }
        }
    }

}
