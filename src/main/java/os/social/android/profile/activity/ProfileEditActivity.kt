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
import family.chat.item.CallbackDispatcher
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

/**
 * Profile edit screen; its fields are refilled from AccountCenter on every resume and on every
 * albumLiveData emission.
 */
class ProfileEditActivity : BaseActivity<AccountViewModel, ActivityProfileEditBinding>() {

    var accountInfo: AccountInfo? = null
    val photos = ArrayList<Photo>()
    val photoAdapter: MineInfoImageAdapter
    lateinit var activityLauncher: ActivityResultLauncher<Intent>
    var avatarUri: Uri? = null
    var imageUri: Uri? = null

    /**
     * The adapter is built in init so it exists before initData attaches it; its listeners only
     * run after the view is ready.
     */
    init {
        val photoAdapter = MineInfoImageAdapter(null)
        photoAdapter.setPreviewListener { mediaView, position ->
        }
        photoAdapter.setImageClickListener { url, position ->
            MineInfoPhotoPreviewActivity.launcher(this, photos, position)
        }
        photoAdapter.setDeleteListener { item, position ->
            getViewModel().deleteImages(
                arrayListOf(item.id),
                CallbackDispatcher { code, msg, _ ->
                    if (code == Constants.API_RESP_SUCCESS) {
                        // The photo is dropped locally only after the server confirms the delete;
                        // on any other code the list is unchanged.
                        photos.remove(item)
                        val list = ArrayList<Any>(photos)
                        // The add-photo flag is appended as the last item, so the add tile stays
                        // after the remaining photos.
                        list.add(Constants.ADD_PHOTOS_FLAG)
                        photoAdapter.setImageUrls(list)
                        // position is the index in the list before the removal, which is what
                        // notifyItemRemoved expects.
                        photoAdapter.notifyItemRemoved(position)
                    }
                })
        }
        this.photoAdapter = photoAdapter
    }

    override fun onViewReady() {
        // The emitted value is ignored; any change triggers a full reload of the account info.
        getViewModel().albumLiveData
            .observe(this) {
                loadAccountInfo()
            }
    }

    fun loadAccountInfo() {
        // If AccountCenter has no account, accountInfo becomes null and the views keep their
        // current content.
        accountInfo = AccountCenter.getAccountInfo()?.apply {
            binding.partName.setArrowBoldText(nickname)
            binding.partAge.setArrowBoldText((age.toString()))
            binding.partBio.setArrowBoldText(this.introduction)
            // Zero height or weight leaves the row as it was instead of showing "0cm" or "0kg";
            // for example, 172 shows as "172cm".
            if (height > 0) {
                binding.partHeight.setArrowBoldText("${height}cm")
            }
            if (weight > 0) {
                binding.partWeight.setArrowBoldText("${weight}kg")
            }
            val genderRes =
                if (this.isFemale()) R.string.my_edit_gender_woman else R.string.my_edit_gender_man
            binding.viewGender.setArrowBoldText(genderRes)
            binding.viewAddress.setArrowBoldText(this.location?.addr)
            binding.partOccupation.setArrowBoldText(career)
            binding.partEducation.setArrowBoldText(education)
            binding.partSecret.setArrowBoldText(secret)
            // Languages are stored joined by "·" and shown comma-separated, e.g. "English·French"
            // becomes "English,French".
            binding.partLanguage.setArrowBoldText(language.split("·").joinToString(","))
            GlideImageUtils.loadCenterCropImage(binding.ivAvatar, avatar.url)
            // Inside apply, this.photos is the account's list; the qualified one is the screen's
            // copy, cleared first so repeated reloads do not duplicate entries.
            this@ProfileEditActivity.photos.clear()
            this@ProfileEditActivity.photos.addAll(this.photos)
            photoAdapter.setImageUrls(
                this@ProfileEditActivity.photos
                    .mapTo(ArrayList<String>(this@ProfileEditActivity.photos.size)) { it.url }
            )
            // A voice sign with a non-empty url shows the play icon and its length; an empty url
            // or no voice sign shows the record icon.
            signVoice?.apply {
                if (!TextUtils.isEmpty(this.url)) {
                    binding.tvVoice.visibility = View.VISIBLE
                    binding.ivVoice.visibility = View.GONE
                    binding.ivVoiceState.setImageResource(R.drawable.profile_edit_voice_play)
                    showVoiceDuration(sec)
                } else {
                    binding.ivVoiceState.setImageResource(R.drawable.profile_edit_video_record_icon)
                    binding.tvVoice.visibility = View.GONE
                    binding.ivVoice.visibility = View.VISIBLE
                }
            } ?: apply {
                binding.ivVoiceState.setImageResource(R.drawable.profile_edit_video_record_icon)
                binding.tvVoice.visibility = View.GONE
                binding.ivVoice.visibility = View.VISIBLE
            }
            photoAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        // registerForActivityResult must run before the activity is started, so the launcher is
        // created in initView rather than on click.
        activityLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            }
        binding.actionBack.setOnClickListener {
            finish()
        }
        binding.ivVoiceState.setOnClickListener {
            // The selected state of the icon doubles as the playing flag.
            val isPlaying = binding.ivVoiceState.isSelected
            // With no recorded voice sign, the click opens the recorder instead of playing.
            if (accountInfo?.signVoice?.url.isNullOrEmpty()) {
                navigatePage(PageConstant.PROFILE_REC_VOICE) {
                    it.withString(BundleKey.VOICE_TITLE, getString(R.string.my_edit_set_voice_sign))
                }
            } else {
                if (isPlaying) {
                    MediaManager.stopAndRewind()
                    binding.ivVoiceState.isSelected = false
                    binding.voiceProgress.stop()
                } else {
                    MediaManager.pausePlay()
                    binding.ivVoiceState.isSelected = true
                    binding.voiceProgress.start()
                    // The first countdown tick is scheduled one second after playback starts;
                    // playbackHandler reschedules itself from there.
                    playbackHandler.sendEmptyMessageDelayed(
                        INITIAL_ZERO,
                        1000L
                    )
                }
            }
        }
        binding.partName.setThrottledClickListener {
        }
        binding.partAge.setThrottledClickListener {
        }
        binding.partBio.setThrottledClickListener {
            navigatePage(PageConstant.PROFILE_EDIT_INTRODUCTION)
        }
        binding.partHeight.setThrottledClickListener {
            // The popup starts at the current height, or 0 when no account is loaded.
            MineInfoSelectEditPopup(
                this@ProfileEditActivity,
                getString(R.string.my_height),
                this@ProfileEditActivity.accountInfo?.height ?: 0
            ) {
                val height = it
                getViewModel().getHeightData(
                    height,
                    CallbackDispatcher<Int?> { code, msg, data ->
                        run {
                            accountInfo?.apply {
                                this.height = height
                                binding.partHeight.setArrowBoldText("${height}cm")
                            }
                        }
                    }
                )
            }.showPopupWindow()
        }
        binding.partWeight.setThrottledClickListener {
            MineInfoSelectEditPopup(
                this@ProfileEditActivity,
                getString(R.string.my_weight),
                this@ProfileEditActivity.accountInfo?.weight ?: 0
            ) {
                val weight = it
                getViewModel().getWeightData(
                    weight,
                    CallbackDispatcher<Int?> { code, msg, data ->
                        run {
                            accountInfo?.apply {
                                this.weight = weight
                                binding.partWeight.setArrowBoldText("${weight}kg")
                            }
                        }
                    }
                )
            }.showPopupWindow()
        }
        binding.partOccupation.setThrottledClickListener {
            // Input is capped at Constants.EDIT_MAX_LENGTH characters.
            MineInfoSelectTextPopup(
                this,
                getString(R.string.my_occupation),
                accountInfo?.career,
                Constants.EDIT_MAX_LENGTH,
                getString(R.string.my_hint_edit_occupation)
            ) {
                val career = it
                getViewModel().getCareerData(
                    career,
                    CallbackDispatcher<Int?> { code, msg, data ->
                        run {
                            accountInfo?.apply {
                                this.career = career
                            }
                            binding.partOccupation.setArrowBoldText(career)
                        }
                    }
                )
            }.showPopupWindow()
        }
        binding.partEducation.setThrottledClickListener {
            MineInfoEducationPopup(
                this@ProfileEditActivity,
                getString(R.string.my_education),
                accountInfo?.education
            ) {
                val education = it
                getViewModel().getEducationData(
                    education,
                    CallbackDispatcher<Int?> { code, msg, data ->
                        run {
                            accountInfo?.apply {
                                this.education = education
                            }
                            binding.partEducation.setArrowBoldText(education)
                        }
                    }
                )
            }.showPopupWindow()
        }
        binding.partSecret.setThrottledClickListener {
        }
        binding.partLanguage.setThrottledClickListener {
            MineInfoLanguageSelectPopup(
                this@ProfileEditActivity,
                getString(R.string.my_language),
                this@ProfileEditActivity.accountInfo?.language
            ) {
                val languages = it
                getViewModel().getLanguageData(
                    languages,
                    CallbackDispatcher<Int?> { code, msg, data ->
                        run {
                            accountInfo?.apply {
                                this.language = languages
                            }
                            binding.partLanguage.setArrowBoldText(languages.split("·").joinToString(","))
                        }
                    }
                )
            }.showPopupWindow()
        }
        binding.ivAvatar.setThrottledClickListener {
            // Launching can throw ActivityNotFoundException when no app handles
            // ACTION_OPEN_DOCUMENT; it is logged and the click does nothing.
            try {
                val intent = Intent(
                    Intent.ACTION_OPEN_DOCUMENT,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                // addCategory returns the same intent, so apply configures the intent that is
                // launched.
                intent.addCategory(Intent.CATEGORY_OPENABLE).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                    // Only JPEG and BMP files are offered, and EXTRA_LOCAL_ONLY hides items that
                    // would need a download.
                    putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        arrayOf("image/jpg", "image/jpeg", "image/bmp")
                    )
                }
                activityLauncher.launch(intent)
            } catch (e: ActivityNotFoundException) {
                android.util.Log.e("ProfileEditActivity", "Failed to launch the activity: ${e.message}")
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Saved state wins over the launch intent, so a URI chosen before recreation is not
        // replaced by the original extra; keys must match onSaveInstanceState.
        avatarUri = savedInstanceState?.let { BundleCompat.getParcelable(it, "avatar_uri", Uri::class.java) }
            ?: IntentCompat.getParcelableExtra(intent, "avatar_uri", Uri::class.java)
        imageUri = savedInstanceState?.let { BundleCompat.getParcelable(it, "image_uri", Uri::class.java) }
            ?: IntentCompat.getParcelableExtra(intent, "image_uri", Uri::class.java)
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // Mirrors the back arrow so it points the right way in right-to-left layouts.
            binding.ivBack.rotationY = 180f
        }
        binding.rvImageList.adapter = photoAdapter
        binding.rvImageList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val convertPosition = parent.getChildAdapterPosition(view)
                // Cases are checked in order, so a single photo gets the first-item offsets (16dp,
                // 4dp); between neighbours the gap is 4dp + 4dp = 8dp.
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
        binding.tvVoiceDuration.text = "${sec}s"
    }

    /**
     * Countdown ticker for voice playback: while playing it shows the remaining seconds and
     * reposts itself every second; once stopped it shows the full length and stops posting.
     */
    val playbackHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The length comes from signVoice.sec when it is positive, otherwise from
            // MediaManager.duration.
            val durationInSec = accountInfo?.signVoice?.sec ?: 0
            var durationInMillis = if (durationInSec > 0) {
                durationInSec * 1000L
            } else {
                MediaManager.duration
            }

            val remainingMillis =
                durationInMillis - MediaManager.currentPosition

            if (isPlayingVoice()) {
                if (durationInMillis > 0) {
                    // Remaining seconds are capped at durationInSec and floored at 0; e.g. sec 15
                    // at position 4300 ms gives 10700 / 1000 = 10, shown as "10s".
                    var remainingSeconds = Math.min(
                        (remainingMillis / 1000L).toInt(),
                        durationInSec
                    )
                    if (remainingSeconds < 0) {
                        remainingSeconds = 0
                    }
                    showVoiceDuration(remainingSeconds)
                }
                sendEmptyMessageDelayed(INITIAL_ZERO, 1000L)
            } else {
                if (!isPlayingVoice()) {
                    showVoiceDuration(durationInSec)
                }
            }
        }
    }

    /**
     * Playing means a voice url exists and the icon is selected; the icon state alone is not
     * enough.
     */
    fun isPlayingVoice(): Boolean {
        val playUrl = accountInfo?.signVoice?.url
        return !TextUtils.isEmpty(playUrl) && binding.ivVoiceState.isSelected
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending ticks so the handler does not touch the binding after the screen is
        // destroyed.
        playbackHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops when the screen leaves the foreground; a pending tick then sees it is not
        // playing and shows the full length.
        if (binding.ivVoiceState.isSelected) {
            MediaManager.stopAndRewind()
            binding.ivVoiceState.isSelected = false
            binding.voiceProgress.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on resume so that changes held by AccountCenter after returning from other
        // screens are shown.
        loadAccountInfo()
    }

    companion object {
        /**
         * The message code used for every countdown tick.
         */
        const val INITIAL_ZERO = 0
    }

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
     * Handles the cropped avatar. A missing bitmap does nothing; otherwise a loading dialog is
     * shown and the upload starts.
     */
    class CropListener(
        private val activity: ProfileEditActivity
    ) : CropImageView.OnCropImageCompleteListener {

        override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
            val bitmap = result.bitmap ?: return
            activity.loadingDialog = LoadingDialog.show(
                activity.self()
            )
            activity.getViewModel()
                .uploadAvatar(
                    bitmap,
                    CallbackDispatcher { code, message, data ->
                        if (code != Constants.API_RESP_SUCCESS || data.isNullOrEmpty()) {
                            return@CallbackDispatcher
                        }
                        GlideImageUtils.loadCenterCropImage(
                            activity.binding.ivAvatar,
                            bitmap
                        )
                    }
                )
        }
    }
}
