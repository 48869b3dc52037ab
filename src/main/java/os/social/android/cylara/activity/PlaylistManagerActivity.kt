/*
 * Lists the user's playlists in PlayListManagerAdapter and reloads them on every onResume through
 * viewModel.getPlayList. The app bar's end text toggles the adapter's edit mode and is hidden
 * while there are no playlists. Creating and item actions go to PlaylistActionHandler and
 * PlaylistDialogHandler.
 */
package os.social.android.cylara.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import os.social.android.R
import os.social.android.cylara.adapter.PlayListManagerAdapter
import os.social.android.cylara.viewmodel.CylaRaPlayListViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.ActivityPlaylistManagerBinding
import os.social.android.utils.StatusBarUtils
import app.cylara.callback.PlaylistActionHandler
import app.cylara.callback.PlaylistDialogHandler
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.cylara.view.CreatePlayListDialog
import ui.util2.setThrottledClickListener

/**
 * Lists the user's playlists. Create asks for a name; rename and delete are offered
 * through items in edit mode.
 */
class PlaylistManagerActivity : BaseActivity<CylaRaPlayListViewModel, ActivityPlaylistManagerBinding>() {

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        // The end text is right-aligned and vertically centred within its view.
        binding.appBar.endTextView?.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        binding.playlistRecycler.adapter = adapter


        val emptyView = EmptyListView(activity).apply {
            setEmptyImage(R.drawable.music_player_ic_playlist_empty)
            setEmptyText(R.string.there_nothing_here)
        }
        // The adapter shows this view whenever its list is empty.
        adapter.setEmptyView(emptyView)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView() {
        binding.btnCreate.setThrottledClickListener {
            if (!isFastClick()) {
                // The name entered creates the playlist; a taken name is refused with a toast.
                CreatePlayListDialog.show(this, PlaylistEntity(), PlaylistActionHandler(this, 1))
            }
        }
        binding.appBar.setOnEndTextClickListener {
            // Edit mode is only flipped on the adapter; refreshEditMode then updates the bar and
            // the rows.
            adapter.isEditMode = !adapter.isEditMode
            refreshEditMode()
        }

        // Delete asks first, edit renames in the create dialog, a row tap opens the playlist's music.
        adapter.onItemClick = { item, which -> PlaylistDialogHandler(this, 1)(item, which) }
    }

    /**
     * Visibility is set first, then the label (Cancel while editing, Manage otherwise), then the
     * rows are redrawn so they show or hide their edit controls.
     */
    fun refreshEditMode() {
        updateEndText()
        if (adapter.isEditMode) {
            binding.appBar.setEndViewText(getString(R.string.cancel))
        } else {
            binding.appBar.setEndViewText(getString(R.string.manage))
        }
        adapter.notifyDataSetChanged()
    }

    fun updateEndText() {
        if (adapter.data.isEmpty()) {
            binding.appBar.setEndTextVisibility(View.GONE)
        } else {
            binding.appBar.setEndTextVisibility(View.VISIBLE)
        }
    }

    val adapter = PlayListManagerAdapter()

    override fun onResume() {
        super.onResume()
        // Reloading on each resume brings in playlists created, renamed or deleted on other
        // screens. The end text's visibility is rechecked against the new list.
        viewModel.getPlayList {
            adapter.setList(it)
            updateEndText()
        }
    }
    override fun getLayoutId():Int{
        return R.layout.activity_playlist_manager
    }
}
