/*
 * Shows another user's profile: it resolves a user id from saved state or the launch intent, asks
 * the view model to load it, and wires the album pager, thumbnail strip, voice signature and
 * action buttons. Three LiveData observers and two event-stream coroutines, all tied to this
 * screen's lifecycle, route loaded results and outside follow or greet changes to their handlers.
 * The voice countdown runs on a main-looper handler that reposts itself every second while the
 * play icon is selected; onPause and onDestroy stop it. Incoming events match against userId,
 * which initData fills.
 */
package os.social.android.profile.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Bundle
import app.line.ui.DispatchRunnable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.media3.exoplayer.analytics.ProfileScrollListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.family.callbacks.ActionHandler
import app.family.callbacks.ClickAction
import app.nordara.ActionDispatcher
import app.profile.ProfileFollowHandler
import app.profile.ProfileLambdaHandler
import app.profile.ProfileMenuHandler
import app.sessionui.MultiActionClickListener
import kotlin.math.min
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityProfileBinding
import os.social.android.profile.adapter.ProfileAlbumAdapter
import os.social.android.profile.adapter.ProfileThumbAdapter
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.AccountProfile
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.domain.CylaRaLauncher
import os.social.android.rtc.CylaRaCenter
import os.social.android.rtc.LineCenter
import os.social.android.utils.MediaManager
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.ToastUtils
import ui.util2.setThrottledClickListener

class ProfileActivity : BaseActivity<AccountViewModel, ActivityProfileBinding>() {
    var accountInfo: AccountInfo? = null
    var accountProfile: AccountProfile? = null
    /**
     * Set in onPause and cleared in onResume.
     */
    var paused: Boolean = false
    var initialized: Boolean = false
    val thumbAdapter by lazy {
        ProfileThumbAdapter().also { it.onThumbClick = ClickAction(14, it, this) }
    }
    val albumAdapter by lazy {
        ProfileAlbumAdapter().also { it.onUrlClick = ActionHandler(18, it, this)::invoke }
    }
    /**
     * Runs on the main looper, so it may touch views; message 0 is the only kind it posts and
     * removes.
     */
    val voiceHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The stored length wins when positive; otherwise the player's own duration is used,
            // so sec 0 with a 12000 ms track gives 12000.
            val sec: Int = accountInfo?.signVoice?.sec ?: 0
            val voiceDuration: Long = if (sec > 0) {
                sec * 1000L
            } else {
                MediaManager.getDuration()
            }
            val pos = voiceDuration - MediaManager.getCurrentPosition()
            // Counts the remaining seconds down once per second while the voice plays; while the
            // player is still buffering the tick only reposts.
            if (isVoicePlaying) {
                if (MediaManager.isPlaying()) {
                    // 10800 ms becomes 10 s. This is capped at the total length and floored at
                    // zero, so the label never exceeds the total length.
                    val time = min((pos / 1000).toInt(), (voiceDuration / 1000).toInt())
                    updateVoiceDuration(if (time < 0) 0 else time)
                }
                // Reposts itself while the icon stays selected; once it is cleared the next tick
                // falls to the else branch and stops the chain.
                sendEmptyMessageDelayed(0, 1000)
            } else {
                // Resets the label to the full stored length, which shows 0s when the voice has no
                // length.
                updateVoiceDuration(sec)
            }
        }
    }
    /**
     * Cancelled in onDestroy so it cannot tick after the screen is gone.
     */
    var countDownTimer: CountDownTimer? = null
    /** The album advances every countDown ms for as long as the screen lives. */
    val allCountDown = Int.MAX_VALUE.toLong()
    val countDown = 3000L
    /**
     * The selected state of the play icon is the playing flag; with no voice URL or no binding
     * this is false.
     */
    private val isVoicePlaying: Boolean
        get() {
            val url = accountInfo?.signVoice?.url
            if (!TextUtils.isEmpty(url)) {
                val binding = bindingOrNull
                if (binding != null && binding.voicePlayIconIv.isSelected) {
                    return true
                }
            }
            return false
        }
    /**
     * Stays empty when initData finds no id; incoming follow and greet events are compared against
     * it.
     */
    var userId: String = ""

    override fun onViewReady() {
        initListener()
        // Each observer is bound to this screen's lifecycle, so LiveData stops delivering once it
        // is destroyed.
        getViewModelOrNull()?.profileLiveData?.observe(this, FunctionObserver(ProfileLambdaHandler(this, 2)))
        getViewModelOrNull()?.uploadResultLiveData?.observe(this, FunctionObserver(ProfileFollowHandler(this, 1)))
        getViewModelOrNull()?.actionResultLiveData?.observe(this, FunctionObserver(ProfileMenuHandler(this, 3)))
        // Follow and greet changes made elsewhere (moments, chat) reach this screen while it lives.
        lifecycleScope.launch(block = ProfileDynamicCollector(this))
        lifecycleScope.launch(block = GreetDynamicCollector(this))
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_profile
    }

    // Returns true while a video call, voice call or voice room blocks this feature
    fun checkCallAvailable(showToast: Boolean): Boolean {
        // Checked in the order video call, voice call, voice room; the first match chooses the
        // toast text.
        if (LineCenter.isVideoCall) {
            if (showToast) {
                ToastUtils.show(getString(R.string.video_call_in_progress_temporarily_unable_to_use_this_function))
            }
            return true
        } else if (LineCenter.isAudioCall) {
            if (showToast) {
                ToastUtils.show(getString(R.string.we_are_currently_in_a_voice_call_and_cannot_use_this_feature_temporarily))
            }
            return true
        } else if (CylaRaCenter.isInRoom()) {
            if (showToast) {
                ToastUtils.show(getString(R.string.we_are_currently_in_the_voice_room_and_cannot_use_this_feature_temporarily))
            }
            return true
        }
        return false
    }

    fun toggleVoicePlay() {
        // Clearing the selection keeps isVoicePlaying false, so a pending tick shows the full
        // length and stops.
        if (checkCallAvailable(true)) {
            bindingOrNull?.voicePlayIconIv?.isSelected = false
            return
        }
        // Shows the full length at once, before the first tick one second later.
        updateVoiceDuration(accountInfo?.signVoice?.sec)
        // Dropping any queued tick first keeps a single chain running; two chains would count down
        // twice per second.
        voiceHandler.removeMessages(0)
        voiceHandler.sendEmptyMessageDelayed(0, 1000)
        MediaManager.playUrl(accountInfo!!.signVoice!!.url) { ProfileLambdaHandler(this, 0)(it) }
        bindingOrNull?.voiceSignatureLottieView?.playAnimation()
    }

    /**
     * A null duration leaves the current label untouched.
     */
    fun updateVoiceDuration(duration: Int?) {
        if (duration != null) {
            bindingOrNull?.voiceTimeTv?.text = "${duration}s"
        }
    }

    /**
     * Nothing changes until accountInfo is set; greeted users get the call icon, others the chat
     * icon.
     */
    fun updateCallIcon() {
        val info = accountInfo ?: return
        if (info.greeted) {
            bindingOrNull?.ivCall?.setImageResource(R.drawable.ic_profile_call)
        } else {
            bindingOrNull?.ivCall?.setImageResource(R.drawable.ic_profile_chat)
        }
    }

    /** A user who is live in a room: the avatar enters that room. */
    fun handleAvatarClick(profile: AccountProfile) {
        CylaRaLauncher.launchRoom(CylaRaStartParam(this, profile.roomID, from = "profile"), null)
    }

    /** Puts the user's moments strip under the base info. */
    fun loadDynamicList() {
        // Does nothing until the profile has loaded.
        val profile = accountProfile ?: return
        DispatchRunnable(8, this, profile.profile.nickname).run()
    }

    override fun initListener() {
        // Without a binding no click listener is attached.
        val binding = bindingOrNull ?: return
        binding.voiceSignatureLl.setOnClickListener(MultiActionClickListener(6, binding, this))
        binding.appBar.setOnEndIconClickListener { ProfileMenuHandler(this, 1)(it) }
        val ivCall = binding.ivCall
        // Throttled listeners swallow rapid repeat taps on the call, gift and greet buttons.
        ivCall.setThrottledClickListener { ProfileMenuHandler(this, 2)(it) }
        val ivGift = binding.ivGift
        ivGift.setThrottledClickListener { ProfileLambdaHandler(this, 1)(it) }
        val btnGreet = binding.btnGreet
        btnGreet.setThrottledClickListener { ProfileFollowHandler(this, 0)(it) }
    }

    override fun initView() {
    }

    override fun initData(bundle: Bundle?) {
        // The id is looked up in saved state, then the intent's data query, then the intent extra,
        // and falls back to empty.
        var userId: String? = bundle?.getString("userid")
        if (userId == null) {
            val data = intent.data
            if (data != null) {
                userId = data.getQueryParameter("userid")
            }
            if (userId == null) {
                userId = intent.getStringExtra("userid") ?: ""
            }
        }
        this.userId = userId ?: ""
        // The load is requested even with an empty id and before any view setup.
        getViewModelOrNull()?.loadProfile(this.userId)
        // Without a binding the views are left unset while the profile still loads.
        val binding = bindingOrNull ?: return
        val statusBar = binding.statusBar
        StatusBarUtils.applyStatusBarHeight(statusBar)
        val vpAlbum = binding.rvAlbum
        val value = albumAdapter
        vpAlbum.adapter = value
        val scrollAnchorSpace = binding.scrollAnchorSpace
        val scrollCallback = ActionDispatcher(binding, 19)
        val scrollView = binding.rootContainerView
        scrollView.setOnScrollChangeListener(ProfileScrollListener(scrollView, scrollAnchorSpace, scrollCallback))
        val rvThumb = binding.rvThumb
        rvThumb.addItemDecoration(ProfileItemDecoration())
        vpAlbum.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Acts only once a page has fully settled, not during the drag.
                if (positionOffsetPixels != 0) {
                    return
                }
                // The album loops: jump from the edge copies back to the real pages
                val itemCount = albumAdapter.itemCount
                // With 5 items (real pages 1 to 3), settling on 0 jumps to 3 and settling on 4
                // jumps to 1, without animation.
                if (position == 0) {
                    vpAlbum.setCurrentItem(itemCount - 2, false)
                } else if (position == itemCount - 1) {
                    vpAlbum.setCurrentItem(1, false)
                }
                // Adapter page 1 maps to thumb 0; the floor at 0 keeps page 0 from giving -1.
                val currentItem = maxOf(vpAlbum.currentItem - 1, 0)
                thumbAdapter.selectedPosition = currentItem
                val linearLayoutManager = rvThumb.layoutManager as LinearLayoutManager?
                rvThumb.context.let {
                    // The snap preference comes from ProfileSmoothScroller.
                    val profileSmoothScroller = ProfileSmoothScroller(it)
                    profileSmoothScroller.setTargetPosition(currentItem)
                    linearLayoutManager?.startSmoothScroll(profileSmoothScroller)
                    // Redraws every thumb so the highlight moves to the new selection.
                    thumbAdapter.notifyDataSetChanged()
                }
            }
        })
        rvThumb.adapter = thumbAdapter
    }

    /**
     * Stops the timer and every queued voice tick so nothing updates views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        voiceHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // Stops the countdown before the player is released.
        voiceHandler.removeMessages(0)
        // The shared player is left alone while a call is in progress.
        if (!LineCenter.isInCall) {
            MediaManager.release()
        }
        val url = accountInfo?.signVoice?.url
        // With a voice present, the label returns to the full length, and a playing state is
        // cleared along with its animation, so resuming starts from stopped.
        if (!TextUtils.isEmpty(url)) {
            updateVoiceDuration(accountInfo?.signVoice?.sec)
            if (bindingOrNull?.voicePlayIconIv?.isSelected == true) {
                bindingOrNull?.voicePlayIconIv?.isSelected = false
                bindingOrNull?.voiceSignatureLottieView?.cancelAnimation()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        paused = false
    }

    companion object ProfileLauncher {
        /**
         * The id "0" opens nothing; the signed-in user's own id opens ProfileMineActivity, and an
         * empty source becomes the caller's simple class name.
         */
        fun launchWithSource(context: Context, userId: String, from: String) {
            val intent: Intent? = if (userId == "0") {
                null
            } else {
                Intent().apply {
                    putExtra("userid", userId)
                    putExtra("from", if (from.isEmpty()) context.javaClass.simpleName else from)
                    if (userId == AccountCenter.userId) {
                        setClass(context, ProfileMineActivity::class.java)
                    } else {
                        setClass(context, ProfileActivity::class.java)
                    }
                }
            }
            if (intent != null) {
                context.startActivity(intent)
            }
        }

        fun launch(context: Context, userId: String) {
            launchWithSource(context, userId, "")
        }
    }
}
