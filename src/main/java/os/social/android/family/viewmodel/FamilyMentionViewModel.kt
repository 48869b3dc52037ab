package os.social.android.family.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import os.social.android.account.AccountCenter
import os.social.android.ext.launchIOWithLifecycle
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.family.data.FamilyMentionItem
import os.social.android.family.data.FamilyRole
import os.social.android.family.domain.cache.FamilyUserManager

class FamilyMentionViewModel: ViewModel() {

    val membersFlow = MutableSharedFlow<Result<List<FamilyMentionItem>>>()

    fun getMembers() {
        launchIOWithLifecycle {

            // If the lookup yields null, the coroutine returns without emitting, so collectors
            // keep their previous list and receive no failure.
            val familyMembersMap = FamilyUserManager.getRemoteMyFamilyUserInfos("") ?: return@launchIOWithLifecycle
            val familyMembers = familyMembersMap.values
            val mentionItems = mutableListOf<FamilyMentionItem>()
            // A null user info or null role for the current user means no leading type 4 entry.
            val me = FamilyUserManager.getUserInfo(AccountCenter.getUserId())

            // Deputies and above get an extra leading entry of type 4
            me?.role?.let {
                if(me.role?.isAtLeastRole(FamilyRole.DEPUTY) == true) {
                    mentionItems.add(FamilyMentionItem(
                        type = 4
                    ))
                }
            }

            // Sections go chief, deputy, elder, member; each is a type 1 header with the role
            // name, then one type 0 row per user. Empty roles get no header, and users with other
            // roles are left out. A deputy viewing 1 chief and 2 members gets types [4, 1, 0, 1,
            // 0, 0].
            val chiefs = familyMembers.filter { it.role == FamilyRole.CHIEF }
            if(chiefs.isNotEmpty()) {
                mentionItems.add(
                    FamilyMentionItem(
                        type = 1,
                        role = FamilyRole.CHIEF.roleName
                    )
                )
                chiefs.forEach {
                    mentionItems.add(FamilyMentionItem(
                        type = 0,
                        user = it
                    ))
                }
            }

            val deputies = familyMembers.filter { it.role == FamilyRole.DEPUTY }
            if(deputies.isNotEmpty()) {
                mentionItems.add(
                    FamilyMentionItem(
                        type = 1,
                        role = FamilyRole.DEPUTY.roleName
                    )
                )
                deputies.forEach {
                    mentionItems.add(FamilyMentionItem(
                        type = 0,
                        user = it
                    ))
                }
            }

            val elders = familyMembers.filter { it.role == FamilyRole.ELDER }
            if(elders.isNotEmpty()) {
                mentionItems.add(
                    FamilyMentionItem(
                        type = 1,
                        role = FamilyRole.ELDER.roleName
                    )
                )
                elders.forEach {
                    mentionItems.add(FamilyMentionItem(
                        type = 0,
                        user = it
                    ))
                }
            }

            val members = familyMembers.filter { it.role == FamilyRole.MEMBER }
            if(members.isNotEmpty()) {
                mentionItems.add(
                    FamilyMentionItem(
                        type = 1,
                        role = FamilyRole.MEMBER.roleName
                    )
                )
                members.forEach {
                    mentionItems.add(FamilyMentionItem(
                        type = 0,
                        user = it
                    ))
                }
            }

            // The emit runs in a separate UI-lifecycle launch, after the list is complete.
            launchUIWithLifecycle {
                membersFlow.emit(Result.success(mentionItems))
            }

        }
    }
}
