/*
 * A callback whose behaviour is chosen by kind. With kind 0 the event is treated as a nickname,
 * and a user click is reported for the matching atList entry. Any other kind expects a View and
 * reports an avatar click.
 */
package family.chat.item

import android.view.View
import app.family.chat.FamilyChatItem
import os.social.android.family.data.FamilyUserInfo

class TextMessageActionHandler(
    val owner: SentTextMessageBinder,
    val item: FamilyChatItem,
    val kind: Int
) : (Any) -> Any {
    override fun invoke(event: Any): Any {
        when (this.kind) {
            0 -> {
                val nickname = event as String
                val msg = this.item.message
                owner.listener?.onUserClick(
                    FamilyUserInfo(
                        msg.atList
                            ?.find { it.text == nickname }?.atUserId.toString()
                    )
                )
                return Unit
            }

            else -> {
                event as View
                this.owner.listener?.onAvatarClick(item)
                return Unit
            }
        }
    }
}
