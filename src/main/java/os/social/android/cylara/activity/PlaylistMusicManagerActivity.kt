/*
 * Shows and edits the songs of one playlist passed in under KEY_PLAYLIST. Each onResume empties
 * MusicManagerAdapter and reloads the playlist's songs through
 * CylaRaMusicViewModel.loadByPlaylist, with PlaylistMusicHandler receiving the results. The app
 * bar's end text toggles edit mode. Edit mode swaps the import button for the clear button and
 * lets rows be deleted through PlaylistMusicHandler2. Picked audio files come back through the
 * pickMusic launcher.
 */
package os.social.android.cylara.activity

import android.content.Intent
import android.graphics.Typeface
import androidx.activity.result.contract.ActivityResultContracts
import app.cylara.callback.PlaylistMusicHandler
import app.cylara.callback.PlaylistMusicHandler2
import os.social.android.utils.showCommonDialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import os.social.android.R
import os.social.android.cylara.adapter.MusicManagerAdapter
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.cylara.viewmodel.CylaRaMusicViewModel
import os.social.android.common.activity.BaseActivity
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.ActivityPlaylistMusicManagerBinding
import os.social.android.utils.StatusBarUtils
import ui.util2.setThrottledClickListener

class PlaylistMusicManagerActivity : BaseActivity<CylaRaMusicViewModel, ActivityPlaylistMusicManagerBinding>() {

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarUtils.applyStatusBarHeight(binding.statusBar)
        binding.appBar.endTextView?.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
        // Without the extra, an empty PlaylistEntity is used, so the title and loads work on its
        // default values.
        playlist = intent.getParcelableExtra<PlaylistEntity>("KEY_PLAYLIST") ?: PlaylistEntity()

        binding.musicRecycler.adapter = musicAdapter

        binding.appBar.setTitle(playlist.name)

        val emptyView = EmptyListView(activity).apply {
            setEmptyImage(R.drawable.music_player_ic_playlist_empty)
            setEmptyText(R.string.you_havent_upload_any_music)
            // Only this screen's empty text is bold.
            this.binding.emptyText.setTypeface(Typeface.DEFAULT_BOLD)
        }
        musicAdapter.setEmptyView(emptyView)

    }


    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initView() {
        binding.btnImport.setThrottledClickListener {
            if (!isFastClick()) {
                // The picked file is copied into the playlist and added to the list.
                pickMusic.launch(Intent(Intent.ACTION_GET_CONTENT).setType("audio/*"))
            }
        }
        binding.appBar.setOnEndTextClickListener {
            musicAdapter.isEditMode = !musicAdapter.isEditMode
            refreshEditMode()
        }

        // Asks first, then deletes the song and its file.
        musicAdapter.onDeleteClick = { music -> PlaylistMusicHandler2(this, 1)(music) }

        binding.btnClear.setThrottledClickListener {
            if (!isFastClick()) {
                // Clearing asks first. On confirm, every song of this playlist is deleted through
                // the view model, and PlaylistMusicHandler2 receives the outcome.
                showCommonDialog(
                    this,
                    getString(R.string.clear_this_playlist),
                    getString(R.string.are_you_sure_you_want_to_clear_all_music_from_this_playlist),
                    { CylaRaMusicViewModel.deleteAllMusic(playlist, PlaylistMusicHandler2(this, 0)) },
                )
            }
        }
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val pickMusic = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        PlaylistMusicHandler(this, 2)(it)
    }

    /**
     * Replaced in initData by the intent's playlist; the import, clear and reload paths all read
     * it.
     */
    var playlist = PlaylistEntity()
    fun refreshEditMode() {
        updateButtons()
        if (musicAdapter.isEditMode) {
            binding.appBar.setEndViewText(getString(R.string.cancel))
        } else {
            binding.appBar.setEndViewText(getString(R.string.manage))
        }
        musicAdapter.notifyDataSetChanged()
    }

    /**
     * While editing, only the clear button is visible; otherwise only import is. The end text is
     * hidden whenever the list is empty.
     */
    fun updateButtons() {
        if (musicAdapter.data.isEmpty()) {
            binding.appBar.setEndTextVisibility(View.GONE)
        } else {
            binding.appBar.setEndTextVisibility(View.VISIBLE)
        }
        binding.btnClear.visibility = if (musicAdapter.isEditMode) View.VISIBLE else View.GONE
        binding.btnImport.visibility = if (musicAdapter.isEditMode) View.GONE else View.VISIBLE
    }

    val musicAdapter = MusicManagerAdapter()

    override fun onResume() {
        super.onResume()
        // Reloads on every resume; the handler adds the playlist's songs to the emptied list.
        musicAdapter.setList(emptyList())
        CylaRaMusicViewModel.loadByPlaylist(playlist, PlaylistMusicHandler(this, 0))
    }

    override fun getLayoutId():Int{
        return R.layout.activity_playlist_music_manager
    }
}
