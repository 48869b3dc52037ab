/*
 * Shows a bottom popup with a family member's profile card for userId. onCreate binds the layout
 * and points the activity-scoped FamilyProfileViewModel at sourceTag and userId. It then starts
 * collecting the view model's card flow to refresh the views, wires the click handlers and
 * registers a listener. Last, it asks the view model to load the card, so the collector is already
 * running when the result arrives. userId and sourceTag must be set before the popup is created,
 * because onCreate reads them only once.
 */
package os.social.android.family.view

import os.social.android.utils.setStartDrawable
import os.social.android.utils.setTextColorRes
import os.social.android.utils.setTopDrawable
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.family.chat.FamilyActionListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.databinding.FamilyDialogProfileBinding
import os.social.android.family.data.FamilyListenerWrapper
import os.social.android.family.data.FamilyUserCardInfo
import os.social.android.family.domain.FamilyManager
import os.social.android.family.viewmodel.FamilyProfileViewModel
import os.social.android.utils.StatusBarUtils
import app.family4.ChatViewCallback
import app.family4.MentionCallback
import app.family4.ProfileDialogAction
import app.family.callbacks.ClickAction
import app.chat.ui.ClickActionLambda
import family.chat.item.CallbackDispatcher
import app.login2.UiActionHandler
import app.family4.ViewClickAction
import ui.util2.setInvisibleIf
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf

class FamilyProfileDialog(context: Context) : BottomPopupView(context) {

    var userId: String = ""
    var job: ChatViewCallback? = null
    var sourceTag: String = ""
    var listener: MentionCallback? = null

    companion object {
        const val initialValue = 0

        @JvmStatic
        fun updateFollowButton(info: FamilyUserCardInfo, targetView: TextView) {
            if (info.isFollow) {
                targetView.setTopDrawable(R.drawable.audio_room_member_ic_following)
                targetView.setTextColorRes(R.color.Gray400)
                targetView.setText(R.string.room_following)
            } else {
                targetView.setTopDrawable(R.drawable.audio_room_member_ic_follow)
                targetView.setTextColorRes(R.color.Gray990)
                targetView.setText(R.string.room_follow)

            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.family_dialog_profile
    }

    override fun onCreate() {
        val binding = FamilyDialogProfileBinding.bind(popupImplView)
        // Bottom padding equal to the navigation bar height keeps the content above that bar.
        binding.root.setPadding(0, 0, 0, StatusBarUtils.getActivityNavigationBarHeight(context))
        // The cast throws if the context is not a FragmentActivity. The view model is scoped to
        // the activity, so each opening overwrites familyId and userId on the same instance that
        // FamilyProfileMuteDialog gets.
        val viewModel = ViewModelProvider(context as FragmentActivity).get(
            FamilyProfileViewModel::class.java
        )
        viewModel.familyId = sourceTag
        viewModel.userId = userId
        // On the user's own profile the bottom actions are hidden, and the more button is shown
        // only for other users.
        val isSelf = AccountCenter.userId == userId
        binding.bottomGroup.setInvisibleIf(isSelf)
        binding.moreIv.setVisibleIf(!isSelf)

        val colorList = intArrayOf(
            Color.parseColor("#FF8963FF"),
            Color.parseColor("#FFFC46A1"),
            Color.parseColor("#FFFF6BB7")
        )
        // The new-user badge text gets a gradient built from three fixed colors.
        binding.newUserTv.setGradientColors(*colorList)

        lifecycleScope.launch {
            viewModel.cardFlow.collectLatest { info ->
                val userInfo = info.userInfo ?: return@collectLatest
                binding.avatarView.setData(userInfo)
                binding.nicknameTv.text = userInfo.nickname
                binding.badgeView.setData(userInfo)
                binding.realCertificationIv.setVisibleIf(userInfo.real)
                binding.genderAgeTv.text = "·${userInfo.age}"
                binding.genderAgeTv.setStartDrawable(if (userInfo.isFemale) R.drawable.family_ic_gender_female else R.drawable.family_ic_gender_male)
                // Null country parts become empty strings, so a card with neither part still shows
                // a single space.
                val countryDes =
                    "${userInfo.countryUnicode ?: ""} ${userInfo.countryName ?: ""}"
                binding.countryTv.text = countryDes
                val idDes = "ID: ${userInfo.nid}"
                binding.idTv.text = idDes
                binding.newUserTv.setVisibleIf(userInfo.isNewUser)
                // The follow button is refreshed on every card, so a reload after a follow change
                // brings it up to date.
                updateFollowButton(info, binding.followTv)
                binding.medalView.setData(userInfo)
            }
        }
        binding.moreIv.setThrottledClickListener { ProfileDialogAction(this, viewModel, initialValue)(it) }
        binding.avatarView.setThrottledClickListener(UiActionHandler(this, 5))

        binding.followTv.setThrottledClickListener(ClickActionLambda(viewModel, this, 11, binding))
        binding.idTv.setThrottledClickListener { ProfileDialogAction(this, viewModel, 1)(it) }

        binding.giftTv.setThrottledClickListener(ClickAction(21, viewModel, this))
        binding.mentionTv.setThrottledClickListener { CallbackDispatcher(25, viewModel, this)(it) }
        binding.chatTv.setThrottledClickListener { ViewClickAction(this, 2)(it) }

        // The wrapper receives this popup and FamilyManager.familyListeners. Of the listener's
        // callbacks, only onError does anything.
        FamilyListenerWrapper(this,object : FamilyActionListener {
            override fun onRefresh() {

            }

            override fun onClose() {

            }

            override fun onSubmit() {

            }

            override fun onCancel() {

            }

            override fun setLoading(loading: Boolean) {

            }

            // Reloads the card when the event concerns the user shown in this dialog.
            override fun onError(userId: String) {
                if (this@FamilyProfileDialog.userId == userId) {
                    viewModel.getFamilyUserCardInfo()
                }
            }

        },FamilyManager.familyListeners)
        viewModel.getFamilyUserCardInfo()
    }
}
