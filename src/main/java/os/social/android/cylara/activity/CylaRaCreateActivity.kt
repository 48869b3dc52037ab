/*
 * Runs the create-room screen. It fills the type, background and mic-mode lists and the default
 * label from CylaRaCenter.roomConfig, lets the user pick a cover image that is uploaded at once,
 * and on the start button requests audio permission before asking the view model to create the
 * room. Upload results and creation results both come back through view-model LiveData observed in
 * onViewReady. The upload result is stored in uploadModel so createRoomWithPermission can read its
 * file name. The cover Uri is kept across recreation through the saved instance state.
 */
package os.social.android.cylara.activity

import app.cylara.callback.CylaRaCreateCallback
import os.social.android.widget.xpop.LoadingDialog
import app.cylara.callback.CylaRaCreateClickHandler
import app.imagecrop.CropImageUtils
import app.util.CommonUtils
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.util2.setThrottledClickListener
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.cylara.adapter.CylaRaBackgroundAdapter
import os.social.android.cylara.adapter.CylaRaMicModeAdapter
import os.social.android.cylara.adapter.CylaRaTypeAdapter
import os.social.android.cylara.view.CylaRaBackgroundView
import os.social.android.cylara.view.CylaRaCreateLabelDialog
import os.social.android.cylara.viewmodel.CylaRaCreateViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.ActivityCylaRaCreateBinding
import os.social.android.oss.OSSHelper
import os.social.android.oss.UploadModel
import os.social.android.request.data.cylara.CylaRaConfig
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.rtc.CylaRaCenter
import os.social.android.rtc.LineCenter
import os.social.android.utils.DisplayUtils
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.ToastUtils
import os.social.android.utils.loadCenterCropImage

/**
 * 创建语音房
 */
class CylaRaCreateActivity : BaseActivity<CylaRaCreateViewModel, ActivityCylaRaCreateBinding>() {

    /**
     * The picked cover image: restored in initData, then written back in onSaveInstanceState.
     */
    var coverUri: Uri? = null
    var roomConfig: CylaRaConfig? = null
    /**
     * Latest cover-upload result, set by the observer in onViewReady; it stays null until an
     * upload has reported.
     */
    var uploadModel: UploadModel? = null
    /**
     * Label sent with the create request; it starts as the first configured label, or null when
     * there are none.
     */
    var selectedLabel: RoomBaseConfig? = null
    var labelDialog: CylaRaCreateLabelDialog? = null

    /**
     * RECORD_AUDIO is the only permission requested before a room is created.
     */
    val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
    private val accountInfo = AccountCenter.getAccountInfo()
    val typeAdapter = CylaRaTypeAdapter(0)
    val micModeAdapter = CylaRaMicModeAdapter(0)
    /**
     * A tapped background is shown at once in the preview view.
     */
    val bgAdapter = CylaRaBackgroundAdapter().apply {
        itemClickListener = { bg ->
            binding.backgroundView.setData(bg)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_audio_room_create

    override fun initData(savedInstanceState: Bundle?) {
        // Saved state is read before the intent, so a cover picked after launch survives
        // recreation.
        coverUri = savedInstanceState?.let { BundleCompat.getParcelable(it, "cover_uri", Uri::class.java) }
            ?: IntentCompat.getParcelableExtra(intent, "cover_uri", Uri::class.java)
        setTheme(R.style.CreateRoomTheme)
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        roomConfig = CylaRaCenter.roomConfig
        binding.ivRoomCover.loadCenterCropImage(accountInfo?.avatar?.url)
        // 房间类型
        binding.rvRoomType.adapter = typeAdapter
        typeAdapter.setList(roomConfig?.roomTypes)
        // 房间名称
        binding.tvRoomName.hint = getString(R.string.room_room, AccountCenter.nickname)
        // 房间背景
        binding.rvRoomBackground.adapter = bgAdapter
        // The layout must give this list a GridLayoutManager, or the cast throws.
        val spanCount = (binding.rvRoomBackground.layoutManager as GridLayoutManager).spanCount
        // 为最后一行的的item添加底部间距
        binding.rvRoomBackground.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // Worked example: with 4 items and spanCount 3, totalItemCount is 6, so the
                // threshold is (6 / 3 - 1) * 3 = 3, and position 3 gets the 80dp bottom offset.
                val totalItemCount = (parent.adapter?.itemCount ?: 0) + 2
                if (position >= (totalItemCount / spanCount - 1) * spanCount) {
                    outRect.bottom = DisplayUtils.dpToPx(80f)
                }
            }
        })
        bgAdapter.setList(roomConfig?.roomBgs)
        // 麦位模式
        binding.rvRoomMicMode.adapter = micModeAdapter
        micModeAdapter.setList(roomConfig?.micTypes)
        // 房间标签
        selectedLabel = roomConfig?.roomLabels?.firstOrNull()
        bindRoomLabel(selectedLabel)
        // 设置房间背景
        try {
            // With no configured backgrounds the bundled image is shown; otherwise the first
            // background is preselected in the adapter and previewed.
            val bg = roomConfig?.roomBgs?.firstOrNull()
            if (bg == null) {
                binding.backgroundView.setBackground(
                    CylaRaBackgroundView.BackgroundType.IMAGE,
                    R.drawable.audio_room_bg,
                )
            } else {
                bgAdapter.selectedConfig = bg
                // Every item is redrawn so the preselected background appears selected.
                bgAdapter.notifyDataSetChanged()
                binding.backgroundView.setData(bg)
            }
        } catch (e: Throwable) {
            // A failure here is only logged, and the screen carries on without the preview
            // background.
            CommonUtils.logGlobalError("audio room background error: ", e)
        }
    }

    override fun initView() {
        // The launcher is registered in initView, before the activity is started. A result without
        // a data Uri is ignored.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data ?: return@registerForActivityResult
            coverUri = uri
            binding.ivRoomCover.setImageURI(uri)
            // The image is compressed to a file and uploaded. The callback posts the result to the
            // view model, and the observer in onViewReady copies it into uploadModel.
            OSSHelper.uploadImage("voice_room_cover", CropImageUtils.compressImageToFile(this, uri).absolutePath) { viewModel.uploadModel.postValue(it) }
        }
        // 创建房间
        binding.btnStartRoom.setThrottledClickListener {
            // The permission request suspends, so it runs in the lifecycle scope and is cancelled
            // with the activity.
            lifecycleScope.launch {
                createRoomWithPermission()
            }
        }
        // 选择封面
        binding.ivRoomCover.setThrottledClickListener {
            launcher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
        }
        // 选择标签
        binding.viewRoomLabel.setThrottledClickListener { CylaRaCreateCallback(this, 0)(it) }
        binding.tvRoomName.setThrottledClickListener {
            binding.tvRoomName.requestFocus()
        }
        // 编辑房间名称
        binding.ivEdit.setThrottledClickListener {
            binding.tvRoomName.requestFocus()
            // Puts the cursor at the end of the current name.
            binding.tvRoomName.setSelection(binding.tvRoomName.length())
        }
    }

    override fun isFullScreen(): Boolean = true

    override fun onViewReady() {
        // A created room is entered, and the screen closes once the room opens.
        viewModel.createRoomResult.observe(this@CylaRaCreateActivity) {
            CylaRaCreateClickHandler(this, 2)(it)
        }
        viewModel.uploadModel.observe(this@CylaRaCreateActivity) {
            uploadModel = it
        }
    }

    /**
     * Shows the label's name and icon; initData calls it with the default label.
     */
    fun bindRoomLabel(labelInfo: RoomBaseConfig?) {
        binding.labelTV.text = labelInfo?.name
        binding.ivRoomTag.loadCenterCropImage(labelInfo?.icon)
        binding.ivRoomTag.isVisible = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any label dialog still open so it does not outlive the activity.
        labelDialog?.dismiss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        coverUri?.let {
            outState.putParcelable("cover_uri", it)
        }
    }

    /**
     * Opens the screen unless a video or audio call is in progress, in which case it shows a toast
     * and returns.
     */
    object CreateLauncher {
        fun start(context: Context, config: CylaRaConfig?) {
            if (LineCenter.isVideoCall) {
                ToastUtils.show(context.getString(R.string.video_call_in_progress_temporarily_unable_to_use_this_function))
                return
            }
            if (LineCenter.isAudioCall) {
                ToastUtils.show(context.getString(R.string.we_are_currently_in_a_voice_call_and_cannot_use_this_feature_temporarily))
                return
            }
            val intent = Intent().apply {
                setClass(context, CylaRaCreateActivity::class.java)
                putExtra("CylaRaConfig", config)
            }
            context.startActivity(intent)
        }
    }
}
