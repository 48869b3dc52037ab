/*
 * Handles FamilyGiftReceiverActivity callbacks by kind: kind 0 closes the screen, and any other
 * kind consumes a Result carrying the member list. On success it stops the refresh spinner. It
 * then either shows a single type-2 item for an empty list or fills the adapter with items
 * pre-checked from the view model's receivers. On failure it stops the spinner and shows the
 * type-2 item.
 */
package family.gift.effect

import android.view.View
import os.social.android.databinding.FamilyActivityGiftReceiverBinding
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.gift.data.FamilyGiftReceiverItem
import os.social.android.family.gift.ui.FamilyGiftReceiverActivity
import os.social.android.family.gift.viewmodel.FamilyGiftReceiverViewModel

class GiftReceiverResultCallback(
    private val activity: FamilyGiftReceiverActivity,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val view = p1 as View
                activity.finish()
            }

            else -> {
                val result = p1 as Result<*>
                val data = result.getOrNull()
                if (result.isSuccess) {
                    val items = data as List<FamilyGiftReceiverItem>
                    (activity.binding as FamilyActivityGiftReceiverBinding).refreshLayout.finishRefresh()
                    if (items.isEmpty()) {
                        activity.memberAdapter.setList(listOf(FamilyGiftReceiverItem(itemType = 2)))
                    } else {
                        // Pre-checks type-0 items whose user id is in receivers and whose member
                        // is not blocked, the current user or deleted. A null receivers list makes
                        // contains yield null, so nothing is checked. For example, receivers [a,
                        // b] with b blocked checks only a.
                        val defaults = items.filter { item ->
                            item.itemType == 0 && (activity.viewModel as FamilyGiftReceiverViewModel).receivers?.contains((item.data as? FamilyUserInfo)?.userId ?: "") == true && item.member?.isBlock != true && item.member?.isCurrentUser != true && item.member?.isAccountDeleted != true
                        }
                        for (item in defaults) {
                            item.checked = true
                        }
                        activity.memberAdapter.setList(items)
                        activity.updateConfirmButton()
                    }
                }

                if (result.exceptionOrNull() != null) {
                    (activity.binding as FamilyActivityGiftReceiverBinding).refreshLayout.finishRefresh()
                    activity.memberAdapter.setList(listOf(FamilyGiftReceiverItem(itemType = 2)))
                }
            }
        }
        return Unit
    }
}
