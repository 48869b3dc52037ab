/*
 * Builds the profile page's menu list from the current account profile and gives it to the
 * fragment's menu adapter. Invite, dress-up and feedback rows are added whenever the fragment is
 * attached. Role rows depend on showMyRole and showRole, and the level center row depends on
 * gender and isLikeDriver. An exception while building is swallowed by runCatching, so the adapter
 * keeps its previous list.
 */
package os.social.android.main.fragment

import app.mine.MineDressClickHandler
import app.mine.MineItemClickHandler
import app.mine.MineMenu
import app.mine.MineRevenueClickHandler
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.utils.ResourceUtils

internal fun updateMenu(fragment: MineFragment) {
    runCatching {
        // getString on a detached fragment throws, so the menu is left unchanged here.
        if (!fragment.isAdded || fragment.context == null) {
            return@runCatching
        }
        val menus = java.util.ArrayList<MineMenu>()
        // The invite row takes its title through ResourceUtils. It is the only row with a non-zero
        // right icon, so MineMenuAdapter shows that icon only on this row.
        val title6 = ResourceUtils.getString2(R.string.invite_friend)
        menus.add(
            MineMenu(
                9,
                title6,
                R.drawable.mine_ic_menu_invite,
                R.drawable.mine_ic_entrance_diamond,
                action = MineDressClickHandler(fragment, 0)
            )
        )
        if (AccountCenter.profile?.showData?.showMyRole == true) {
            // With showRole 2 or 4, one group row is added, titled as server group for 4 and union
            // otherwise. With showRole 1, the person-code row is added instead. Example:
            // showMyRole true and showRole 4 give invite, server group, dress up, then any
            // optional rows.
            if (AccountCenter.profile?.showData?.showRole == 2 ||
                AccountCenter.profile?.showData?.showRole == 4
            ) {
                val titleRes = if (AccountCenter.profile?.showData?.showRole == 4
                ) R.string.mypage_myservergroup else R.string.my_union
                val title3 = fragment.getString(titleRes)
                menus.add(
                    MineMenu(
                        3,
                        title3,
                        R.drawable.mine_ic_menu_union,
                        0,
                        action = MineItemClickHandler(fragment, 3)
                    )
                )
            }
            if (AccountCenter.profile?.showData?.showRole == 1) {
                val title5 = fragment.getString(R.string.person_code)
                menus.add(
                    MineMenu(
                        4,
                        title5,
                        R.drawable.mine_ic_menu_person_code,
                        0,
                        action = MineRevenueClickHandler(fragment, 3)
                    )
                )
            }
        }
        val title4 = fragment.getString(R.string.personalized_dress_up)
        menus.add(
            MineMenu(
                6,
                title4,
                R.drawable.mine_ic_menu_dress_up,
                0,
                action = MineDressClickHandler(fragment, 1)
            )
        )
        // A null profile makes isLikeDriver's result null, which is not true, so the row is
        // skipped.
        if (AccountCenter.isFemale && AccountCenter.profile?.isLikeDriver() == true) {
            val title1 = fragment.getString(R.string.my_levelcenter)
            menus.add(
                MineMenu(
                    10,
                    title1,
                    R.drawable.mine_ic_menu_wealth_level,
                    0,
                    action = MineItemClickHandler(fragment, 4)
                )
            )
        }
        // Feedback is added last, so it always ends the list.
        run {
            val title2 = fragment.getString(R.string.my_feedback)
            menus.add(
                MineMenu(
                    8,
                    title2,
                    R.drawable.mine_ic_menu_feedback,
                    0,
                    action = MineRevenueClickHandler(fragment, 4)
                )
            )
        }
        // Nothing is passed on when the binding or its menu adapter is null.
        fragment.dataBindingOrNull?.menuAdapter?.setList(menus)
    }
}
