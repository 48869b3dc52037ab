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
import os.social.android.utils.ToastUtils
import ui.util2.setThrottledClickListener

/**
 * Lists the user's playlists. Create and import both ask for a name; rename and delete are offered
 * through items in edit mode.
 */
class PlaylistManagerActivity : BaseActivity<CylaRaPlayListViewModel, ActivityPlaylistManagerBinding>() {

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        binding.appBar.endTextView?.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        binding.playlistRecycler.adapter = adapter


        val emptyView = EmptyListView(activity).apply {
            setEmptyImage(R.drawable.music_player_ic_playlist_empty)
            setEmptyText(R.string.there_nothing_here)
        }
        // Shown by the adapter whenever its list is empty.
        adapter.setEmptyView(emptyView)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView() {
        binding.btnCreate.setThrottledClickListener {
            if (!isFastClick()) {
                PlaylistActionDialog(this)
                    .setActionHandler {
                        when (it) {
                            PlaylistActionDialog.ACTION_CREATE -> {
                                CreatePlaylistDialog(this)
                                    .setPlaylistHandler { name ->
                                        viewModel.insert(name) { e -> ToastUtils.show(e) }
                                    }.show()
                            }
                            PlaylistActionDialog.ACTION_IMPORT -> {
                                CreatePlaylistDialog(this)
                                    .setPlaylistHandler { name ->
                                        viewModel.importPlaylist(name) { e -> ToastUtils.show(e) }
                                    }.show()
                            }
                        }
                    }.show()
            }
        }
        binding.appBar.setOnEndTextClickListener {
            // Toggles edit mode. refreshEditMode swaps the end text between Cancel and Manage.
            adapter.isEditMode = !adapter.isEditMode
            refreshEditMode()
        }

        adapter.onItemClick = { item ->
            when(item.action) {
                PlaylistActionDialog.ACTION_RENAME -> {
                    CreatePlaylistDialog(this)
                        .setName(item.playlist.name)
                        .setPlaylistHandler { name ->
                            viewModel.renamePlaylist(item.playlist, name)
                            // Redraws the current rows right away. In this class the list is only
                            // fetched again in onResume.
                            adapter.notifyDataSetChanged()
                        }.show()
                }
                PlaylistActionDialog.ACTION_DELETE -> {
                    ConfirmDialog(this)
                        .setTitle(R.string.delete_this_playlist)
                        .setMessage(getString(R.string.would_you_like_to_delete_drop_here))
                        .setConfirmHandler { v ->
                            viewModel.remove(item.playlist)
                        }.show()
                }
            }
        }
    }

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
        // Manage is hidden when there are no playlists, since there is nothing to edit.
        if (adapter.data.isEmpty()) {
            binding.appBar.setEndTextVisibility(View.GONE)
        } else {
            binding.appBar.setEndTextVisibility(View.VISIBLE)
        }
    }

    val adapter = PlayListManagerAdapter()

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so playlists and music changed in other screens show up on
        // return.
        viewModel.loadPlaylists {
            adapter.setList(it)
            updateEndText()
        }
    }
    override fun getLayoutId():Int{
        return R.layout.activity_playlist_manager
    }
}
