package os.social.android.cylara.view

import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.cylara.fragment.CylaRaMemberFragment
import os.social.android.cylara.fragment.CylaRaMicInviteFragment
import os.social.android.databinding.DialogCylaRaMemberListBinding
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.utils.DisplayUtils
import os.social.android.utils.StatusBarUtils

/**
 * Bottom popup with a tab strip over a ViewPager2 that lists room members or mic invitations. mode
 * picks the tab titles, and createFragment maps each title back to a fragment by comparing it with
 * the same localized strings. sessionId, roomId, inviteType and callback are passed into the
 * fragments, so they must be set before onCreate runs.
 */
class CylaRaOnlineMemberDialog(context: Context) :
    BottomPopupView(context) {

    private val binding: DialogCylaRaMemberListBinding by lazy {
        DialogCylaRaMemberListBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audio_room_member_list
    }

    /**
     * Read when the pager creates its fragments; it must be set before then or the lateinit access
     * throws.
     */
    lateinit var sessionId: String
    var roomId: String? = null

    /**
     * 操作,两种,
     * 只看
     * 邀请
     */
    var mode: String? = null
    /**
     * Passed unchanged as the invite fragment's index; -1 is what that fragment receives if it is
     * never set.
     */
    var inviteType: Int = -1
    /**
     * Handed to each member-list fragment as onMemberClick; the default does nothing.
     */
    var callback: (CylaRaMember) -> Unit = { }
    override fun onCreate() {
        binding.root.setPadding(
            0,
            0,
            0,
            StatusBarUtils.getActivityNavigationBarHeight(context)
        )
        // "detail" gives two tabs (online list, then admin list), "invite" gives one
        // mic-invitation tab, and any other value, including null, gives a single online-list tab.
        val tabTitles: Array<String> = if (mode == "detail") {
            arrayOf<String>(context.getString(R.string.room_online_list), context.getString(R.string.room_admin_list))
        } else if (mode == "invite") {
            arrayOf(context.getString(R.string.mic_invitation))
        } else {
            arrayOf(context.getString(R.string.room_online_list))
        }

        binding.viewPager.adapter =
            object : FragmentStateAdapter(context as AppCompatActivity) {
                override fun getItemCount(): Int {
                    return tabTitles.size
                }

                override fun createFragment(position: Int): Fragment {
                    // The match is by displayed title, so the strings here must stay identical to
                    // those used to build tabTitles.
                    return if (tabTitles[position] == context.getString(R.string.room_online_list)) {
                        val memberFragment = CylaRaMemberFragment().apply {
                            this.roomKey = this@CylaRaOnlineMemberDialog.roomId
                            this.roomId = sessionId
                            // Page 1 is the online list; the admin branch below uses page 2 with
                            // the same room values.
                            this.pageIndex = 1
                            this.onMemberClick = callback
                        }
                        memberFragment

                    } else if (tabTitles[position] == context.getString(R.string.mic_invitation)) {
                        val micInviteFragment = CylaRaMicInviteFragment().apply {
                            this.roomId = this@CylaRaOnlineMemberDialog.roomId
                            this.roomSessionId = sessionId
                            this.index = inviteType
                        }
                        micInviteFragment

                    } else {
                        //房间管理员
                        val memberFragment =
                            CylaRaMemberFragment().apply {
                                this.roomKey = this@CylaRaOnlineMemberDialog.roomId
                                this.roomId = sessionId
                                this.onMemberClick = callback
                                this.pageIndex = 2
                            }
                        memberFragment
                    }
                }
            }

        // With a single tab the indicator is hidden. With more tabs a zero height is restored to 4
        // dp, while any nonzero height is left as it is.
        if (tabTitles.size <= 1) {
            binding.tabLayout.indicatorHeight = 0f
        } else {
            if (binding.tabLayout.indicatorHeight == 0f) {
                binding.tabLayout.indicatorHeight = DisplayUtils.dpToPx(4f).toFloat()
            }
        }

        binding.tabLayout.setViewPager(
            binding.viewPager,
            tabTitles.toCollection(ArrayList())
        )
        // Always opens on the first tab without animation.
        binding.viewPager.setCurrentItem(0, false)
    }
}
