/*
 * Handles two mention-related events chosen by type: 0 opens the gift dialog for a profile's user,
 * and any other type turns an item picked from the mention list into a mention in the chat input,
 * tagged as coming from that list.
 */
package app.family4

import os.android.im.bean.OSIMMention
import os.social.android.R
import os.social.android.family.data.FamilyMentionItem
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.view.FamilyChatView
import os.social.android.utils.ResourceUtils

class MentionCallback(
    val view: FamilyChatView,
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        when (type) {
            0 -> {
                val info = t as FamilyUserInfo?
                view.showGiftDialog(info, "profileGift", null)
            }

            else -> {
                val data = t as FamilyMentionItem

                // Item type 4 becomes a mention of all members with user id -1; other items use
                // the member's id and nickname, with a null id when it is missing or non-numeric.
                val mention =
                    if (data.itemType == 4) {
                        OSIMMention(
                            -1L,
                            ResourceUtils.getString2(R.string.all_members)
                        )
                    } else {
                        OSIMMention(
                            data.member?.userId?.toLongOrNull(),
                            data.member?.nickname
                        )
                    }
                view.handleUserMentioned(mention, "from_mentioned_list")
            }
        }

        return Unit
    }
}
