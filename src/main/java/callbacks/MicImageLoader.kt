package callbacks

import os.social.android.cylara.data.CylaRaGiftBoardMicUserItem
import os.social.android.cylara.fragment.CylaRaGiftFragment
import os.social.android.databinding.FragmentCylaRaGiftBinding

/**
 * A tap on a mic user in the gift panel ([kind] 27): selects or deselects that user as a
 * recipient; the all-mic button shows selected only while every listed user is, and the send
 * button follows the selection.
 */
class MicImageLoader(
    private val kind: Int,
    private val binding: FragmentCylaRaGiftBinding,
    private val fragment: CylaRaGiftFragment,
) : (CylaRaGiftBoardMicUserItem) -> Unit {
    override fun invoke(item: CylaRaGiftBoardMicUserItem) {
        val adapter = binding.micUserAdapter ?: return
        val userId = item.data.userId
        if (!adapter.selectedUserIds.remove(userId)) adapter.selectedUserIds.add(userId)
        adapter.notifyDataSetChanged()
        binding.allMicIV.isSelected = adapter.data.all { (it as CylaRaGiftBoardMicUserItem).data.userId in adapter.selectedUserIds }
        fragment.updateSendButton()
    }
}
