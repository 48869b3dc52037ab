/*
 * Bottom popup that lists games in a four-column grid and shows a horizontal strip of ranked user
 * avatars, all read from gameList, which has to be assigned before the popup is shown. onCreate()
 * first reports an exposure event, then fills the game grid, wires the two rank entries and builds
 * the avatar strip. Tapping a game compares the room's contribution with the requirement in
 * gameList and either closes this dialog and opens CylaRaGameDetailDialog through its Launcher, or
 * opens CylaRaGameInvalidPopupView on top with the same gameList.
 */
package os.social.android.cylara.view

import android.content.res.ColorStateList
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder

import actions.CallbackDispatcher
import app.nordara.CallbackAdapter
import app.util5.ImageLoader
import app.stats.StatsReporter
import ui.util2.setThrottledClickListener

import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.cylara.adapter.CylaRaGameAdapter
import os.social.android.databinding.DialogCylaRaGameCenterBinding
import os.social.android.request.data.cylara.CylaRaGameList
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.DisplayUtils

class CylaRaGameCenterDialog : BottomPopupView {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Bound from popupImplView on first use; the first access happens in onCreate().
     */
    val binding by lazy {
        DialogCylaRaGameCenterBinding.bind(popupImplView)
    }

    constructor(context: Context) : super(context)

    /**
     * Must be assigned before the popup shows, because onCreate() reads it immediately.
     */
    lateinit var gameList: CylaRaGameList

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_audio_room_game_center
    }

    override fun onCreate() {
        // Runs each time onCreate() does, with the room id from CylaRaCenter and the current
        // user's id.
        StatsReporter.reportEvent(
            "play_method_list",
            mapOf(
                Pair("room_id", CylaRaCenter.roomInfo.profile.roomId),
                Pair("exposure_id", AccountCenter.userId)
            )
        )

        binding.rvGame.let {
            it.layoutManager = GridLayoutManager(it.context, 4)
            val gameAdapter = CylaRaGameAdapter()
            gameAdapter.setList(gameList.list)
            // The position indexes gameList.list directly, which lines up with the adapter because
            // that same list was handed to setList() above. For example, with contribute 80 and
            // contributeRequired 100 the invalid popup opens, while 100 against 100 opens the
            // detail.
            gameAdapter.setOnItemClickListener { _, _, position ->
                val gameInfo = gameList.list[position]

                // With the room's contribution at the requirement, this dialog closes and the
                // game's detail opens; short of it, the invalid popup opens over this dialog,
                // sharing the same gameList.
                if (gameList.contribute >= gameList.contributeRequired) {
                    dismiss()
                    CylaRaGameDetailDialog.Launcher.show(context, gameInfo)
                } else {
                    CylaRaGameInvalidPopupView(context).apply {
                        this.gameList = this@CylaRaGameCenterDialog.gameList
                    }.show()
                }
            }
            it.adapter = gameAdapter

            // With no games, the grid is hidden and groupEmpty is shown; groupEmpty is looked up
            // by id, so a layout without it leaves only the grid hidden.
            if (gameList.list.isEmpty()) {
                popupImplView.findViewById<View>(R.id.groupEmpty)?.visibility = View.VISIBLE
                it.visibility = View.GONE
            }
            // Requests another layout pass after the adapter and visibility changes above have
            // been applied.
            it.post {
                it.requestLayout()
            }
        }

        // Both rank entries hand the tap to a callback object built around this dialog, invoking
        // it with null.
        binding.userRankClickView.setThrottledClickListener {
            CallbackAdapter(this, 0)(null)
        }
        binding.roomRankContainer.setThrottledClickListener {
            CallbackDispatcher(this, 26)(null)
        }
        binding.userRankRv.let { rv ->
            rv.layoutManager = LinearLayoutManager(rv.context, RecyclerView.HORIZONTAL, false)
            rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    // A negative right offset makes each avatar overlap the next by 10dp, so with
                    // 24dp avatars each one starts 14dp after the previous one.
                    outRect.right = DisplayUtils.dpToPx(-10f)
                }
            })

            // Layout id 0 is unused because onCreateDefViewHolder() builds the item view in code.
            val rankAdapter = object : CommonAdapterHelper<UserInfo, BaseViewHolder>(0, null) {
                // The cast always succeeds here, because onCreateDefViewHolder() makes every item
                // view a ShapeableImageView.
                override fun convert(holder: BaseViewHolder, item: UserInfo) {
                    (holder.itemView as? ImageView)?.let { iv ->
                        ImageLoader.loadImageWithFallback(iv, item.avatar, null)
                    }
                }

                override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                    // Each avatar is a 24dp circle: the corner radius is half of 24dp, and the 1dp
                    // padding keeps the picture inside the 1dp opaque white stroke.
                    val imageView = ShapeableImageView(parent.context).apply {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        layoutParams = FrameLayout.LayoutParams(DisplayUtils.dpToPx(24f), DisplayUtils.dpToPx(24f))
                        clipToOutline = true
                        setPadding(
                            DisplayUtils.dpToPx(1f), DisplayUtils.dpToPx(1f),
                            DisplayUtils.dpToPx(1f), DisplayUtils.dpToPx(1f)
                        )
                        shapeAppearanceModel = ShapeAppearanceModel.builder()
                            .setAllCorners(CornerFamily.ROUNDED, DisplayUtils.dpToPx(24f) / 2f).build()
                        strokeColor = ColorStateList.valueOf(0xFFFFFFFF.toInt())
                        strokeWidth = DisplayUtils.dpToPx(1f).toFloat()
                    }
                    return BaseViewHolder(imageView)
                }
            }
            // Fills the strip from gameList.userRankAvatars; each entry's avatar is loaded by
            // convert().
            rankAdapter.setList(gameList.userRankAvatars)
            rv.adapter = rankAdapter
        }
    }

}
