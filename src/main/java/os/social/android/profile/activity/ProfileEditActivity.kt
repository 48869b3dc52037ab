/*
 * Profile edit screen that shows the signed-in account, taken from AccountCenter, and reloads it
 * on every resume. The avatar flow goes picker, then crop, then upload: launcher gets the picked
 * or captured image, CropListener uploads the cropped bitmap, and the view only updates on
 * success. Album photos are added through albumLauncher and uploadPicture, and the observer on
 * albumLiveData handles the outcome. The voice signature plays through MediaManager, while
 * playbackHandler ticks once a second to show the remaining seconds. The button's selected flag is
 * the single record of whether playback is running. Each field row hands its click to a handler
 * object built with this activity and a number.
 */
package os.social.android.profile.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.RecyclerView
import app.imagecrop.CropImageUtils
import app.profile.ProfileEditChoiceHandler
import app.ui.listeners.ClickDispatcher
import app.profile.ProfileEditHandler
import app.profile.ProfileEditResultHandler
import os.social.android.common.activity.PicturePreviewActivity
import os.social.android.utils.FileUtils2
import ui.util2.setThrottledClickListener
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityProfileEditBinding
import os.social.android.profile.adapter.MineInfoImageAdapter
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.Photo
import os.social.android.utils.DisplayUtils
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.MediaManager
import os.social.android.utils.StatusBarUtils
import com.canhub.cropper.CropImageView
import os.social.android.widget.xpop.LoadingDialog

class ProfileEditActivity : BaseActivity<AccountViewModel, ActivityProfileEditBinding>() {

    /**
     * Set only by loadAccountInfo. It stays null when AccountCenter has no account, and the voice
     * button then treats it as having no recording.
     */
    var accountInfo: AccountInfo? = null
    /**
     * Local copy of the account's photos, in the same order as the adapter's imageUrls, so a
     * tapped position indexes both lists.
     */
    val photos = ArrayList<Photo>()
    val photoAdapter: MineInfoImageAdapter
    lateinit var launcher: ActivityResultLauncher<Intent?>
    lateinit var albumLauncher: ActivityResultLauncher<Intent>
    var avatarUri: Uri? = null
    var imageUri: Uri? = null

    /**
     * Runs during construction, before initView registers the launchers. This is fine because the
     * lambdas read albumLauncher only when invoked, which is after initView has assigned it.
     */
    init {
        val photoAdapter = MineInfoImageAdapter()
        // The add cell (and a long press on a photo) picks a new album photo.
        photoAdapter.previewListener = {
            albumLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
        }
        // The preview receives every photo URL plus the tapped position, so it can open on the
        // tapped photo and page through the rest.
        photoAdapter.imageClickListener = { position ->
            PicturePreviewActivity.Launcher.start(this, ArrayList(photos.map { it.url }), position)
        }
        // Deleting asks first, then removes the photo by its id.
        photoAdapter.deleteListener = ProfileEditHandler(this, 2)
        this.photoAdapter = photoAdapter
    }

    override fun onViewReady() {
        // Album upload results arrive here, after uploadPicture is started from albumLauncher.
        viewModel.albumLiveData
            .observe(this, FunctionObserver(ProfileEditHandler(this, 1)))
    }

    /**
     * When AccountCenter returns null, nothing on screen changes. Height and weight are only
     * written when positive, so a zero leaves whatever the row already shows. The language list is
     * stored with "·" separators and shown with commas: "English·French" becomes "English,French".
     */
    fun loadAccountInfo() {
        accountInfo = AccountCenter.getAccountInfo()?.apply {
            binding.partName.setArrowBoldText(nickname)
            binding.partAge.setArrowBoldText((age.toString()))
            binding.partBio.setArrowBoldText(this.introduction)
            if (height > 0) {
                binding.partHeight.setArrowBoldText("${height}cm")
            }
            if (weight > 0) {
                binding.partWeight.setArrowBoldText("${weight}kg")
            }
            val genderRes =
                if (this.isFemale) R.string.my_edit_gender_woman else R.string.my_edit_gender_man
            binding.partGender.setArrowBoldText(genderRes)
            binding.partAddress.setArrowBoldText(this.location?.addr)
            binding.partOccupation.setArrowBoldText(career)
            binding.partEducation.setArrowBoldText(education)
            binding.partSecret.setArrowBoldText(secret)
            binding.partLanguage.setArrowBoldText(language.split("·").joinToString(","))
            GlideImageUtils.loadCenterCropImage(binding.ivAvatar, avatar.url)
            // Clearing before the copy keeps repeated onResume calls from duplicating photos. The
            // right-hand photos is the AccountInfo list, not this field.
            this@ProfileEditActivity.photos.clear()
            this@ProfileEditActivity.photos.addAll(this.photos)
            photoAdapter.imageUrls =
                this@ProfileEditActivity.photos
                    .mapTo(ArrayList<String>(this@ProfileEditActivity.photos.size)) { it.url }
            // A null signVoice and one with an empty URL both show the record prompt; only a
            // non-empty URL shows the play state and its length.
            signVoice?.apply {
                if (!TextUtils.isEmpty(this.url)) {
                    binding.voiceLottieGroup.visibility = View.VISIBLE
                    binding.voiceDescriptionLl.visibility = View.GONE
                    binding.voiceStatusIv.setImageResource(R.drawable.profile_edit_voice_play)
                    showVoiceDuration(sec)
                } else {
                    binding.voiceStatusIv.setImageResource(R.drawable.profile_edit_video_record_icon)
                    binding.voiceLottieGroup.visibility = View.GONE
                    binding.voiceDescriptionLl.visibility = View.VISIBLE
                }
            } ?: apply {
                binding.voiceStatusIv.setImageResource(R.drawable.profile_edit_video_record_icon)
                binding.voiceLottieGroup.visibility = View.GONE
                binding.voiceDescriptionLl.visibility = View.VISIBLE
            }
            // Called after imageUrls is replaced so the grid redraws with the new list.
            photoAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        @Suppress("UNCHECKED_CAST")
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // A picked image comes back as data; a photo taken is written to avatarUri. Either
                // is cropped, then uploaded by the crop listener.
                if (result.resultCode == RESULT_OK) {
                    // A gallery pick returns the image URI as data. A camera capture returns no
                    // data, so the avatarUri the photo was written to is cropped instead.
                    CropImageUtils.startImageCrop(this, result.data?.data ?: avatarUri, CropListener(this))
                }
            } as ActivityResultLauncher<Intent?>
        albumLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val path = result.data?.data?.let { FileUtils2.getFilePathFromUri(this, it) }
                if (result.resultCode == RESULT_OK && path != null) {
                    loadingDialog = LoadingDialog.show(this)
                    viewModel.uploadPicture(path)
                }
            }
        // The selected state doubles as "is playing", so this click toggles between
        // stop-and-rewind and play.
        binding.voiceStatusIv.setOnClickListener {
            val isPlaying = binding.voiceStatusIv.isSelected
            if (accountInfo?.signVoice?.url.isNullOrEmpty()) {
                // With no recorded voice the button starts the recording flow instead of playback.
                ClickDispatcher(this, 20).onClick(it)
            } else {
                if (isPlaying) {
                    MediaManager.stopAndRewind()
                    binding.voiceStatusIv.isSelected = false
                    binding.voiceLottie.cancelAnimation()
                } else {
                    // The completion callback goes to a ProfileEditHandler built with code 4.
                    MediaManager.playUrl(accountInfo!!.signVoice.url) { ProfileEditHandler(this, 4)(it) }
                    binding.voiceStatusIv.isSelected = true
                    binding.voiceLottie.playAnimation()
                    // The first countdown tick comes one second after playback starts;
                    // playbackHandler keeps re-posting it while playing.
                    playbackHandler.sendEmptyMessageDelayed(
                        INITIAL_ZERO,
                        1000L
                    )
                }
            }
        }
        // Each row builds a fresh handler on every click; the number passed selects which field it
        // deals with.
        binding.partName.setThrottledClickListener { ProfileEditChoiceHandler(this, 8)(it) }
        binding.partAge.setThrottledClickListener { ProfileEditChoiceHandler(this, 7)(it) }
        binding.partBio.setThrottledClickListener { ProfileEditResultHandler(this, 5)(it) }
        binding.partHeight.setThrottledClickListener { ProfileEditChoiceHandler(this, 9)(it) }
        binding.partWeight.setThrottledClickListener { ProfileEditHandler(this, 0)(it) }
        binding.partOccupation.setThrottledClickListener { ProfileEditResultHandler(this, 0)(it) }
        binding.partEducation.setThrottledClickListener { ProfileEditChoiceHandler(this, 0)(it) }
        binding.partSecret.setThrottledClickListener { ProfileEditChoiceHandler(this, 2)(it) }
        binding.partLanguage.setThrottledClickListener { ProfileEditHandler(this, 5)(it) }
        // The avatar opens the photo guide, then the camera/gallery picker on launcher.
        binding.ivAvatar.setThrottledClickListener { ProfileEditHandler(this, 8)(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Saved state takes priority over intent extras, so a camera URI chosen before the
        // activity was recreated survives. If both are absent the value stays null.
        avatarUri = savedInstanceState?.let { BundleCompat.getParcelable(it, "avatar_uri", Uri::class.java) }
            ?: IntentCompat.getParcelableExtra(intent, "avatar_uri", Uri::class.java)
        imageUri = savedInstanceState?.let { BundleCompat.getParcelable(it, "image_uri", Uri::class.java) }
            ?: IntentCompat.getParcelableExtra(intent, "image_uri", Uri::class.java)
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        binding.rvPhoto.adapter = photoAdapter
        // Gives the first item 16dp on the left, the last 16dp on the right, and 4dp on every
        // inner side. That makes 8dp between neighbours and 16dp at both ends. A single item
        // matches position 0 and gets 16dp left and 4dp right.
        binding.rvPhoto.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val convertPosition = parent.getChildAdapterPosition(view)
                when (convertPosition) {
                    0 -> {
                        outRect.left = DisplayUtils.dpToPx(16f)
                        outRect.right = DisplayUtils.dpToPx(4f)
                    }

                    (parent.adapter?.itemCount ?: 0) - 1 -> {
                        outRect.left = DisplayUtils.dpToPx(4f)
                        outRect.right = DisplayUtils.dpToPx(16f)
                    }

                    else -> {
                        outRect.left = DisplayUtils.dpToPx(4f)
                        outRect.right = DisplayUtils.dpToPx(4f)

                    }
                }
            }
        })
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.activity_profile_edit
    }

    @SuppressLint("SetTextI18n")
    fun showVoiceDuration(sec: Int) {
        binding.voiceTimeTv.text = "${sec}s"
    }

    /**
     * Countdown for voice playback, driven by INITIAL_ZERO messages. The length comes from the
     * account's sec value, or from MediaManager when sec is 0 or missing. Once playback is no
     * longer selected, the handler shows the full length again and posts no further tick, so the
     * loop ends.
     */
    val playbackHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val durationInSec = accountInfo?.signVoice?.sec ?: 0
            var durationInMillis = if (durationInSec > 0) {
                durationInSec * 1000L
            } else {
                // Reached when sec is 0 or there is no voice, so the countdown falls back to the
                // player's own duration.
                MediaManager.getDuration()
            }

            val remainingMillis =
                durationInMillis - MediaManager.getCurrentPosition()

            if (isPlayingVoice()) {
                if (durationInMillis > 0) {
                    // Remaining seconds are capped at the full length in seconds and floored at 0;
                    // e.g. sec 15 at position 4300 ms gives 10700 / 1000 = 10, shown as "10s".
                    var remainingSeconds = Math.min(
                        (remainingMillis / 1000L).toInt(),
                        (durationInMillis / 1000L).toInt()
                    )
                    if (remainingSeconds < 0) {
                        remainingSeconds = 0
                    }
                    showVoiceDuration(remainingSeconds)
                }
                // Re-posting only while playing keeps exactly one tick chain alive per playback.
                sendEmptyMessageDelayed(INITIAL_ZERO, 1000L)
            } else {
                if (!isPlayingVoice()) {
                    showVoiceDuration(durationInSec)
                }
            }
        }
    }

    /**
     * Playing means the account has a voice URL and the button is selected. MediaManager's own
     * state is not consulted.
     */
    fun isPlayingVoice(): Boolean {
        val playUrl = accountInfo?.signVoice?.url
        return !TextUtils.isEmpty(playUrl) && binding.voiceStatusIv.isSelected
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending tick so the handler never touches the binding after the activity is
        // gone.
        playbackHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops playback. The next pending tick then sees the stopped state and
        // shows the full length.
        if (binding.voiceStatusIv.isSelected) {
            MediaManager.stopAndRewind()
            binding.voiceStatusIv.isSelected = false
            binding.voiceLottie.cancelAnimation()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading here picks up edits saved by the field screens this activity opens.
        loadAccountInfo()
    }

    companion object {
        /**
         * Message code used for every playbackHandler tick.
         */
        const val INITIAL_ZERO = 0
    }

    /**
     * Keeps the capture URIs across recreation, because the camera writes to avatarUri while this
     * activity may be destroyed.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        avatarUri?.let {
            outState.putParcelable("avatar_uri", it)
        }
        imageUri?.let {
            outState.putParcelable("image_uri", it)
        }
    }

    /**
     * Receives the cropped avatar. If there is no bitmap it does nothing. Otherwise it shows a
     * loading dialog, uploads, dismisses the dialog whatever the outcome, and only replaces the
     * avatar image when the upload reports success.
     */
    class CropListener(
        private val activity: ProfileEditActivity
    ) : CropImageView.OnCropImageCompleteListener {

        override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
            val bitmap = result.bitmap ?: return
            activity.loadingDialog = LoadingDialog.show(
                activity
            )
            activity.viewModel
                .uploadAvatar(
                    bitmap
                ) { uploaded ->
                        activity.loadingDialog?.dismiss()
                        if (!uploaded) {
                            return@uploadAvatar
                        }
                        activity.binding.ivAvatar.setImageBitmap(bitmap)
                }
        }
    }
}
