/*
 * Shows one family's detail page. It reads the family id and origin from a deep link or intent
 * extras, asks the view model to load the details, and draws each emitted state into the header,
 * counts, manager and member lists, and the join, invite and chat controls. The observers started
 * from initView collect three view model flows: details, join results and manage-center data. They
 * also collect two EventBus events that reload the details. A join that comes back as reviewing
 * only relabels the button and emits RefreshJoinStateEvent; any other successful join closes this
 * screen and opens the family chat.
 */
package os.social.android.family.activity

import os.social.android.utils.setStartDrawable
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.os.third_lib.adapter.listener.OnItemClickListener
import os.social.android.H5UrlProvider
import os.social.android.browser.BrowserActivity
import os.social.android.family.data.FamilyUserInfo
import os.social.android.profile.activity.ProfileActivity
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.analytics.z_2
import unnamed.ViewActionHandler
import androidx.recyclerview.widget.LinearLayoutManager
import app.family.callbacks.FamilyDetailAction
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf
import app.family.chat.FamilyActionListener
import app.family.chat.FamilyEvent
import app.util5.EventBus
import app.util5.ImageLoader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import listeners.CallbackAction
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.common.activity.BaseActivity
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.ActivityFamilyDetailBinding
import os.social.android.family.adapter.FamilyDetailManagerAdapter
import os.social.android.family.adapter.FamilyDetailMemberAdapter
import os.social.android.family.data.FamilyJoinStatus
import os.social.android.family.data.FamilyListenerWrapper
import os.social.android.family.domain.FamilyManager
import os.social.android.family.viewmodel.FamilyDetailViewModel
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.utils.StatusBarUtils
import os.social.android.widget.SpaceItemDecoration

class FamilyDetailActivity : BaseActivity<FamilyDetailViewModel, ActivityFamilyDetailBinding>() {
    override fun initView() {
        createObserver()
    }


    /**
     * Both adapters live as long as the activity; every detail state replaces their whole lists
     * through setList.
     */
    val managerAdapter = FamilyDetailManagerAdapter()
    val memberAdapter = FamilyDetailMemberAdapter()

    override fun getLayoutId(): Int = R.layout.activity_family_detail

    override fun isFullScreen(): Boolean = true

    override fun initListener() {
        // If the view model or binding is missing, no click handler is set at all.
        val viewModel = getViewModelOrNull() ?: return
        val binding = bindingOrNull ?: return

        binding.inviteTv.setThrottledClickListener(FamilyDetailAction(this, viewModel, ACTION_REQUEST_DETAILS_GIFT))
        binding.actionBg.setThrottledClickListener(FamilyDetailJoinListener(viewModel, this))
        binding.titleBar.setOnEndIconClickListener { ViewActionHandler(ACTION_OPEN_INFO, viewModel, this)(it) }
        // The manage center is the chief's data page.
        binding.titleBar.setOnManageCenterClickListener {
            // The family id from initData is inserted as-is as the familyid query parameter of the
            // web page address.
            BrowserActivity.openDefault(this, "${H5UrlProvider.getH5Url()}/family/manage-center?familyid=${viewModel.familyId}")
        }

        // Profiles open only for members of this family.
        managerAdapter.setOnItemClickListener(OnItemClickListener { _, _, position -> openProfile(viewModel, managerAdapter.data.getOrNull(position) as? FamilyUserInfo) })
        memberAdapter.setOnItemClickListener(z_2(ACTION_REQUEST_DETAILS_MEMBERS, viewModel, this))
    }

    private fun openProfile(viewModel: FamilyDetailViewModel, user: FamilyUserInfo?) {
        // The membership check reads the first replayed detail state, so before any state has
        // arrived the click does nothing, as it does for a position with no FamilyUserInfo.
        if (user == null || viewModel.familyDetailFlow.replayCache.firstOrNull()?.isFamilyMember != true) return
        ProfileActivity.launchWithSource(this, user.userId, "family_detail")
    }

    override fun initData(savedInstanceState: Bundle?) {
        val viewModel = getViewModelOrNull() ?: return
        val binding = bindingOrNull ?: return

        // Deep link query parameters take precedence over intent extras
        viewModel.apply {
            // A deep link with no familyid parameter still falls back to the extra, and a missing
            // extra becomes "". For example, ?familyid=42 wins over an extra of 7.
            familyId = intent.data?.getQueryParameter("familyid") ?: intent.getStringExtra("familyid").orEmpty()
            userId = intent.data?.getQueryParameter("fromUserId") ?: intent.getStringExtra("fromUserId").orEmpty()
            familyName = intent.data?.getQueryParameter("from") ?: intent.getStringExtra("from").orEmpty()
        }

        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        // With no item animator, the list swaps made on every state emission show without change
        // animations.
        binding.rvManager.itemAnimator = null
        binding.rvManager.addItemDecoration(SpaceItemDecoration(DisplayUtils.dpToPx(1F), 0))
        binding.rvManager.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvManager.adapter = managerAdapter

        binding.rvMember.itemAnimator = null
        binding.rvMember.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvMember.adapter = memberAdapter

        // The title bar (backdrop, icons and the family's name) fades in as the header scrolls away.
        CallbackAction(binding, 11)(0f)
        // The scroll offset becomes a fraction of 120dp clamped to 0..1. If 120dp maps to 360
        // pixels, scrollY 180 gives 0.5, and anything past 360 gives 1.
        binding.nestedScrollView.setOnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->
            CallbackAction(binding, 11)((scrollY / DisplayUtils.dpToPx(120f).toFloat()).coerceIn(0f, 1f))
        }

        // Starts the first load; the result arrives through familyDetailFlow, which createObserver
        // collects.
        viewModel.getFamilyDetailInfo()
    }

    /**
     * Needs both the view model and the binding; without them it returns before starting any
     * collector or listener. Each coroutine below runs in lifecycleScope and ends when the
     * activity is destroyed.
     */
    fun createObserver() {
        val viewModel = getViewModelOrNull() ?: return
        val binding = bindingOrNull ?: return
        
        lifecycleScope.launch {
            viewModel.familyDetailFlow.collectLatest { state ->
                ImageLoader.loadImageWithFallback(binding.ivBgTop, state.familyInfo?.cover, null)

                ImageLoader.loadImageWithFallback(binding.bgAvatar, state.familyInfo?.cover, null)

                binding.tvFamilyNo.text = "ID:${state.familyInfo?.familyId}"

                ImageLoader.loadImageWithFallback(binding.ivBgCenter, state.familyInfo?.cover ?: "", null)

                binding.tvName.text = state.familyInfo?.name
                val noticeText = state.familyInfo?.notice ?: ""
                binding.descTv.setText(noticeText)
                // The notice click handler is set again on every emission, with the same action
                // each time.
                binding.descTv.setThrottledClickListener(FamilyDetailAction(this@FamilyDetailActivity, viewModel, ACTION_REQUEST_DETAILS))

                val countryUnicode = state.familyInfo?.countryUnicode ?: ""
                val countryName = state.familyInfo?.countryName ?: ""
                binding.tvCountry.text = "$countryUnicode $countryName"
                // Online count over total. Three members online out of 20 shows "3/20", and a
                // missing total shows "3/".
                binding.tvMember.text = "${state.getOnlineMemberCount()}/${state.familyInfo?.membersCount ?: ""}"
                binding.tvScale.text = state.familyInfo?.getOppositeGenderPercent()
                // The icon shows the gender opposite the signed-in account's: a male account sees
                // the female icon.
                binding.tvScale.setStartDrawable(if (AccountCenter.isMale) R.drawable.family_ic_gender_female_gray else R.drawable.family_ic_gender_male_gray)

                // The count is the list size, or 0 when the list is null, so two managers show as
                // "(2)".
                binding.tvManagerTitle.text = ResourceUtils.getString2(R.string.patriarch_and_elder) + " (${state.managers?.size ?: 0})"
                binding.tvMemberTitle.text = ResourceUtils.getString2(R.string.family_member) + " (${state.members?.size ?: 0})"

                binding.titleBar.setTitle(state.familyInfo?.name)

                managerAdapter.setList(state.managers)
                memberAdapter.setList(state.members)
                // The empty view is attached only when the member list is null or empty; a later
                // non-empty list is shown through setList.
                if (state.members.isNullOrEmpty()) {
                    memberAdapter.setEmptyView(EmptyListView(this@FamilyDetailActivity).apply {
                        setEmptyImage(R.drawable.empty_ic_home_list)
                        setEmptyText(getString(R.string.landing_non))
                    })
                }

                // Invite and chat appear only for members, and the join text hides once joinStatus
                // equals JOINED. The action background is always shown.
                binding.inviteTv.setVisibleIf(state.isFamilyMember)
                binding.joinTv.setVisibleIf(state.familyInfo?.joinStatus != FamilyJoinStatus.JOINED.status)
                binding.chatCl.setVisibleIf(state.isFamilyMember)
                binding.actionBg.setVisibleIf(true)

                // Recomputes the join button from the server status on every state, which
                // overrides any earlier local "applying" label.
                updateJoinButton(state.familyInfo?.joinStatus)
                binding.titleBar.setEndIconVisible(state.isFamilyMember)
            }
        }

        lifecycleScope.launch {
            // Both outcomes dismiss the loading dialog, if one is showing; a failure does nothing
            // else here.
            viewModel.joinResultFlow.collectLatest { result ->
                result.onSuccess {
                    loadingDialog?.dismiss()
                    // Reviewing keeps the user on this page with a disabled-looking button and
                    // tells other screens about the pending request.
                    if (it.applyStatus == FamilyJoinStatus.REVIEWING.status) {
                        updateJoinButton(FamilyJoinStatus.REVIEWING.status)
                        lifecycleScope.launch {
                            EventBus.emitEvent(FamilyEvent.RefreshJoinStateEvent(it))
                        }
                    } else {
                        // The join notice runs in its own coroutine. The activity finishes first
                        // and then launches the chat, using its own context and the family id from
                        // the result.
                        lifecycleScope.launch {
                            FamilyManager.notifyJoinFamilyEvent()
                        }
                        finish()
                        FamilyChatActivity.Launcher.start(this@FamilyDetailActivity, it.familyId)
                    }
                }
                result.onFailure {
                    loadingDialog?.dismiss()
                }
            }
        }

        lifecycleScope.launch {
            // Any emission makes the manage-center entry visible; the badge follows showBadge, and
            // the same response is handed to ivBadge.
            viewModel.manageCenterFlow.collectLatest { response ->
                binding.titleBar.setManageCenterVisible(true)
                binding.titleBar.setManageCenterBadgeVisible(response.showBadge)
                binding.ivBadge.setData(this@FamilyDetailActivity, response)
            }
        }

        lifecycleScope.launch {
            // Only RefreshOnlineStatusEvent passes the filter, so the cast after it cannot fail;
            // each such event reloads the details.
            EventBus.eventFlow
                .filter { it is FamilyEvent.RefreshOnlineStatusEvent }
                .map { it as FamilyEvent.RefreshOnlineStatusEvent }
                .collectLatest {
                    viewModel.getFamilyDetailInfo()
                }
        }

        lifecycleScope.launch {
            // Same pattern for TransferFamilyEvent: a family transfer reloads the details so the
            // roles and buttons are redrawn.
            EventBus.eventFlow
                .filter { it is FamilyEvent.TransferFamilyEvent }
                .map { it as FamilyEvent.TransferFamilyEvent }
                .collectLatest {
                    viewModel.getFamilyDetailInfo()
                }
        }

        // onRefresh and onSubmit close the page, onClose and onError reload the details, and
        // onCancel and setLoading do nothing.
        val listener = object : FamilyActionListener {
            override fun onRefresh() {
                finish()
            }

            override fun onClose() {
                viewModel.getFamilyDetailInfo()
            }

            override fun onSubmit() {
                finish()
            }

            override fun onCancel() {
            }

            override fun setLoading(loading: Boolean) {
            }

            override fun onError(userId: String) {
                viewModel.getFamilyDetailInfo()
            }
        }

        // The wrapper receives this activity, the listener and FamilyManager.familyListeners; no
        // reference to it is kept here.
        FamilyListenerWrapper(this, listener, FamilyManager.familyListeners)
    }

    /**
     * Any status other than REVIEWING, including null, gets the normal background and the "join
     * the family" text; only REVIEWING gets the disabled background and "applying".
     */
    fun updateJoinButton(status: Int?) {
        val binding = bindingOrNull ?: return
        binding.actionBg.background =
            if (status != FamilyJoinStatus.REVIEWING.status) ResourceUtils.getDrawable(R.drawable.family_btn_common_12) else ResourceUtils.getDrawable(R.drawable.family_btn_common_disable_12)
        binding.joinTv.text =
            if (status != FamilyJoinStatus.REVIEWING.status) ResourceUtils.getString2(R.string.join_the_family) else ResourceUtils.getString2(R.string.applying)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The FamilyManager call is launched after super returns, so it completes asynchronously;
        // it is keyed by TAG, as is the restore call below.
        lifecycleScope.launch {
            FamilyManager.onSaveInstanceState(TAG)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        lifecycleScope.launch {
            FamilyManager.onRestoreInstanceState(TAG)
        }
    }

    companion object {
        private const val TAG = "FamilyDetailActivity"
        private const val ACTION_REQUEST_DETAILS = 1
        private const val ACTION_REQUEST_DETAILS_GIFT = 0
        private const val ACTION_REQUEST_DETAILS_MANAGER = 25
        private const val ACTION_REQUEST_DETAILS_MEMBERS = 12
        private const val ACTION_OPEN_INFO = 27
        private const val ACTION_MANAGE_CENTER = 7

        /**
         * Extras use the same keys that initData reads; fromUserId and from default to "",
         * matching what initData stores when they are absent.
         */
        fun start(context: Context, familyId: String, fromUserId: String = "", from: String = "") {
            Intent(context, FamilyDetailActivity::class.java).apply {
                putExtra("familyid", familyId)
                putExtra("fromUserId", fromUserId)
                putExtra("from", from)
            }.also { context.startActivity(it) }
        }
    }
}
