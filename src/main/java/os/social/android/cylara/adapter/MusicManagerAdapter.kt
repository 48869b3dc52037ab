/*
 * Lists saved music by name, with a delete icon shown only while isEditMode is true. Because
 * isEditMode is read only when a row binds, changing it needs a rebind to take effect.
 */
package os.social.android.cylara.adapter

import androidx.core.view.isVisible
import ui.util2.setThrottledClickListener
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.cylara.db.MusicEntity
import os.social.android.databinding.ManagerMusicItemBinding

class MusicManagerAdapter :
    CommonAdapterHelper<MusicEntity, BaseDataBindingHolder<ManagerMusicItemBinding>>(R.layout.manager_music_item) {
    var isEditMode = false
    var onDeleteClick: (MusicEntity) -> Unit = {}

    override fun convert(holder: BaseDataBindingHolder<ManagerMusicItemBinding>, item: MusicEntity) {
        val music = item

        holder.dataBinding?.let {
            val binding = it
            binding.musicTitle.text = music.name
            binding.ivDelete.isVisible = isEditMode

            // Set in both modes; a hidden icon cannot receive the tap.
            binding.ivDelete.setThrottledClickListener {
                onDeleteClick(music)
            }
        }
    }
}
