/*
 * Fragment for the user's own profile page. It shows avatar, nickname, ID and certification from
 * AccountCenter, sets throttled click handlers on the header views, and hosts the docker, entrance
 * and menu adapters. Banner autoplay starts and stops with the fragment's start/stop and hidden
 * state, and the banner tracker's recorded items are cleared whenever the banner goes out of view.
 * Profile data is fetched again on resume and when the fragment is shown again. A picked avatar
 * URI survives recreation through the saved instance state.
 */
package os.social.android.main.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.BundleCompat
import os.social.android.profile.activity.FunctionObserver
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

    /**
     * Saved under "avatar_uri" in onSaveInstanceState and restored in initView; stays null when
     * nothing was saved.
     */
    var avatarUri: Uri? = null
    val activityResultLauncher get() = mActivityResultLauncher
    /**
     * Read once at construction; updateUserInfo refreshes it, while initView only reads it.
     */
    var accountInfo: AccountInfo? = AccountCenter.getAccountInfo()
    /**
     * BannerPageListener reports selected pages here; trackedItems is cleared in onStop and when
     * the fragment is hidden.
     */
    val bannerTracker = AdClickTracker()

    var loadingDialog: LoadingDialog? = null


    override fun initListeners() {
        // Observes banner data with this fragment as lifecycle owner; nothing is observed while
        // the view model is null.
        viewModelOrNull?.bannerLiveData?.observe(this, FunctionObserver(MineFragmentListener(this, 0)))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hidden state can change before the binding exists, so banner control and the profile
        // fetch wait until it is ready.
        if (isDataBindingReady) {
            if (dataBindingOrNull?.bannerView?.visibility == View.VISIBLE) {
                // Only a visible banner view is started or stopped; a banner view that is not
                // VISIBLE is left alone.
                if (hidden) dataBindingOrNull?.bannerView?.stop() else dataBindingOrNull?.bannerView?.start()
                if (hidden) {
                    bannerTracker.trackedItems.clear()
                }
            }
        }
        // Show/hide transactions call onHiddenChanged but not onResume, so the profile is reloaded
        // here when the fragment is shown again.
        if (isDataBindingReady && !hidden) {
            AppLog.debug(
                "tag_vip",
                "mine page call load data on onHiddenChanged $hidden"
            )
            viewModelOrNull?.fetchProfile(MineFragmentClickListener(this, 1))
        }
    }

    override fun onResume() {
        super.onResume()
        AppLog.debug(
            "tag_vip", "mine page call load data on onResume isVisible = $isVisible"
        )
        // Profile and banner list are reloaded on every resume, so a resume and a later show can
        // each trigger a profile fetch.
        viewModelOrNull?.fetchProfile(MineInfoUpdater(this))
        viewModelOrNull?.loadBannerList()
    }

    /**
     * Re-reads the account and redraws avatar, nickname, certification icon and VIP badge; does
     * nothing when AccountCenter has no account.
     */
    fun updateUserInfo() {
        accountInfo = AccountCenter.getAccountInfo()
        accountInfo?.let {
            dataBindingOrNull?.ivAvatar?.let { avatar ->
                GlideImageUtils.loadCenterCropImage(
                    avatar,
                    it.avatar.url
                )
            }
            dataBindingOrNull?.tvNickname?.setData(it)
            dataBindingOrNull?.ownAuthenticationIv?.isSelected = it.labels.isRealCertification
            // The VIP badge reads AccountCenter.profile, not the accountInfo read above.
            dataBindingOrNull?.ivVip?.setData(AccountCenter.profile?.profile)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        avatarUri?.let {
            outState.putParcelable("avatar_uri", it)
        }
    }

    override fun onStart() {
        super.onStart()
        // A hidden fragment does not autoplay here; onHiddenChanged(false) starts it later.
        if (dataBindingOrNull?.bannerView?.visibility == View.VISIBLE && !isHidden) {
            dataBindingOrNull?.bannerView?.start()
        }
    }

    override fun onStop() {
        super.onStop()
        if (dataBindingOrNull?.bannerView?.visibility == View.VISIBLE) {
            dataBindingOrNull?.bannerView?.stop()
        }
        // Cleared even when the banner view is not visible.
        bannerTracker.trackedItems.clear()
    }

    override fun initData() {

        // AndroidX only allows this registration before the fragment reaches STARTED, so initData
        // must run during setup. Results go to ActivityResultHandler, and only the avatar click
        // uses this launcher.
        val resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { ActivityResultHandler(this, 2).onActivityResult(it) }

        // Several header views share one handler class and differ only in the integer passed.
        dataBindingOrNull?.ivCustomService?.setThrottledClickListener { MineFragmentListener(this, 1)(it) }
        dataBindingOrNull?.ivSetting?.setThrottledClickListener(MineFragmentClickListener(this, 2))
        dataBindingOrNull?.viewInfo?.setThrottledClickListener(MineFragmentBannerHandler(this, 1))
        dataBindingOrNull?.ivAvatar?.setThrottledClickListener {
            ViewActionHandler(
                16,
                this,
                resultLauncher
            )(it)
        }
        dataBindingOrNull?.tvID?.setThrottledClickListener(MineFragmentClickListener(this, 3))
        dataBindingOrNull?.clFriend?.setThrottledClickListener(MineFragmentBannerHandler(this, 2))
        dataBindingOrNull?.clFollowing?.setThrottledClickListener {
            MineFragmentListener(
                this,
                2
            )(it)
        }
        dataBindingOrNull?.clFollower?.setThrottledClickListener(
            MineFragmentClickListener(
                this,
                0
            )
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        dataBindingOrNull?.apply {
            StatusBarUtils.applyStatusBarHeight(statusBar)

            accountInfo?.let {
                GlideImageUtils.loadCenterCropImage(
                    ivAvatar,
                    it.avatar.url
                )
                ownAuthenticationIv.isSelected = it.labels.isRealCertification
                tvNickname.setData(it)
                // updateUserInfo does not set tvID. It is written only here.
                tvID.text = it.displayId
            }

            // Fresh adapters are made on each initView; updateMenu later fills the menu adapter
            // through the binding.
            setDockerAdapter(MineDockerAdapter())



            setEntranceAdapter(MineEntranceAdapter())


            setMenuAdapter(MineMenuAdapter())
        }

        // Null on first creation; otherwise the URI stored by onSaveInstanceState.
        avatarUri = savedInstanceState?.let {
            BundleCompat.getParcelable(it, "avatar_uri", Uri::class.java)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine
}
