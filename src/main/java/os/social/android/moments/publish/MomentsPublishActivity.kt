package os.social.android.moments.publish

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.media.EventFlowHolder
import app.mine.MultiListener
import app.ui.listeners.MultiTargetClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moments.event.MomentsEvent
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.MomentsPublishActivityBinding
import os.social.android.home.fragment.feeds.VideoFeedsPlayManager
import os.social.android.moments.bean.MomentsMediaPublishItemBean
import os.social.android.moments.utils.ImagePickerManager
import os.social.android.moments.utils.ImagePickerViewModel
import os.social.android.utils.StatusBarUtils
import os.social.android.utils.showCommonDialog
import ui.util2.setThrottledClickListener
import java.io.File

/**
 * Publishing a moment: up to 9 photos or one video picked from the device, and text; the media
 * are uploaded first, then the moment is posted and the feeds reload. Opened from the moments
 * tab, one's own moments list and the route oschat://social.app/moment/publish.
 */
class MomentsPublishActivity : BaseActivity<MomentsPublishViewModel, MomentsPublishActivityBinding>() {
    var adapter: MomentsPublishAdapter? = null

    val imagePickerViewModel: ImagePickerViewModel by lazy { ViewModelProvider(this)[ImagePickerViewModel::class.java] }

    override fun getLayoutId(): Int = R.layout.moments_publish_activity

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        ImagePickerManager(this, imagePickerViewModel)
        adapter = MomentsPublishAdapter().also { it.activity = this }
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.setAdapter(adapter)
        // An empty first add puts the select tile at the head.
        adapter?.addMediaItems(ArrayList(), false)
    }

    override fun initView() {
        binding.ivBack.setThrottledClickListener { finish() }
        binding.iconTextPublish.setThrottledClickListener(SendClickListener(this))
        // A picked video replaces what was picked before, so with media there the entry asks first
        // (MultiListener 28 picks the video); otherwise it picks at once (ACTION_ADD_VIDEO).
        binding.ivVideoEntry.setThrottledClickListener {
            if ((adapter?.countMediaItems() ?: 0) > 0) {
                showCommonDialog(this, content = getString(R.string.moments_video_replaces_picked), action = MultiListener(this, 28))
            } else {
                MultiTargetClickListener(this, 13).onClick(it)
            }
        }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        lifecycleScope.launch {
            imagePickerViewModel.imageStateFlow.collect { state ->
                if (state.uris.isNotEmpty()) addPicked(state.uris, MomentsMediaPublishItemBean.ITEM_TYPE_IMAGE)
            }
        }
        lifecycleScope.launch {
            imagePickerViewModel.videoStateFlow.collect { state ->
                state?.uri?.let { addPicked(listOf(it), MomentsMediaPublishItemBean.ITEM_TYPE_VIDEO) }
            }
        }
        lifecycleScope.launch {
            viewModel.publishStateView.collect { published ->
                try { loadingDialog.dismiss() } catch (e: UninitializedPropertyAccessException) {}
                if (published) {
                    EventFlowHolder.emitEvent(MomentsEvent.MomentsPublishEvent().apply { userId = AccountCenter.userId })
                    finish()
                }
            }
        }
        updateSubmitButton()
    }

    /** The picked video's preview stops whenever this page leaves the foreground. */
    override fun onPause() {
        super.onPause()
        VideoFeedsPlayManager.getInstance().stopAll()
    }

    /** A picked video replaces everything picked before; photos are added after those already there. */
    private suspend fun addPicked(uris: List<Uri>, type: Int) {
        val items = withContext(Dispatchers.IO) {
            uris.mapNotNull { uri -> copyToCache(uri)?.let { MomentsMediaPublishItemBean(uri, it, localType = type) } }
                .onEach { if (type == MomentsMediaPublishItemBean.ITEM_TYPE_VIDEO) readVideo(it) }
        }
        adapter?.addMediaItems(ArrayList(items), type == MomentsMediaPublishItemBean.ITEM_TYPE_VIDEO)
        updateSubmitButton()
    }

    /**
     * A video's size and cover, which the post needs (a video without a size is left out of it): the picked video's first
     * frame, as shown, saved beside its copy for the cover's upload and the tile.
     */
    private fun readVideo(item: MomentsMediaPublishItemBean) = runCatching {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(this, item.providerUri)
            val frame = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC) ?: return@runCatching
            val cover = File(cacheDir, "moment_cover_${System.nanoTime()}.jpg")
            cover.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            item.width = frame.width
            item.height = frame.height
            item.videoCoverPath = cover.absolutePath
        } finally {
            retriever.release()
        }
    }

    /** The picked file's bytes in the cache, the path the upload reads. */
    private fun copyToCache(uri: Uri): String? = runCatching {
        val file = File(cacheDir, "moment_${System.nanoTime()}")
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        file.absolutePath
    }.getOrNull()

    fun removeMediaItem(item: MomentsMediaPublishItemBean) {
        val list = adapter?.items?.filter { it !== item && it.localType != MomentsMediaPublishItemBean.ITEM_TYPE_SELECT } ?: return
        adapter?.addMediaItems(ArrayList(list), true)
        updateSubmitButton()
    }

    fun selectMedia() {
        val remaining = 9 - (adapter?.countMediaItems() ?: 0)
        if (remaining > 0) imagePickerViewModel.startPicking(remaining, ImagePickerViewModel.MediaType.IMAGE)
    }

    /** True when there is text or media to publish; the publish button follows it. */
    fun updateSubmitButton(): Boolean {
        val enabled = binding.etInput.text.isNotBlank() || (adapter?.countMediaItems() ?: 0) > 0
        binding.iconTextPublish.alpha = if (enabled) 1f else 0.4f
        return enabled
    }
}
