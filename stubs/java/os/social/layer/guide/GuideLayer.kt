// Stands in for the maker's layer library (os.social.layer, an AnyLayer-like overlay library): a guide over an
// activity. It dims the window except for holes over its items' target views and places each item's view next to
// its target, as the item's alignment says.
package os.social.layer.guide

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import os.social.layer.core.FrameLayer
import os.social.layer.core.Layer

open class GuideLayer(context: Context) : FrameLayer(context) {
    class Align {
        enum class Horizontal { ALIGN_LEFT, CENTER, ALIGN_RIGHT }
        enum class Vertical { ABOVE, CENTER, BELOW }
    }

    /** One pointer of the guide: the view it points at and the view (layout) shown beside it. */
    class GuideItem {
        var target: View? = null
        var layoutId = 0
        var guideView: View? = null
        var cornerRadius = 0
        var paddingLeft = 0
        var paddingTop = 0
        var paddingRight = 0
        var paddingBottom = 0
        var offsetX = 0
        var offsetY = 0
        var horizontalAlign = Align.Horizontal.CENTER
        var verticalAlign = Align.Vertical.BELOW
        val clickListeners = SparseArray<Layer.Listener>()
    }

    class GuideConfig : Config() {
        val items = ArrayList<GuideItem>()
        var backgroundColor = 0
    }

    class ViewHolder(decorView: FrameLayout) : FrameLayer.ViewHolder(decorView) {
        lateinit var holeView: HoleView
        var contentWrapper: FrameLayout? = null
        fun requireContentWrapper() = checkNotNull(contentWrapper) { "Must be called after the show method" }
        fun getBackgroundView(): View = holeView
    }

    private val viewHolder = ViewHolder(activity.window.decorView as FrameLayout)
    override val config = GuideConfig()

    /** Keeps the guide placed while the window draws. */
    var guidePreDrawListener: GuidePreDrawListener? = null

    override fun getViewHolder() = viewHolder

    fun getGuideConfig() = config

    override fun getLevel() = 1000

    override fun applyDecorInsets(insets: Rect) {
        viewHolder.contentWrapper?.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    override fun onLayoutChanged() {
        super.onLayoutChanged()
        updateLocation()
    }

    /** Cuts the holes over the targets and puts each item's view beside its target. */
    fun updateLocation() {
        val wrapper = viewHolder.contentWrapper ?: return
        val origin = IntArray(2).also { viewHolder.holeView.getLocationInWindow(it) }
        val holes = ArrayList<Pair<RectF, Float>>()
        for (item in config.items) {
            val target = item.target ?: continue
            val at = IntArray(2).also { target.getLocationInWindow(it) }
            val hole = RectF(
                (at[0] - origin[0] - item.paddingLeft).toFloat(), (at[1] - origin[1] - item.paddingTop).toFloat(),
                (at[0] - origin[0] + target.width + item.paddingRight).toFloat(), (at[1] - origin[1] + target.height + item.paddingBottom).toFloat()
            )
            holes.add(hole to item.cornerRadius.toFloat())
            val view = item.guideView ?: continue
            val left = hole.left - wrapper.paddingLeft
            val top = hole.top - wrapper.paddingTop
            view.x = item.offsetX + when (item.horizontalAlign) {
                Align.Horizontal.ALIGN_LEFT -> left
                Align.Horizontal.CENTER -> left + (hole.width() - view.width) / 2
                Align.Horizontal.ALIGN_RIGHT -> left + hole.width() - view.width
            }
            view.y = item.offsetY + when (item.verticalAlign) {
                Align.Vertical.ABOVE -> top - view.height
                Align.Vertical.CENTER -> top + (hole.height() - view.height) / 2
                Align.Vertical.BELOW -> top + hole.height()
            }
        }
        viewHolder.holeView.setHoles(holes)
    }

    override fun dismiss() {
        guidePreDrawListener?.let { l -> getViewTreeObserver().takeIf { it.isAlive }?.removeOnPreDrawListener(l) }
        super.dismiss()
    }
}

/** Places a guide again before each draw, so it follows its targets as they move. */
class GuidePreDrawListener(private val layer: GuideLayer) : android.view.ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        layer.updateLocation()
        return true
    }
}

/** A click on a guide item's view, handed to the item's listener with the guide. */
class GuideClickListener(private val listener: Layer.Listener, private val layer: Layer) : View.OnClickListener {
    override fun onClick(v: View) = listener.onClick(layer, v)
}
