package os.social.android.main.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import androidx.lifecycle.Observer
import app.cylara.callback.ActivityResultHandler
import de.AdClickTracker
import app.log.AppLog
import app.mine.MineFragmentBannerHandler
import app.mine.MineFragmentClickListener
import app.mine.MineFragmentListener
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.fragment.BaseFragment
import os.social.android.databinding.FragmentMineBinding
import os.social.android.request.data.user.AccountInfo
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.StatusBarUtils
import os.social.android.widget.xpop.LoadingDialog
import ui.util2.setThrottledClickListener
import unnamed.ViewActionHandler

class MineFragment : BaseFragment<AccountViewModel, FragmentMineBinding>() {

    var avatarUri: Uri? = null
    var accountInfo: AccountInfo? = AccountCenter.getAccountInfo()
    val bannerTracker = AdClickTracker()

    var loadingDialog: LoadingDialog? = null


    /**
     * Observer index 0 and the click-listener indexes below each select a distinct action, so they
     * must stay as they are.
     */
    override fun initListeners() {
        viewModel?.bannerLiveData?.observe(this, Observer(MineFragmentListener(this, 0)))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isBindingInitialized) {
            // The banner is paused or resumed only while its container is visible. Hiding also
            // clears the tracked items, so pages are tracked afresh when shown again.
            if (binding?.bannerContainer?.visibility == View.VISIBLE) {
                if (hidden) binding?.banner?.pause() else binding?.banner?.resume()
                if (hidden) {
                    bannerTracker.trackedItems.clear()
                }
            }
        }
        // Switching with hide/show does not call onResume, so the profile is fetched again here
        // each time the page is shown.
        if (isBindingInitialized && !hidden) {
            AppLog.debug(
                "tag_vip",
                "mine page call load data on onHiddenChanged $hidden"
            )
            viewModel?.fetchProfile(MineFragmentClickListener(this, 1))
        }
    }

    override fun onResume() {
        super.onResume()
        AppLog.debug(
            "tag_vip", "mine page call load data on onResume isVisible = $isVisible"
        )
        viewModel?.fetchProfile(MineInfoUpdater(this))
        viewModel?.loadBannerList()
    }

    fun updateUserInfo() {
        accountInfo = AccountCenter.getAccountInfo()
        accountInfo?.let {
            binding?.ivAvatar?.let { avatar ->
                GlideImageUtils.loadCenterCropImage(
                    avatar,
                    it.avatar.url
                )
            }
            binding?.vipNickName?.setData(it)
            binding?.ivCertified?.isSelected = it.labels.isRealCertification
            // The level comes from AccountCenter.profile, not from accountInfo, so it can be null
            // while accountInfo is set.
            binding?.vipLevel?.setData(AccountCenter.profile?.profile)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        avatarUri?.let {
            // The key "avatar_uri" must match the one read back in initView. Nothing is stored
            // while avatarUri is null.
            outState.putParcelable("avatar_uri", it)
        }
    }

    override fun onStart() {
        super.onStart()
        // A hidden fragment still gets onStart, so the banner is resumed only while not hidden.
        // This matches onHiddenChanged.
        if (binding?.bannerContainer?.visibility == View.VISIBLE && !isHidden) {
            binding?.banner?.resume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (binding?.bannerContainer?.visibility == View.VISIBLE) {
            binding?.banner?.pause()
        }
        // Cleared on every stop, even when the banner container is not visible.
        bannerTracker.trackedItems.clear()
    }

    override fun initData() {

        // Activity-result registration must happen before the fragment reaches STARTED, so
        // initData has to run before onStart.
        val resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this, 2)
        )

        binding?.ivSettings?.setThrottledClickListener(MineFragmentListener(this, 1))
        binding?.ivMessage?.setThrottledClickListener(MineFragmentClickListener(this, 2))
        binding?.vipEntrance?.setThrottledClickListener(MineFragmentBannerHandler(this, 1))
        binding?.ivAvatar?.setThrottledClickListener(
            ViewActionHandler(
                16,
                this,
                resultLauncher
            )
        )
        binding?.tvId?.setThrottledClickListener(MineFragmentClickListener(this, 3))
        binding?.layoutFirst?.setThrottledClickListener(MineFragmentBannerHandler(this, 2))
        binding?.layoutSecond?.setThrottledClickListener(
            MineFragmentListener(
                this,
                2
            )
        )
        binding?.layoutThird?.setThrottledClickListener(
            MineFragmentClickListener(
                this,
                0
            )
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.apply {
            StatusBarUtils.applyStatusBarHeight(statusBar)

            accountInfo?.let {
                GlideImageUtils.loadCenterCropImage(
                    ivAvatar,
                    it.avatar.url
                )
                ivCertified.isSelected = it.labels.isRealCertification
                vipNickName.setData(it)
                // updateUserInfo does not set tvId. It is written only here.
                tvId.text = it.displayId
            }

            dockerAdapterHelper = MineDockerAdapter()



            entranceAdapterHelper = MineEntranceAdapter()


            menuAdapterHelper = MineMenuAdapter()
        }

        // Stays null on a fresh start. It is restored only after a save and recreate.
        avatarUri = savedInstanceState?.let {
            BundleCompat.getParcelable(it, "avatar_uri", Uri::class.java)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine
}
