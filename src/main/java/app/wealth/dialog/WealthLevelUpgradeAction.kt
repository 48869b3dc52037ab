/*
 * Acts on the wealth level upgrade dialog by type: type 0 only dismisses it, and other types also
 * open the content's non-empty URL and then hide gift dialogs. When the URL is missing or empty,
 * they stop after dismissing, and runCatching swallows any exception.
 */
package app.wealth.dialog

import os.social.android.account.dialog.WealthLevelUpgradeDialog
import os.social.android.dispatch.DispatchCenter

class WealthLevelUpgradeAction(
    val dialog: WealthLevelUpgradeDialog,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (type) {
            0 -> dialog.dismiss()
            else -> runCatching {
                dialog.dismiss()

                val urlStr = dialog.content?.url?.takeIf { it.isNotEmpty() } ?: return@runCatching

                dialog.context?.let {
                    DispatchCenter.jumpToUri(it, urlStr)
                }
                dialog.hideGiftDialogs()
            }
        }
    }
}
