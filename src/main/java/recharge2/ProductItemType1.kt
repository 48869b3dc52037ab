package recharge2

import os.social.android.request.data.finance.RechargeInfo

/**
 * Recharge entry with item type 1 that holds one product.
 */
class ProductItemType1(val product: RechargeInfo.Product) : RechargeItem(1)
