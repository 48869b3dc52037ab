/*
 * Shows the signed-in user's own profile: an album pager with a matching thumbnail strip, profile
 * blocks, a moments fragment, a voice signature player and an avatar guide popup shown at most
 * once. Each onResume reloads AccountInfo from AccountCenter, fills both adapters with one shared
 * photo list that starts with the avatar, and restarts the auto-scroll timer. The album pager
 * wraps around by jumping between pages and passes its position to the thumb strip. Voice playback
 * is started by startVoicePlayback and counted down by a main-thread Handler that ticks each
 * second, with checkCallConflict blocking it during calls or a voice room.
 */
package os.social.android.profile.activity

import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ui.util2.setThrottledClickListener
import kotlin.jvm.internal.Ref
import app.family.callbacks.ActionHandler
import app.family.callbacks.ClickAction
import app.log.AppLog
import os.android.lib.pop.core.BasePopupView
import os.android.lib.pop.enums.PopupPosition
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityProfileMineBinding
import os.social.android.moments.on_profile.MomentsStatusFragment
import os.social.android.profile.adapter.ProfileAlbumAdapter
import os.social.android.profile.adapter.ProfileThumbAdapter
import os.social.android.profile.dialog.GuideSetAvatarPopupView
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.Photo
import os.social.android.request.data.user.SignVoice
import os.social.android.rtc.CylaRaCenter
import os.social.android.rtc.LineCenter
import os.social.android.utils.DisplayUtils
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.MediaManager
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.ToastUtils
import os.android.lib.pop.core.PopupInfo
import android.content.Intent
import app.background.MMKVHolder
import app.profile.ProfileMineHandler
import app.profile.ProfileMineScrollHandler
import os.social.android.profile.weight.ProfileBaseView
import os.social.android.setting.activity.SettingActivity
import app.callbacks2.ActionCallback
import os.social.android.utils.FileUtils2
import app.profile.AutoScrollTimer
import app.ui.listeners.DialogClickListener
import os.social.android.widget.xpop.LoadingDialog

class ProfileMineActivity : BaseActivity<AccountViewModel, ActivityProfileMineBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0

    }

    /**
     * Uri of the image last picked from the gallery. onSaveInstanceState saves it under
     * "image_uri", and initData restores it, falling back to an intent extra with the same key.
     */
    var imageUri: Uri? = null
    /**
     * Set by the first update that has a voice URL, so playback starts on its own at most once per
     * activity instance. Later updates only refresh the views.
     */
    private var voiceInitialized = false
    /**
     * True from onPause until onResume. It stops a voice update that arrives in the background
     * from starting playback.
     */
    private var paused = false
    /**
     * Only one timer runs at a time: onResume cancels the previous timer before starting a new
     * one, and onDestroy cancels the last one.
     */
    private var countDownTimer: AutoScrollTimer? = null

    /**
     * Replaced on every onResume, and the voice observer writes each new signVoice into it. The
     * playback handler and isVoicePlaying read the voice URL and length from it.
     */
    var accountInfo: AccountInfo? = AccountCenter.getAccountInfo()

    val thumbAdapter by lazy {
        ProfileThumbAdapter().also { it.onThumbClick = ActionHandler(19, it, this)::invoke }
    }

    val albumAdapter by lazy {
        ProfileAlbumAdapter().also { it.onUrlClick = ClickAction(16, it, this) }
    }

    override fun isFullScreen() = true

    override fun getLayoutId(): Int {
        return R.layout.activity_profile_mine
    }

    override fun onViewReady() {
        initListener()
        viewModel.signVoiceLiveData.observe(this) {
            // The new signature is stored in accountInfo before the views are redrawn, so a later
            // startVoicePlayback plays the new URL.
            it.let {
                accountInfo?.signVoice = it
                updateVoiceView(it)
            }
        }

        // Album changes (photo added or deleted) reload the photo list through the album handler.
        viewModel.albumLiveData.observe(this, FunctionObserver(ProfileMineHandler(this, 3)))
    }

    override fun initListener() {
        // Only RESULT_OK (-1) with a non-null intent and Uri goes on. If the Uri cannot be turned
        // into a file path, nothing is uploaded and no loading dialog opens.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode != -1) return@registerForActivityResult

            val data = result.data ?: return@registerForActivityResult
            data.data?.let {
                imageUri = it
                // The picked image is uploaded and added to the album, under the loading dialog; the album observer
                // shows it and closes the dialog.
                FileUtils2.getFilePathFromUri(this, it)?.let { path ->
                    loadingDialog = LoadingDialog.show(this)
                    viewModel.uploadPicture(path)
                }
            }
        }

        binding.run {
            appBar.setOnEndTextClickListener {
                // During a video call, voice call or voice room this action stops here after
                // showing a toast.
                if (checkCallConflict(true)) return@setOnEndTextClickListener

                ProfileMineHandler(this@ProfileMineActivity, 2)(it)
            }

            appBar.setOnEndIconClickListener {
                startActivity(Intent(this@ProfileMineActivity, SettingActivity::class.java))
            }

            ivAdd.setThrottledClickListener {
                launcher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
            }

            // Plays or stops my voice signature, or opens the recorder when I have none.
            voiceSignatureBtGroup.setOnClickListener(DialogClickListener(this@ProfileMineActivity, 22))
        }
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Saved state takes priority over the intent extra. With neither, imageUri stays null.
        imageUri = savedInstanceState?.let {
            BundleCompat.getParcelable(it, "image_uri", Uri::class.java)
        } ?: IntentCompat.getParcelableExtra(intent, "image_uri", Uri::class.java)
        val statusBar = binding.statusBar
        StatusBarUtils.applyStatusBarHeight(statusBar)
        binding.run {
            rootContainerView.setOnScrollChangeListener(
                androidx.media3.exoplayer.analytics.ProfileScrollListener(
                    rootContainerView, binding.scrollAnchorSpace
                ) {
                    ProfileMineScrollHandler(this@ProfileMineActivity, 1)(it)
                }
            )
            rvAlbum.adapter = albumAdapter
            rvThumb.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Adds 2 dp only on the inner sides of each thumb. The first thumb gets 0 left
                    // and 2 right, the last gets 2 left and 0 right, and the rest get 2 on each
                    // side, so neighbours end up 4 dp apart. With a single item, the first branch
                    // applies.
                    val itemCount = parent.adapter?.itemCount ?: 0
                    val itemPosition = parent.getChildAdapterPosition(view)
                    if (itemPosition == 0) {
                        outRect.left = DisplayUtils.dpToPx(0f)
                        outRect.right = DisplayUtils.dpToPx(2f)
                    } else if (itemPosition == itemCount - 1) {
                        outRect.left = DisplayUtils.dpToPx(2f)
                        outRect.right = DisplayUtils.dpToPx(0f)
                    } else {
                        outRect.left = DisplayUtils.dpToPx(2f)
                        outRect.right = DisplayUtils.dpToPx(2f)
                    }
                }
            })
            rvAlbum.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    try {
                        // Acts only once the pager has settled exactly on a page. Landing on page
                        // 0 jumps without animation to itemCount - 2, and landing on the last page
                        // jumps to 1. With 5 pages, page 0 becomes 3 and page 4 becomes 1, so
                        // swiping keeps wrapping around.
                        if (positionOffsetPixels == 0) { // remain in current item
                            val itemCount = albumAdapter.itemCount
                            if (position == 0) {
                                rvAlbum.setCurrentItem(itemCount - 2, false)
                            } else if (position == itemCount - 1) {
                                rvAlbum.setCurrentItem(1, false)
                            }
                            // currentItem is read after any jump, and album page p selects thumb p
                            // - 1. Page 1, for example, selects thumb 0.
                            smoothScrollToPosition(rvThumb, rvAlbum.currentItem - 1)
                        }
                    } catch (throwable: Throwable) {
                        // Paging errors are logged here rather than thrown out of the callback.
                        AppLog.errorWithThrowable(
                            "tag_account",
                            "profile mine page scrolled error position = $position",
                            throwable
                        )
                    }
                }
            })
            rvThumb.adapter = thumbAdapter

            val accountProfile = AccountCenter.profile
            // The moments fragment is added only when a profile is loaded.
            // commitNowAllowingStateLoss runs the replace at once, even after state has been
            // saved.
            if (accountProfile != null) {
                val userId = AccountCenter.userId
                val nickName = AccountCenter.nickname
                val statusFragment = MomentsStatusFragment().apply {
                    arguments = Bundle().apply {
                        putString("userId", userId)
                        putString("nickname", nickName)
                        putParcelable("account_profile", accountProfile)
                    }
                }
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.dynamicStatusContainer, statusFragment)
                    commitNowAllowingStateLoss()
                }
            }
            // The flag is written the first time a profile is present, whether or not the guide
            // then shows, so this check passes at most once per store. The guide is wanted when
            // the avatar is the default one or the account lacks real certification.
            val shouldShowGuide = AccountCenter.profile?.let {
                if (MMKVHolder.secondaryStore.getInt(
                        "config_guide_update_avatar", 0
                    ) == 1
                ) {
                    return@let false
                }
                val shouldShow = it.profile.avatar.isDefaultAvatar() ||
                        !it.profile.labels.isRealCertification
                MMKVHolder.secondaryStore.putInt(
                    "config_guide_update_avatar", 1
                )
                return@let shouldShow
            } ?: false
            if (shouldShowGuide && AccountCenter.profile != null) {
                val guideBinding = bindingOrNull
                if (guideBinding != null) {
                    val anchorView = guideBinding.ivAvatar
                    val popupView: BasePopupView = GuideSetAvatarPopupView(anchorView.context)
                    // Later assignments override earlier ones. The settings that take effect are:
                    // anchored on the avatar, placed on top, 4 dp offsets, no shadow, no
                    // animation, and destroyed on dismiss.
                    val config = PopupInfo()
                    config.dismissOnBackPressed = true
                    config.dismissOnTouchOutside = true
                    config.autoDismiss = true
                    config.hasShadowBg = true
                    config.moveUpToKeyboard = true
                    config.popupPosition = null
                    config.hasStatusBar = true
                    config.hasStatusBarShadow = false
                    config.hasNavigationBar = true
                    config.requestFocus = true
                    config.isClickThrough = false
                    config.isTouchThrough = false
                    config.isDestroyOnDismiss = false
                    config.isDestroyOnDismiss = false
                    config.shadowBgColor = 0
                    config.animationDuration = -1
                    config.atView = anchorView
                    config.popupPosition = PopupPosition.Top
                    config.hasShadowBg = false
                    config.isDestroyOnDismiss = true
                    config.dismissOnBackPressed = true
                    config.dismissOnTouchOutside = true
                    config.offsetX = DisplayUtils.dpToPx(4f)
                    config.offsetY = DisplayUtils.dpToPx(4f)
                    config.animationDuration = 0
                    popupView.popupInfo = config
                    popupView.show()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        paused = false
        // Every return to the screen rebuilds it from fresh account data. Nothing below runs when
        // AccountCenter has no account info.
        accountInfo = AccountCenter.getAccountInfo()
        accountInfo?.let {
            binding.appBar.run {
                setTitle(it.nickname)
                setTitleColor(Color.TRANSPARENT)
            }
            GlideImageUtils.loadCenterCropImage(
                binding.ivAvatar,
                it.avatar.url
            )
            // The list holds the avatar followed by the photos, so 3 photos give 4 entries. Both
            // adapters receive this same list.
            val photos = ArrayList<Photo>()
            photos.addAll(it.photos)
            photos.add(0, it.avatar)
            thumbAdapter.setList(photos)
            albumAdapter.setList(photos)
            binding.apply {
                // Opens on page 1, which matches thumb 0 under the p - 1 mapping.
                rvAlbum.setCurrentItem(1, false)
                ProfileBaseView.bind(profileBase, it) {
                    ActionCallback(this@ProfileMineActivity, 23)()
                }
                profileExtra.bindInfo(it)
            }
            updateVoiceView(it.signVoice)
            // Auto-scroll runs only with more than two entries, that is, the avatar plus at least
            // two photos. Each new timer gets a fresh BooleanRef set to true.
            if (photos.size > 2) {
                countDownTimer?.cancel()
                val aBoolean = Ref.BooleanRef()
                aBoolean.element = true
                val countDownTimer =
                    AutoScrollTimer(
                        aBoolean,
                        this@ProfileMineActivity,
                        1
                    ).also {
                        this.countDownTimer = it
                    }
                countDownTimer.start()
            }
            updateAddButtonWidth(photos)
        }
    }

    /**
     * Below 6 entries (the avatar plus up to 5 photos) the add button is 32 dp wide. At 6 or more
     * its width is 0, which takes it off screen without changing its visibility.
     */
    fun updateAddButtonWidth(photos: ArrayList<Photo>) {
        val layoutParams = binding.ivAdd.layoutParams
        if (photos.size < 6) {
            layoutParams.width = DisplayUtils.dpToPx(32f)
        } else {
            layoutParams.width = 0
        }
        binding.ivAdd.layoutParams = layoutParams
    }

    fun showSignVoice(signVoice: SignVoice?) = updateVoiceView(signVoice)

    /**
     * With a URL, shows the duration and animation views. On the first call while the screen is
     * not paused, it starts playback unless a call blocks it; when blocked, the icon stays
     * unselected and no toast is shown. Without a signVoice or URL, it shows the no-voice icon and
     * hides the duration.
     */
    private fun updateVoiceView(signVoice: SignVoice?) {
        if (signVoice != null) {
            if (!TextUtils.isEmpty(signVoice.url)) {
                binding.voiceTimeLongTv.isVisible = true
                binding.notVoiceSignatureTv.isVisible = false
                binding.voiceSignatureLottieView.isVisible = true
                setVoiceDurationText(signVoice.sec)
                if (!voiceInitialized && !paused) {
                    if (checkCallConflict(false)) {
                        binding.voicePlayIconIv.isSelected = false
                        binding.voicePlayIconIv.setImageResource(R.drawable.activity_mine_voice_play)
                    } else {
                        binding.voicePlayIconIv.setImageResource(R.drawable.activity_mine_voice_play)
                        // A selected icon marks playback as running. isVoicePlaying, onPause and
                        // the tick handler all read this flag.
                        binding.voicePlayIconIv.isSelected = true
                        startVoicePlayback()
                    }
                }
                voiceInitialized = true
            } else {
                binding.voicePlayIconIv.setImageResource(R.drawable.activity_mine_not_voice_icon)
                binding.voiceTimeLongTv.isVisible = false
            }
        } else {
            binding.voicePlayIconIv.setImageResource(R.drawable.activity_mine_not_voice_icon)
            binding.voiceTimeLongTv.isVisible = false
        }
    }

    /**
     * accountInfo and its signVoice must not be null, because both are force-unwrapped below.
     * Removing and re-sending message 0 keeps a single countdown chain. The completion callback
     * unselects the icon, so the next tick shows the full length and stops rescheduling.
     */
    fun startVoicePlayback() {
        // When blocked, the toast is shown and the icon is unselected, so the view does not show
        // playback as running.
        if (checkCallConflict(true)) {
            binding.voicePlayIconIv.isSelected = false
            return
        }
        setVoiceDurationText(accountInfo?.signVoice?.sec)
        playbackHandler.apply {
            removeMessages(0)
            sendEmptyMessageDelayed(0, 1000L)
        }
        val url = accountInfo!!.signVoice!!.url
        MediaManager.playUrl(url) {
            binding.voicePlayIconIv.isSelected = false
            binding.voiceSignatureLottieView.cancelAnimation()
        }
        binding.voiceSignatureLottieView.playAnimation()
    }

    /**
     * Returns true while a video call, voice call or voice room blocks voice playback,
     * optionally showing a toast about it.
     */
    private fun checkCallConflict(showToast: Boolean): Boolean {
        // Checks run in the order video call, voice call, voice room, so only the first match's
        // toast is shown.
        if (LineCenter.isVideoCall) {
            if (showToast) {
                ToastUtils.show(getString(R.string.video_call_in_progress_temporarily_unable_to_use_this_function))
            }
            return true
        }
        if (LineCenter.isAudioCall) {
            if (showToast) {
                ToastUtils.show(getString(R.string.we_are_currently_in_a_voice_call_and_cannot_use_this_feature_temporarily))
            }
            return true
        }
        if (CylaRaCenter.isInRoom()) {
            if (showToast) {
                ToastUtils.show(getString(R.string.we_are_currently_in_the_voice_room_and_cannot_use_this_feature_temporarily))
            }
            return true
        }
        return false
    }

    /**
     * Null leaves the text as it is; 15 shows "15s".
     */
    fun setVoiceDurationText(duration: Int?) {
        duration?.let {
            binding.voiceTimeLongTv.text =
                "$it" + "s"
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        imageUri?.let {
            outState.putParcelable("image_uri", it)
        }
    }

    fun smoothScrollToPosition(recyclerView: RecyclerView, position: Int) {
        // Selects the thumb before scrolling, then redraws every thumb so the old highlight
        // clears. A null layout manager skips the scroll but still updates the selection. The
        // vertical snap preference -1 equals LinearSmoothScroller.SNAP_TO_START.
        try {
            thumbAdapter.selectedPosition = position
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            val smoothScroller: RecyclerView.SmoothScroller =
                object : LinearSmoothScroller(recyclerView.context) {
                    override fun getVerticalSnapPreference(): Int {
                        return -1
                    }
                }
            smoothScroller.targetPosition = position
            layoutManager?.startSmoothScroll(smoothScroller)
            thumbAdapter.notifyDataSetChanged()
        } catch (throwable: Throwable) {
            AppLog.errorWithThrowable(
                "tag_account",
                "profile mine page smooth to position = $position error",
                throwable
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing all handler messages ends the countdown chain, so no tick touches the views
        // after destruction.
        countDownTimer?.cancel()
        playbackHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        // Releases the player. If playback was marked as running, it also unselects the icon and
        // stops the animation, so the queued tick shows the full length and does not reschedule.
        super.onPause()
        paused = true
        MediaManager.release()
        val accountInfo: AccountInfo? = this.accountInfo
        val url: String? = accountInfo?.signVoice?.url
        if (!TextUtils.isEmpty(url) && binding.voicePlayIconIv.isSelected) {
            binding.voicePlayIconIv.isSelected = false
            binding.voiceSignatureLottieView.cancelAnimation()
        }
    }

    val playbackHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so it can update views directly. Its ticks come from
        // startVoicePlayback and from its own rescheduling.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Uses the stored length when known. Example: sec 15 means 15000 ms; at position 4200,
            // remaining is 10800, shown as 10s. The value is capped at sec when known and floored at 0.
            val sec = accountInfo?.signVoice?.sec ?: 0
            val duration = if (sec > 0) {
                sec * 1000L
            } else {
                // With no stored length, the player's duration is used. If that is 0 or less, the
                // text is not changed on that tick.
                MediaManager.getDuration()
            }
            val remaining = duration - MediaManager.getCurrentPosition()
            // Reschedules every second while playing; the text updates only with a live player.
            // Once stopped, the text resets to the full length.
            if (isVoicePlaying) {
                if (duration > 0 && MediaManager.isPlaying()) {
                    var remainingSec: Int = (remaining / 1000L).toInt()
                    if (sec > 0) remainingSec = remainingSec.coerceAtMost(sec)
                    remainingSec = remainingSec.coerceAtLeast(0)
                    setVoiceDurationText(remainingSec)
                }
                sendEmptyMessageDelayed(0, 1000L)
            } else {
                setVoiceDurationText(sec)
            }
        }
    }

    private val isVoicePlaying: Boolean
        get() {
            // Playback counts as running only with a non-empty URL and a selected play icon. The
            // icon's selected state is the only playback flag this class keeps.
            val url: String? = accountInfo?.signVoice?.url
            return (!TextUtils.isEmpty(url) && binding.voicePlayIconIv.isSelected)
        }

}
