/*
 * Runs one of three click actions, picked by the integer kind given at construction. target and
 * data are cast to whatever types that kind expects. Kind 0 opens a rank member's profile, and
 * kind 1 launches the family gift receiver picker through the dialog's result launcher. Every
 * other kind opens the family applicants list. A mismatch between kind and the runtime types of
 * target or data throws ClassCastException on click, so callers must pair them correctly.
 */
package app.sessionui

import android.content.Intent
import android.view.View
import os.social.android.utils.JsonUtils
import os.social.android.databinding.CylaRaRankItemBinding
import os.social.android.databinding.FamilyDialogGiftBinding
import os.social.android.family.activity.ApplicantsListActivity
import os.social.android.family.gift.ui.FamilyGiftDialog
import os.social.android.family.gift.ui.FamilyGiftReceiverActivity
import os.social.android.family.view.FamilyChatView
import os.social.android.family.viewmodel.FamilyChatViewModel
import os.social.android.profile.activity.ProfileActivity
import os.social.android.request.data.cylara.RoomRankMemberInfo

// Shared click handler; kind selects the action, target and data are its inputs.
class ActionClickListener(
    val kind: Int,
    val target: Any,
    val data: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val info = target as RoomRankMemberInfo
                // Members without a userId are ignored. The binding is cast only to supply a
                // Context for the launch.
                val userId = info.userId ?: return
                val t = data as CylaRaRankItemBinding
                ProfileActivity.launchWithSource(t.getRoot().context, userId, "")
            }

            1 -> {
                val t = target as FamilyGiftDialog
                // A dialog with no context does nothing on click.
                val context = t.context ?: return
                val binding = data as FamilyDialogGiftBinding
                val userIds = binding.receiverView.selectedUserIds
                // With a null launcher the safe call skips the launch entirely.
                t.giftResultLauncher?.launch(
                    Intent(context, FamilyGiftReceiverActivity::class.java).apply {
                        putExtra("familyid", t.familyId)
                        // The family id is always sent, but the receiver list is serialized to
                        // JSON only when the receiver view has one.
                        if (userIds != null)
                            putExtra("select_user_ids", JsonUtils.toJson3(userIds))
                    }
                )
            }

            else -> {
                // Any kind other than 0 and 1 lands here, for example 2 or -1. The activity is
                // started directly with no result expected.
                val t = target as FamilyChatView
                val binding = data as FamilyChatViewModel
                val context = t.context
                val familyId = binding.familyId
                val intent = Intent(context, ApplicantsListActivity::class.java)
                intent.putExtra("familyid", familyId)
                context.startActivity(intent)
            }

        }
    }
}
