package recharge2

import os.social.android.request.data.finance.RechargeInfo

/**
 * Recharge entry with item type 0 that holds one product.
 */
class ProductItemType0(val product: RechargeInfo.Product) : RechargeItem(0)
