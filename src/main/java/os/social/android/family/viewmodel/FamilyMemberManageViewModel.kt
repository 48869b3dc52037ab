/*
 * Builds the member management list. It fetches the family's member infos remotely on an IO
 * coroutine, then groups them by role in a fixed order: chief, deputy, elder and member. The flat
 * list is emitted through memberFlow on the UI side. Each non-empty group becomes a header item
 * followed by one item per member.
 */
package os.social.android.family.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import os.social.android.ext.launchIOWithLifecycle
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.family.data.FamilyMemberManageItem
import os.social.android.family.data.FamilyRole
import os.social.android.family.domain.cache.FamilyUserManager

class FamilyMemberManageViewModel : ViewModel() {

    /**
     * The flow is created with no replay, so a collector that subscribes after getMembers finishes
     * gets nothing.
     */
    val memberFlow: MutableSharedFlow<Result<List<FamilyMemberManageItem>>> = MutableSharedFlow(0)

    fun getMembers() {
        launchIOWithLifecycle {
            // When the fetch returns null, nothing is emitted at all, neither success nor failure.
            val infoMap = FamilyUserManager.getRemoteMyFamilyUserInfos("")
                ?: return@launchIOWithLifecycle

            val currentList = mutableListOf<FamilyMemberManageItem>()

            // role filter
            val info = infoMap.values

            // For example, 1 chief, no deputies and 2 members give: chief header, chief, member
            // header, member, member; roles outside these four are left out.
            val chiefs = info.filter { it.role == FamilyRole.CHIEF }
            if (chiefs.isNotEmpty()) {
                // Type 1 marks a header row holding the role's name, while member rows use type 0.
                currentList.add(
                    FamilyMemberManageItem(
                        1,
                        FamilyRole.CHIEF.roleName
                    )
                )
                chiefs.forEach {
                    currentList.add(FamilyMemberManageItem(0, it))
                }
            }
            val deputys = info.filter { it.role == FamilyRole.DEPUTY }
            if (deputys.isNotEmpty()) {
                currentList.add(
                    FamilyMemberManageItem(
                        1,
                        FamilyRole.DEPUTY.roleName
                    )
                )
                deputys.forEach {
                    currentList.add(FamilyMemberManageItem(0, it))
                }
            }
            val elders = info.filter { it.role == FamilyRole.ELDER }
            if (elders.isNotEmpty()) {
                currentList.add(
                    FamilyMemberManageItem(
                        1,
                        FamilyRole.ELDER.roleName
                    )
                )
                elders.forEach {
                    currentList.add(FamilyMemberManageItem(0, it))
                }
            }
            val members = info.filter { it.role == FamilyRole.MEMBER }
            if (members.isNotEmpty()) {
                currentList.add(
                    FamilyMemberManageItem(
                        1,
                        FamilyRole.MEMBER.roleName
                    )
                )
                members.forEach {
                    currentList.add(FamilyMemberManageItem(0, it))
                }
            }

            launchUIWithLifecycle {
                memberFlow.emit(Result.success(currentList))
            }
        }
    }

}
