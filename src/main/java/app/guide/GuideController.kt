/*
 * Shows a timed guide overlay that highlights one view, and tells from MMKV flags and the room
 * role whether a guide applies. showGuide fills a new GuideLayer with two items, the caller's
 * layout with a close control and a fixed image, then attaches it by hand: root and level-1000
 * layouts under the decor view, the hole-and-content container, each item's inflated view and its
 * clicks. One Runnable closes the guide; it is posted for 5000 ms and cancelled by the close
 * control or a hole tap. guideLayer is null again after any close, so the next call can show.
 */
package app.guide

import android.app.Activity
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.mmkv.MMKV
import os.social.android.R
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.DisplayUtils
import os.social.layer.core.FrameLayer
import os.social.layer.core.Layer
import os.social.layer.core.RootLayouts
import os.social.layer.core.widget.LayerContainer
import os.social.layer.guide.GuideClickListener
import os.social.layer.guide.GuideLayer
import os.social.layer.guide.GuidePreDrawListener
import os.social.layer.guide.HoleView
import ui.util.ViewLayoutUtil

/**
 * store is only read, for the global ignore flag and the per-guide keys; nothing here writes to
 * it.
 */
class GuideController(val store: MMKV) {

    /**
     * Bound to the main looper so the timeout dismissal runs on the UI thread that owns the
     * overlay views.
     */
    val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Current layer, or null after any close path; showGuide checks its attach state so a second
     * guide is not stacked.
     */
    var guideLayer: GuideLayer? = null

    /**
     * Timeout from the previous showGuide call; it reads the guideLayer field when it runs, so it
     * must be removed before a new layer replaces it, or the old timer would close the new guide.
     */
    private var pendingDismiss: Runnable? = null

    /**
     * Returns true when ROOM_GUIDE_IGNORE is set or the role is anything but 1; only for role 1
     * with the flag unset does the stored boolean under key decide, false when missing. E.g. flag
     * unset, role 1, key never written gives false; role 2 gives true whatever is stored.
     */
    fun shouldShowGuide(key: String): Boolean {
        val complete: Boolean = store.getBoolean("ROOM_GUIDE_IGNORE", false)
        return if (complete) {
            true
        } else {
            if (CylaRaCenter.roomInfo.role == 1) {
                store.getBoolean(key, false)
            } else {
                true
            }
        }
    }

    /**
     * Must run on the main thread, since it adds views to the decor view and posts to a
     * main-looper handler. resId is the layout shown below contentView, dismissId the view inside
     * it that closes the guide, and halign its horizontal placement.
     */
    fun showGuide(contentView: View,
                  resId: Int,
                  dismissId: Int,
                  halign: GuideLayer.Align.Horizontal) {
        // If the current manager's view is already attached, the call returns so a second guide
        // is not stacked on top. Otherwise a fresh manager is created and any earlier timeout is
        // cancelled.
        if (guideLayer?.viewManager?.isAttached() == true) {
            return
        }
        pendingDismiss?.let { handler.removeCallbacks(it) }
        guideLayer = GuideLayer(contentView.context)

        // Closes the guide; posted below as a timeout and cancelled when the guide is closed by hand
        val dismiss = Runnable {
            guideLayer?.dismiss()
            guideLayer = null
        }
        // First item: the caller's layout placed below contentView, with a 40dp corner radius and
        // 6dp padding on every side.
        guideLayer?.let { manager ->
            val item: GuideLayer.GuideItem = GuideLayer.GuideItem()

            item.target = contentView
            item.layoutId = resId
            item.cornerRadius = DisplayUtils.dpToPx(40f)
            item.paddingLeft = DisplayUtils.dpToPx(6f)
            item.paddingTop = DisplayUtils.dpToPx(6f)
            item.paddingBottom = DisplayUtils.dpToPx(6f)
            item.paddingRight = DisplayUtils.dpToPx(6f)
            item.horizontalAlign = halign
            item.verticalAlign = GuideLayer.Align.Vertical.BELOW
            // Close control: dismisses the layer, clears guideLayer and removes the timeout so the
            // pending Runnable cannot fire later.
            item.clickListeners.put(dismissId, object : Layer.Listener {
                override fun onClick(layer: Layer, view: View) {
                    layer.dismiss()
                    this@GuideController.guideLayer = null
                    handler.removeCallbacks(dismiss)
                }
            })
            manager.getGuideConfig().items.add(item)
        }
        // Second item: a fixed image left-aligned and vertically centred on the target, shifted
        // 30dp on both axes; it has no click listeners.
        guideLayer?.let { manager ->
            val imageItem: GuideLayer.GuideItem = GuideLayer.GuideItem()

            imageItem.target = contentView
            imageItem.layoutId = R.layout.audio_room_guide_image
            imageItem.horizontalAlign = GuideLayer.Align.Horizontal.ALIGN_LEFT
            imageItem.offsetX = DisplayUtils.dpToPx(30f)
            imageItem.offsetY = DisplayUtils.dpToPx(30f)
            imageItem.verticalAlign = GuideLayer.Align.Vertical.CENTER

            manager.getGuideConfig().items.add(imageItem)
        }
        // Dim colour outside the hole; it must be set before the attach steps below, which read it
        // when painting the hole view.
        guideLayer?.let { manager ->
            manager.getGuideConfig().backgroundColor = manager.activity.resources.getColor(R.color.Black_60)
        }

        // Attaches the layer's views by hand; each step reuses a view already in place and only
        // builds what is missing.
        val layer: GuideLayer? = this.guideLayer
        if (layer != null) {
            val viewManager = layer.viewManager
            if (!viewManager.isAttached()) {
                val holder = layer.holder
                val activity: Activity = layer.activity
                // Parent resolution runs only when the holder has no parent yet: root layout
                // first, then the level layout inside it.
                if (holder.parent == null) {
                    var rootLayout: FrameLayer.LayerRootLayout? = layer.findRootLayout()
                    // Not found in the window: reuse the view holder's cached root layout,
                    // detached from any old parent so it can be added again.
                    if (rootLayout == null) {
                        rootLayout = layer.getViewHolder().rootLayout
                        if (rootLayout != null) {
                            (rootLayout.parent as? ViewGroup)?.removeView(rootLayout)
                        }
                    }
                    // Nothing to reuse: create a full-size root layout, cache it on the view
                    // holder and hook it to the activity's attach state.
                    if (rootLayout == null) {
                        rootLayout = FrameLayer.LayerRootLayout(layer.getViewHolder().decorView.context)
                        rootLayout.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        layer.getViewHolder().rootLayout = rootLayout
                        rootLayout.addOnAttachStateChangeListener(RootLayouts.AttachListener(activity, rootLayout))
                    }
                    // Keeps the root a direct child of this decor view, moving it if it sits under
                    // another parent.
                    if (rootLayout.parent == null) {
                        layer.getViewHolder().decorView.addView(rootLayout)
                    } else if (rootLayout.parent !== layer.getViewHolder().decorView) {
                        (rootLayout.parent as ViewGroup).removeView(rootLayout)
                        layer.getViewHolder().decorView.addView(rootLayout)
                    }
                    rootLayout.listeners.add(layer.rootListener)

                    // The guide layer lives on level 1000
                    var levelLayout: FrameLayer.LayerLevelLayout? = layer.findLevelLayout(rootLayout)
                    // A cached level layout is reused only if its level is 1000; any other level
                    // is dropped from the cache and a new one is built below.
                    if (levelLayout == null) {
                        levelLayout = layer.getViewHolder().levelLayout
                        if (levelLayout != null) {
                            val level = levelLayout.level
                            layer.getLevel()
                            if (level == 1000) {
                                if (levelLayout.parent != null) {
                                    (levelLayout.parent as ViewGroup).removeView(levelLayout)
                                }
                            } else {
                                layer.getViewHolder().levelLayout = null
                                levelLayout = null
                            }
                        }
                    }
                    if (levelLayout == null) {
                        val context = layer.getViewHolder().decorView.context
                        layer.getLevel()
                        levelLayout = FrameLayer.LayerLevelLayout(context, 1000)
                        levelLayout.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        layer.getViewHolder().levelLayout = levelLayout
                    }
                    // Same placement rule as the root: the level layout must be a direct child of
                    // rootLayout.
                    if (levelLayout.parent == null) {
                        rootLayout.addView(levelLayout)
                    } else if (levelLayout.parent !== rootLayout) {
                        (levelLayout.parent as ViewGroup).removeView(levelLayout)
                        rootLayout.addView(levelLayout)
                    }
                    holder.parent = levelLayout
                }
                // Builds the content once: a container that keeps focus inside, with the full-size
                // HoleView first and the content wrapper above it, both cached on the view holder
                // for the steps below.
                if (holder.getChildOrNull() == null) {
                    LayoutInflater.from(activity)
                    holder.requireParent()
                    val container = LayerContainer(activity)
                    container.setForceFocusInside(true)
                    container.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    val holeView = HoleView(activity)
                    holeView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    layer.getViewHolder().holeView = holeView
                    container.addView(holeView)
                    val contentWrapper = FrameLayout(activity)
                    contentWrapper.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    layer.getViewHolder().contentWrapper = contentWrapper
                    container.addView(contentWrapper)
                    holder.child = container
                }
                if (holder.requireChild().layoutParams == null) {
                    holder.requireChild().layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
                viewManager.parent = holder.requireParent()
                viewManager.child = holder.requireChild()
                // A child still held by another parent is detached first, since addView below
                // would throw for a view that already has a parent.
                val childParent = viewManager.child.parent as ViewGroup?
                if (childParent != null && childParent !== viewManager.parent) {
                    childParent.removeView(viewManager.child)
                }
                // Key handling follows config.handleKeyEvent, and without it any earlier key
                // listener is removed; if the child is not attached yet, registration waits for
                // the addView step.
                val keyListener = if (layer.config.handleKeyEvent) layer.keyListener else null
                viewManager.keyListener = keyListener
                if (keyListener != null) {
                    if (viewManager.isAttached()) {
                        viewManager.registerKeyListener()
                    }
                } else {
                    viewManager.unregisterKeyListener()
                }
                if (!layer.initialized) {
                    layer.initialized = true
                }
                // Adds the container to the level layout and registers the key listener, if any,
                // once the view is attached.
                if (!viewManager.isAttached()) {
                    viewManager.parent.addView(viewManager.child)
                    if (viewManager.keyListener != null) {
                        viewManager.registerKeyListener()
                    }
                }
                (layer as Layer).getViewHolder().requireChild().setTag(R.id.tag_layer, layer)
                // Layout and pre-draw listeners are added only while the observer is alive,
                // because a dead ViewTreeObserver rejects new listeners.
                if (layer.getViewTreeObserver().isAlive) {
                    layer.getViewTreeObserver().addOnGlobalLayoutListener(layer.globalLayoutListener)
                    layer.getViewTreeObserver().addOnPreDrawListener(layer.preDrawListener)
                }
                // Insets are computed into the layer's own Rect and then applied to its views.
                val decorInsets: Rect = layer.decorInsets
                layer.computeDecorInsets(decorInsets)
                layer.applyDecorInsets(decorInsets)
                layer.getViewHolder().getBackgroundView().isClickable = true
                // The hole view comes from the container step above; without it nothing can be
                // painted, so this fails at once.
                val holeView: HoleView = layer.getViewHolder().holeView
                    ?: throw NullPointerException("Must be called after the show method")
                holeView.setOuterColor(layer.getGuideConfig().backgroundColor)
                // Each item's view is inflated once, using the content wrapper only for layout
                // params, then added to it with its own FrameLayout params or wrap-content
                // defaults.
                for (guideItem in layer.getGuideConfig().items) {
                    if (guideItem.guideView == null && guideItem.layoutId > 0) {
                        guideItem.guideView = LayoutInflater.from(activity)
                            .inflate(guideItem.layoutId, layer.getViewHolder().requireContentWrapper(), false)
                    }
                    val inflated: View? = guideItem.guideView
                    if (inflated != null) {
                        var layoutParams = inflated.layoutParams as FrameLayout.LayoutParams?
                        if (layoutParams == null) {
                            layoutParams = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                        layer.getViewHolder().requireContentWrapper().addView(guideItem.guideView, layoutParams)
                    }
                    // Items with no view, such as a layoutId of 0 and no preset view, get no click
                    // wiring.
                    if (guideItem.guideView == null) {
                        continue
                    }
                    // Falls back to the whole guide view when the id is not found in it
                    for (index in 0 until guideItem.clickListeners.size()) {
                        // clickListeners is walked by position: keyAt gives the view id and
                        // valueAt the listener, which is wrapped with the layer it acts on.
                        val viewId = guideItem.clickListeners.keyAt(index)
                        val listener = guideItem.clickListeners.valueAt(index)
                        val clickView: View = guideItem.guideView!!.findViewById(viewId) ?: guideItem.guideView!!
                        clickView.setOnClickListener(GuideClickListener(listener, layer))
                    }
                }
                // Item positions are updated only after the background view has had a layout pass,
                // so sizes read there are measured values.
                ViewLayoutUtil.runWhenLaidOut(layer.getViewHolder().getBackgroundView()) {
                    layer.updateLocation()
                }
                layer.getViewHolder().requireChild().visibility = View.VISIBLE
                // Created once per layer and reused, then registered each time the layer is
                // attached.
                if (layer.guidePreDrawListener == null) {
                    layer.guidePreDrawListener = GuidePreDrawListener(layer)
                }
                layer.getViewTreeObserver().addOnPreDrawListener(layer.guidePreDrawListener)
            }
        }

        // A tap in the hole closes the guide, then forwards a click to contentView so the
        // highlighted control still acts on the tap.
        this.guideLayer?.getViewHolder()?.let { holder ->
            holder.holeView.setHoleClickListener {
                handler.removeCallbacks(dismiss)
                dismiss.run()
                contentView.performClick()
            }
        }
        // Stored so the next showGuide can cancel it; 5000 ms after this call the guide closes
        // unless a close path removed the callback first.
        pendingDismiss = dismiss
        handler.postDelayed(dismiss, 5000)
    }

}
