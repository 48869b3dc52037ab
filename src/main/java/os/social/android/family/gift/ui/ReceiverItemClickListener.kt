package os.social.android.family.gift.ui

import android.view.View

import com.os.third_lib.adapter.base.CommonAdapterHelper

import os.social.android.R
import os.social.android.ext.launchGlobalUI
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

import com.os.third_lib.adapter.listener.OnItemChildClickListener

import app.family.chat.FamilyEvent
import app.family2.FamilyGiftPlayer
import app.util5.EventBus

class ReceiverItemClickListener(
        private val view: FamilyGiftReceiverView,
) : OnItemChildClickListener {
    override fun onItemChildClick(
            adapter: CommonAdapterHelper<*, *>,
            item: View,
            position: Int
    ) {
        val giftAdapter = view.adapter
        // Clicks on null items are ignored.
        val receiverItem = giftAdapter.data[position] ?: return

        // The cap applies only when selecting, so deselecting always works. With 20 already
        // selected, a 21st is refused with a toast.
        if (!receiverItem.isSelected) {
            val count = giftAdapter.data.count {
                it?.isSelected == true
            }

            if (count >= 20) {
                ToastUtils.show(ResourceUtils.getString2(R.string.you_can_only_choose_a_maximum_of_20_people))
                return
            }
        }
        receiverItem.isSelected = !receiverItem.isSelected
        adapter.notifyItemChanged(position)
        if (receiverItem.isSelected) {
            (FamilyGiftPlayer.familyUsers ?: mutableSetOf()).let {
                it.add(receiverItem.memberInfo)
                FamilyGiftPlayer.familyUsers = it
            }
        } else {
            (FamilyGiftPlayer.familyUsers ?: mutableSetOf()).let {
                it.remove(receiverItem.memberInfo)
                FamilyGiftPlayer.familyUsers = it
            }
        }
        // Emitted on both select and deselect, and carries the item with its updated state.
        launchGlobalUI {
            EventBus.emitEvent(FamilyEvent.ChangeGiftReceiverSelectEvent(receiverItem))
        }

    }
}
