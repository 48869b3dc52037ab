/*
 * Lists playlists with their name and song count. Edit mode swaps the arrow for edit and delete
 * icons. Every action goes through onItemClick with an action code. isEditMode is read only when a
 * row binds, so toggling it needs a rebind before the icons change.
 */
package os.social.android.cylara.adapter

import androidx.core.view.isVisible
import ui.util2.setThrottledClickListener
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.databinding.ManagerPlaylistItemBinding
import os.social.android.utils.ResourceUtils

class PlayListManagerAdapter :
    CommonAdapterHelper<PlaylistEntity, BaseDataBindingHolder<ManagerPlaylistItemBinding>>(R.layout.manager_playlist_item) {
    var isEditMode = false
    /**
     * Action codes: 0 for delete, 1 for edit, 2 for a row tap.
     */
    var onItemClick: (PlaylistEntity, Int) -> Unit = { _, _ -> }

    override fun convert(holder: BaseDataBindingHolder<ManagerPlaylistItemBinding>, item: PlaylistEntity) {
        val playlist = item

        holder.dataBinding?.let {
            val binding = it
            binding.playlistName.text = playlist.name
            // For a playlist with itemCount 5 this reads "5 " followed by the localized songs
            // string.
            binding.songCount.text = "${playlist.itemCount} ${ResourceUtils.getString2(R.string.songs)}"
            binding.ivDelete.isVisible = isEditMode
            binding.ivEdit.isVisible = isEditMode
            // The arrow and the two edit icons are never visible at the same time.
            binding.ivArrow.isVisible = !isEditMode

            binding.ivEdit.setThrottledClickListener {
                onItemClick(playlist, 1)
            }

            binding.ivDelete.setThrottledClickListener {
                onItemClick(playlist, 0)
            }

            // A row tap still reports action 2 in edit mode.
            binding.root.setThrottledClickListener {
                onItemClick(playlist, 2)
            }
        }
    }
}
