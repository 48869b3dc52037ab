/*
 * Shows game entries in a list whose rows are data-binding holders over the audio_room_item_game
 * layout. onCreateDefViewHolder inflates the row. onCreateViewHolder takes the base-created holder
 * and gives its tag view a gradient background. convert then fills the icon, name, tag image and
 * top avatar of each bound CylaRaGameInfo.
 */
package os.social.android.cylara.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util5.DrawableFactory
import app.util5.ImageLoader
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.databinding.CylaRaItemGameBinding
import os.social.android.request.data.cylara.CylaRaGameInfo
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import ui.util2.setVisibleIf

class CylaRaGameAdapter : CommonAdapterHelper<Any, BaseViewHolder>(R.layout.audio_room_item_game, null) {
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): BaseDataBindingHolder<CylaRaItemGameBinding> {
    // This unchecked cast holds only while onCreateDefViewHolder keeps returning a data-binding
    // holder.
    val holder = super.onCreateViewHolder(parent, viewType) as BaseDataBindingHolder<CylaRaItemGameBinding>
    val color = ColorHelper.parseColorOrDefault(Color.TRANSPARENT, "#8C000000")
    // The gradient is set once for each created holder, so convert does not repeat it on every
    // rebind.
    holder.dataBinding?.tagIv?.background =
      DrawableFactory.createGradient(
        Color.TRANSPARENT,
        DisplayUtils.dpToPx(12f).toFloat(),
        color,
        270,
      )
    return holder
  }

  // The base class creates a data-binding holder, which the override above then styles.
  override fun onCreateDefViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): BaseViewHolder = BaseDataBindingHolder<CylaRaItemGameBinding>(LayoutInflater.from(parent.context).inflate(R.layout.audio_room_item_game, parent, false))

  override fun convert(
    holder: BaseViewHolder,
    helperItem: Any,
  ) {
    // Every item must be an CylaRaGameInfo; any other type throws ClassCastException.
    val item = holder as BaseDataBindingHolder<CylaRaItemGameBinding>
    val model = helperItem as CylaRaGameInfo
    // If the holder has no binding, the row is left as it was.
    item.dataBinding?.let { binding ->
      val bgImg = model.icon
      val defaultBg = null
      ImageLoader.loadImageWithFallback(binding.avatarIv, bgImg, defaultBg)
      binding.tvName.text = model.name
      ImageLoader.loadImage(binding.ivGame, model.leftTopTag)
      ImageLoader.loadImage(binding.bgMask, model.topOneAvatar)
      // The mask image is loaded either way, but the avatar background shows only when a top
      // avatar string is present.
      binding.avatarBgIv.setVisibleIf(model.topOneAvatar.isNotEmpty())
    }
  }
}
