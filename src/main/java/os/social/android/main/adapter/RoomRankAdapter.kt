/*
 * Binds room ranking pages for a banner carousel, where each RoomRankInfo becomes one page showing
 * its top three entries as avatar, frame and name. onCreateHolder inflates the page layout.
 * onBindView first resets all three slots, then picks the avatar shape from the page type, sizes
 * and loads each slot from the entry with the matching rank, and attaches a click listener when
 * that entry is visible. Slot sizes go through scaleNumberDp, which shrinks them by the shared
 * scale on narrow screens. A tap on the whole page goes to onItemClick.
 */
package os.social.android.main.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import app.util5.ImageLoader
import os.social.android.R
import os.social.android.databinding.CylaRaRankItemBinding
import os.social.android.request.data.cylara.RoomRankInfo
import os.social.android.utils.DisplayUtils
import com.youth.banner.adapter.BannerAdapter
import app.sessionui.ActionClickListener
import app.sessionui.ListClickListener
import app.sessionui.MultiActionClickListener
import ui.util2.setThrottledClickListener

/**
 * 排名adapter
 */
class RoomRankAdapter :
    BannerAdapter<RoomRankInfo, BaseDataBindingHolder<CylaRaRankItemBinding>>(null) {

    // item点击事件
    var onItemClick: (RoomRankInfo) -> Unit = {}
    /**
     * System resources give the whole device's metrics, not those of any window, and they are read
     * once when the adapter is built.
     */
    private val displayMetrics = Resources.getSystem().displayMetrics
    /**
     * Screen width in dp, rounded to the nearest whole number; for example, 1080 px at density 3.0
     * gives 360 + 0.5 = 360.5, which becomes 360.
     */
    private val dpi = (displayMetrics.widthPixels / displayMetrics.density + 0.5f).toInt()
    /**
     * Screens narrower than 380 dp shrink every slot size by 10%, so a 360 dp screen gets 0.9
     * while a 411 dp screen gets 1.0.
     */
    val scale: Float = if (dpi < 380) 0.9f else 1.0f

    /**
     * The layout is inflated without attaching it to the parent, and the holder is built from its
     * root view.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BaseDataBindingHolder<CylaRaRankItemBinding> {
        val itemBinding = CylaRaRankItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BaseDataBindingHolder(itemBinding.root)
    }

    override fun onBindView(
        holder: BaseDataBindingHolder<CylaRaRankItemBinding>,
        data: RoomRankInfo,
        position: Int,
        size: Int
    ) {
        // If no binding is present, the page is left exactly as inflated.
        val binding = holder.dataBinding
        if (binding != null) {
            // The listener is set on every bind so it captures this page's data and not the data
            // last shown by a reused holder.
            binding.root.setThrottledClickListener {
                onItemClick.invoke(data)
            }
            val type = data.type
            val avatar3 = binding.avatar3Image
            val avatar2 = binding.avatar2Image
            val avatar1 = binding.avatar1Image
            // 类型3使用圆角矩形头像，其他类型使用圆形头像
            if (type == 3) {
                // Shapes are rebuilt on every bind because a reused holder may last have shown a
                // page of another type.
                avatar1.setShapeAppearanceModel(
                    ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, 8f)
                        .build()
                )
                avatar2.setShapeAppearanceModel(
                    ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, 8f)
                        .build()
                )
                avatar3.setShapeAppearanceModel(
                    ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, 8f)
                        .build()
                )
            } else {
                // PILL sets each corner to half the side length, so these avatars come out round.
                avatar1.setShapeAppearanceModel(
                    ShapeAppearanceModel.builder()
                        .setAllCornerSizes(ShapeAppearanceModel.PILL).build()
                )
                avatar2.setShapeAppearanceModel(
                    ShapeAppearanceModel.builder()
                        .setAllCornerSizes(ShapeAppearanceModel.PILL).build()
                )
                avatar3.setShapeAppearanceModel(
                    ShapeAppearanceModel.builder()
                        .setAllCornerSizes(ShapeAppearanceModel.PILL).build()
                )
            }
            // Only entries ranked 1, 2 or 3 change the view. Any other rank is skipped, and a slot
            // with no matching entry is left cleared, with no image and no click listener.
            // Each of the first three's name goes under its avatar; a slot without an entry shows none.
            (1..3).forEach { binding.root.findViewWithTag<TextView>("name$it")?.text = data.list.firstOrNull { m -> m.rank == it }?.nickname }
            // setOnClickListener makes a view clickable, so isClickable is turned off again here.
            // The reset runs before the loop so that entries found below can overwrite it.
            listOf(avatar1, avatar2, avatar3).forEach { it.setOnClickListener(null); it.isClickable = false; it.setImageDrawable(null) }
            // Frames lose their image too, but their layout params are not reset, so a slot with
            // no entry on this page keeps the size from its last bind.
            listOf(binding.avatar1Effect, binding.avatar2Effect, binding.avatar3Effect).forEach { it.setImageDrawable(null) }
            // If two entries share a rank, the later one's images and listener win, while the name
            // line above took the first.
            for (dataItem in data.list) {
                when (dataItem.rank) {
                    1 -> {
                        val avatar1Effect = binding.avatar1Effect
                        val layoutParams =
                            avatar1Effect.layoutParams as ConstraintLayout.LayoutParams
                        val avatarLayoutParams =
                            avatar1.layoutParams as ConstraintLayout.LayoutParams
                        // Type 3 uses a smaller avatar inside a wider, flatter frame. At scale
                        // 0.9, rank 1 gets a 43.2 dp avatar in a 103.5 by 70.2 dp frame, pushed
                        // 28.8 dp from the top.
                        if (data.type == 3) {
                            avatarLayoutParams.height = 48.scaleNumberDp()
                            avatarLayoutParams.width = 48.scaleNumberDp()
                            layoutParams.height = 78.scaleNumberDp()
                            layoutParams.width = 115.scaleNumberDp()
                            avatarLayoutParams.topMargin = 32.scaleNumberDp()
                        } else {
                            // Other types use a 56 dp avatar inside a 70 dp square frame, 30 dp
                            // from the top; at scale 1.0 these values pass through unchanged.
                            avatarLayoutParams.height = 56.scaleNumberDp()
                            avatarLayoutParams.width = 56.scaleNumberDp()
                            avatarLayoutParams.topMargin = 30.scaleNumberDp()
                            layoutParams.height = 70.scaleNumberDp()
                            layoutParams.width = 70.scaleNumberDp()
                        }
                        // The params objects are edited in place and then assigned back, because
                        // the assignment is what asks the view for a new layout pass.
                        avatar1.layoutParams = avatarLayoutParams
                        avatar1Effect.layoutParams = layoutParams
                        // The avatar loads with center crop, and the rank default avatar drawable
                        // is handed to the loader along with the URL.
                        ImageLoader.loadCenterCrop(
                            avatar1,
                            dataItem.avatar,
                            R.drawable.audio_room_ic_rank_avatar_default
                        )
                        ImageLoader.loadImage(avatar1Effect, dataItem.avatarFrame)

                        // An entry that is not visible still shows its avatar and frame, but its
                        // avatar stays unclickable from the reset above.
                        if (dataItem.isVisible) {
                            // Rank 1 uses ActionClickListener, rank 2 MultiActionClickListener and
                            // rank 3 ListClickListener; each gets 0, the entry and the page
                            // binding.
                            avatar1.setOnClickListener(ActionClickListener(0, dataItem, binding))
                        }
                    }
                    2 -> {
                        val avatar2Effect = binding.avatar2Effect
                        val layoutParams =
                            avatar2Effect.layoutParams as ConstraintLayout.LayoutParams
                        val avatarLayoutParams =
                            avatar2.layoutParams as ConstraintLayout.LayoutParams
                        // Ranks 2 and 3 share sizes. Type 3 gives a 36 dp avatar in an 82 by 52 dp
                        // frame. Other types give a 48 dp avatar in a 60 dp square. Both keep a
                        // zero top margin, so at scale 0.9 a 48 becomes 43.2 dp.
                        if (data.type == 3) {
                            avatarLayoutParams.height = 36.scaleNumberDp()
                            avatarLayoutParams.width = 36.scaleNumberDp()
                            layoutParams.height = 52.scaleNumberDp()
                            layoutParams.width = 82.scaleNumberDp()
                            avatarLayoutParams.topMargin = 0.scaleNumberDp()
                        } else {
                            avatarLayoutParams.height = 48.scaleNumberDp()
                            avatarLayoutParams.width = 48.scaleNumberDp()
                            avatarLayoutParams.topMargin = 0.scaleNumberDp()
                            layoutParams.height = 60.scaleNumberDp()
                            layoutParams.width = 60.scaleNumberDp()
                        }
                        avatar2.layoutParams = avatarLayoutParams
                        avatar2Effect.layoutParams = layoutParams
                        ImageLoader.loadCenterCrop(
                            avatar2,
                            dataItem.avatar,
                            R.drawable.audio_room_ic_rank_avatar_default
                        )
                        ImageLoader.loadImage(avatar2Effect, dataItem.avatarFrame)
                        if (dataItem.isVisible) {
                            avatar2.setOnClickListener(MultiActionClickListener(0, dataItem, binding))
                        }
                    }
                    3 -> {
                        // This branch mirrors rank 2 exactly but drives the third avatar and frame
                        // views.
                        val avatar3Effect = binding.avatar3Effect
                        val layoutParams =
                            avatar3Effect.layoutParams as ConstraintLayout.LayoutParams
                        val avatarLayoutParams =
                            avatar3.layoutParams as ConstraintLayout.LayoutParams
                        if (data.type == 3) {
                            avatarLayoutParams.height = 36.scaleNumberDp()
                            avatarLayoutParams.width = 36.scaleNumberDp()
                            layoutParams.height = 52.scaleNumberDp()
                            layoutParams.width = 82.scaleNumberDp()
                            avatarLayoutParams.topMargin = 0.scaleNumberDp()
                        } else {
                            avatarLayoutParams.height = 48.scaleNumberDp()
                            avatarLayoutParams.width = 48.scaleNumberDp()
                            layoutParams.height = 60.scaleNumberDp()
                            layoutParams.width = 60.scaleNumberDp()
                            avatarLayoutParams.topMargin = 0.scaleNumberDp()
                        }
                        avatar3.layoutParams = avatarLayoutParams
                        avatar3Effect.layoutParams = layoutParams
                        ImageLoader.loadCenterCrop(
                            avatar3,
                            dataItem.avatar,
                            R.drawable.audio_room_ic_rank_avatar_default
                        )
                        ImageLoader.loadImage(avatar3Effect, dataItem.avatarFrame)
                        if (dataItem.isVisible) {
                            avatar3.setOnClickListener(ListClickListener(0, dataItem, binding))
                        }
                    }
                }
            }
        }
    }

    /**
     * 根据屏幕分辨率适配尺寸
     */
    fun Int.scaleNumberDp(): Int {
        // Scaling happens in dp before the conversion to pixels; for example, 70 at scale 0.9
        // becomes dpToPx(63.0f).
        return DisplayUtils.dpToPx(this * scale)
    }

}
