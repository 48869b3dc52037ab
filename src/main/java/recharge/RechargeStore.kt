package recharge

import app.background.MMKVHolder
import os.social.android.account.AccountCenter

/** Whether the signed-in user has recharged once: the first-recharge offer is shown only before that. */
object RechargeStore {
    private fun key() = "first_recharge_${AccountCenter.userId}"

    fun markFirstRecharge() {
        MMKVHolder.defaultStore.encode(key(), true)
    }

    fun hasFirstRecharge(): Boolean = MMKVHolder.defaultStore.decodeBool(key(), false)
}
