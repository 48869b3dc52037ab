package app.callbacks2

import os.social.android.request.data.finance.RechargeInfo

/** Told the recharge products once they are loaded, or null when loading failed. */
typealias CheckShowParams = (RechargeInfo?) -> Unit
