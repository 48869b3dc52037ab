/*
 * Bottom sheet that lists seat applications by adding an applications fragment into the hosting
 * activity and showing that fragment's reported count in its title. The fragment reports changes
 * through onCountChanged. updateApplyCount stores the value in applyCount and rewrites the title.
 */
package os.social.android.cylara.view

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.cylara.fragment.CylaRaApplyMembersFragment
import os.social.android.databinding.DialogCylaRaMemberApplyListBinding
import os.social.android.utils.StatusBarUtils

class CylaRaApplyMembersDialog constructor(val mContext: Context) :
    BottomPopupView(mContext) {

    private var applyCount = 0

    /**
     * Bound lazily to popupImplView, so it must not be read before the popup has inflated its
     * layout; onCreate is the first use.
     */
    private val binding by lazy { DialogCylaRaMemberApplyListBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audio_room_member_apply_list
    }

    override fun onCreate() {
        binding.root.setPadding(
            0,
            0,
            0,
            StatusBarUtils.getActivityNavigationBarHeight(context)
        )

        val f = CylaRaApplyMembersFragment()
        // When the context is not an AppCompatActivity, f is created and given its callback but is
        // never added.
        if (mContext is AppCompatActivity) {
            mContext
                .supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment, f)
                .commitAllowingStateLoss()
        }
        f.onCountChanged = {
            updateApplyCount(it)
        }
    }

    companion object {
        /**
         * Lets outside callers push a count, because the instance method is private.
         */
        fun updateApplyCount(dialog: CylaRaApplyMembersDialog, count: Int) = dialog.updateApplyCount(count)
    }

    // A negative count means one application was removed
    private fun updateApplyCount(count: Int) {
        binding.titleText.setText(R.string.seat_application)

        // A count of zero or more replaces the stored value, and a negative one decrements it. For
        // example, with applyCount 3, count -1 gives 2 and count 5 gives 5. The title is reset
        // first, so it reads as the seat_application text followed by "(2)".
        val c = count.takeIf { it >= 0 } ?: applyCount.minus(1)
        applyCount = c
        binding.titleText.append("($applyCount)")
    }
}
