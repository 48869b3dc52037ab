/*
 * Refreshes MineFragment's profile screen from an AccountProfile each time it is invoked. It calls
 * updateUserInfo, writes the friend, following and follower counts, then rebuilds two grids: four
 * docker shortcuts and two balance entrances. The entrance balances come from
 * AccountCenter.profile, not from the profile passed in. Last, it launches updateMenu on the
 * fragment's view lifecycle scope, so that work stops when the view is destroyed. Each binding
 * access goes through dataBindingOrNull, so when there is no view those writes are skipped instead
 * of failing.
 */
package os.social.android.main.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.request.data.user.AccountProfile
import app.mine.MineDocker
import app.mine.MineEntrance
import app.mine.MineItemClickHandler
import app.mine.MineRevenueClickHandler
import ui.util2.formatCount

class MineInfoUpdater(private val mineFragment: MineFragment) : (AccountProfile) -> Unit {
    override fun invoke(userProfile: AccountProfile) {
        mineFragment.updateUserInfo()
        // The three counts come from the relations of the given profile. formatCount turns each
        // raw number into its display text.
        mineFragment.dataBindingOrNull?.tvFriendCount?.text = userProfile.relations.friendCount.formatCount()
        mineFragment.dataBindingOrNull?.tvFollowingCount?.text = userProfile.relations.followingCount.formatCount()
        mineFragment.dataBindingOrNull?.tvFansCount?.text = userProfile.relations.followerCount.formatCount()

        updateDocker()
        updateEntrance()
        // Because updateMenu runs in a coroutine, invoke returns before the menu is updated. The
        // docker and entrance lists are already set by then.
        mineFragment.viewLifecycleOwner.lifecycleScope.launch { updateMenu(mineFragment) }
    }

    private fun updateDocker() {
        // getString and GridLayoutManager both need the fragment to be attached to a context. When
        // it is not, the docker grid is left as it was.
        if (mineFragment.isAdded && mineFragment.context != null) {
            mineFragment.dataBindingOrNull?.dockerRecyclerView?.visibility = View.VISIBLE
            // The grid has four columns, so the four dockers below fill a single row.
            mineFragment.dataBindingOrNull?.dockerRecyclerView?.layoutManager = GridLayoutManager(mineFragment.context, 4)
            val dockers = arrayListOf(
                MineDocker(mineFragment.getString(R.string.my_mission), R.drawable.mine_ic_docker_task, MineItemClickHandler(mineFragment, 1)),
                MineDocker(mineFragment.getString(R.string.my_data), R.drawable.mine_ic_docker_income, MineRevenueClickHandler(mineFragment,1)),
                MineDocker(mineFragment.getString(R.string.my_authentication), R.drawable.mine_ic_docker_auth, MineItemClickHandler(mineFragment, 2)),
                MineDocker(mineFragment.getString(R.string.wealth), R.drawable.mine_ic_docker_wealth_level, MineRevenueClickHandler(mineFragment,2)),
            )

            mineFragment.dataBindingOrNull?.dockerAdapter?.setList(dockers)
        }
    }

    private fun updateEntrance() {
        // This uses the same attachment guard as updateDocker, for the same getString and context
        // needs.
        if (mineFragment.isAdded && mineFragment.context != null) {
            mineFragment.dataBindingOrNull?.entranceRecyclerView?.layoutManager = GridLayoutManager(mineFragment.context, 2)
            val itemDecorationCount = mineFragment.dataBindingOrNull?.entranceRecyclerView?.itemDecorationCount ?: 0
            for (i in 0 until itemDecorationCount) {
                mineFragment.dataBindingOrNull?.entranceRecyclerView?.removeItemDecorationAt(i)
            }

            mineFragment.dataBindingOrNull?.entranceRecyclerView?.addItemDecoration(UpdateEntranceDecoration(mineFragment))

            // The 0xFF… color literals are larger than Int.MAX_VALUE, so Kotlin types them as
            // Long. toInt keeps the low 32 bits, which gives the signed ARGB Int that a color
            // value uses.
            val entrances = arrayListOf(
                MineEntrance(mineFragment.getString(R.string.my_recharge),
                    AccountCenter.profile?.balances?.gold?.balance ?: "",
                    R.drawable.mine_ic_entrance_gold,
                    0xFFB55E21.toInt(),
                    R.drawable.mine_bg_entrance_top_up,
                    MineItemClickHandler(mineFragment, 0)
                ),
                MineEntrance(mineFragment.getString(R.string.my_income),
                    AccountCenter.profile?.balances?.point?.balance ?: "",
                    R.drawable.mine_ic_entrance_diamond,
                    0xFF954AFF.toInt(),
                    R.drawable.mine_bg_entrance_revenue,
                    MineRevenueClickHandler(mineFragment, 0)
                )
            )


            mineFragment.dataBindingOrNull?.entranceAdapter?.setList(entrances)

        }

    }
}
