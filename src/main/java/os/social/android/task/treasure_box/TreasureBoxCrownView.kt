/*
 * Flies a crown Lottie animation from this view to an anchor point on a target view, or places it
 * there without animating. show() accepts a request only while the state is IDE, then plays at
 * once if the target is already laid out, or waits for a CrownLayoutListener on the target's view
 * tree. playCrown picks a grade-clamped asset and hands setup to CrownLottieSetup. Any failure
 * sets the state back to IDE. playCrownAnimation turns the stored target position into
 * translations, and subCleanViewResources detaches the pending layout listener.
 */
package os.social.android.task.treasure_box

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.UiThread
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import app.log.AppLog
import app.treasurebox.CrownLayoutListener
import app.util.CommonUtils
import os.social.android.R
import os.social.android.databinding.LayoutEntryTreasureCrownBinding
import os.social.android.widget.lottie.CylaRaLottieView

class TreasureBoxCrownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVBConstraintLayout<LayoutEntryTreasureCrownBinding>(
    context, attrs, defStyleAttr
) {
    companion object {
        /**
         * Shared by every instance and overwritten by each accepted show() call (0.06 in game
         * mode, 0.12 otherwise), so the most recent call sets the end scale for all crowns.
         */
        var scale = 0.12f

        /**
         * Translation is measured from the lottie view's on-screen center to targetPosition.
         * Example: a 80x80 view at (100,200) starts at (140,240); a target of (400,60) gives
         * offsets (260,-180), and a 300px keyboard makes the Y offset -480.
         */
        fun playCrownAnimation(
            crownView: TreasureBoxCrownView,
            mode: CrownPlayMode,
            binding: LayoutEntryTreasureCrownBinding
        ) {
            val lottieView = binding.lottieView
            val location = IntArray(2)
            lottieView.getLocationOnScreen(location)

            val startX = location[0] + lottieView.width / 2f
            val startY = location[1] + lottieView.height / 2f
            val targetX = crownView.targetPosition[0].toFloat()
            val targetY = crownView.targetPosition[1].toFloat()
            // The IME bottom inset is taken off the Y offset; it falls back to 0 when the context
            // is not a FragmentActivity, the insets are missing, or the lookup throws.
            val keyboardHeight = try {
                (crownView.context as? FragmentActivity)?.let {
                    ViewCompat.getRootWindowInsets(it.window.decorView)
                        ?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: 0
                } ?: 0
            } catch (e: Throwable) {
                0
            }
            val targetXOffset = targetX - startX
            val targetYOffset = targetY - startY - keyboardHeight
            when (mode) {
                // The transform is reset first so a repeated play starts from the full-size crown,
                // and the center pivot makes it shrink and turn about its middle. Completion is
                // left to CrownAnimationListener.
                CrownPlayMode.ANIMATE -> {
                    lottieView.alpha = 1f
                    lottieView.scaleX = 1f
                    lottieView.scaleY = 1f
                    lottieView.rotation = 0f
                    lottieView.pivotX = lottieView.width / 2f
                    lottieView.pivotY = lottieView.height / 2f
                    lottieView.animate()
                        .translationX(targetXOffset)
                        .translationY(targetYOffset)
                        .scaleX(scale)
                        .scaleY(scale)
                        .rotation(51f)
                        .setDuration(280)
                        .setListener(CrownAnimationListener(crownView))
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .start()
                }

                // With no animation and no listener, the end values are applied directly and
                // onCompleted is fired here.
                CrownPlayMode.STATIC -> {
                    lottieView.alpha = 1f
                    lottieView.scaleX = scale
                    lottieView.scaleY = scale
                    lottieView.rotation = 51f
                    lottieView.translationX = targetXOffset
                    lottieView.translationY = targetYOffset
                    lottieView.pivotX = lottieView.width / 2f
                    lottieView.pivotY = lottieView.height / 2f
                    crownView.userBean?.onCompleted?.invoke()
                }
            }
        }
    }

    /**
     * Kept so the listener can later be removed from targetView's observer.
     */
    var layoutListener: CrownLayoutListener? = null
    /**
     * IDE lets show() accept a request; RUNNING makes show() ignore calls until the state is set
     * back.
     */
    enum class State {
        IDE, RUNNING
    }

    enum class CrownPlayMode {
        ANIMATE, STATIC
    }

    var userBean: TreasureTopUserBean? = null
    var targetView: View? = null
    /**
     * Screen coordinates of the crown's destination, written by updateTargetPosition and read by
     * playCrownAnimation; stays (0,0) until first updated.
     */
    private val targetPosition: IntArray by lazy { IntArray(2) }
    var animationOffset: AnimationOffset = AnimationOffset()
    var state: State = State.IDE

    /**
     * Inflates into this view, then requires the lottie child, throwing NullPointerException with
     * the resource name if it is absent.
     */
    override fun createBinding(): LayoutEntryTreasureCrownBinding {
        LayoutInflater.from(context).inflate(R.layout.layout_entry_treasure_crown, this)
        val lottieView =
            ViewBindings.findChildViewById<CylaRaLottieView>(this, R.id.lottieCrownState) ?: throw NullPointerException(
                "Missing required view with ID: ".plus(context.resources.getResourceName(R.id.lottieCrownState))
            )
        return LayoutEntryTreasureCrownBinding(this, lottieView)
    }

    /**
     * Errors during teardown are caught and dropped. The listener is removed only while the
     * observer is alive, and the reference is cleared either way.
     */
    override fun subCleanViewResources() {
        runCatching {
            if (bindingInitialized && binding != null) {
                postWithSafeBinding {
                    clearAnimation()
                }
            }
            layoutListener?.let {
                targetView?.apply {
                    val viewTreeObserver = this.viewTreeObserver
                    if (viewTreeObserver != null && viewTreeObserver.isAlive) {
                        viewTreeObserver.removeOnGlobalLayoutListener(it)
                    }
                }
                layoutListener = null
            }
        }.onFailure {
            val msg = it.message
        }
    }

    fun updateState(newState: State) {
        state = newState
    }

    /**
     * Without a box entry the crown is cleared and the state returns to IDE. A target that is laid
     * out with nonzero width is measured and played now; otherwise play waits for its next global
     * layout. A null view returns the state to IDE.
     */
    @UiThread
    fun show(bean: TreasureTopUserBean, view: View?, align: AnimationOffset) {
        if (state == State.IDE) {
            state = State.RUNNING
            userBean = bean
            scale = if (bean.localIsGameMode) {
                0.06f
            } else {
                0.12f
            }
            targetView = view;
            animationOffset = align
            if (!bean.localIsHaveBoxEntry) {
                postWithSafeBinding {
                    clearAnimation()
                }
                userBean = null
                targetView = null
                updateState(State.IDE)
                return
            }
            targetView?.let { theView ->
                if (theView.isLaidOut && theView.width > 0) {
                    updateTargetPosition(theView)
                    playCrown(bean, theView.isLaidOut)
                } else {
                    CrownLayoutListener(this, theView, bean).also {
                        layoutListener = it
                        theView.viewTreeObserver.addOnGlobalLayoutListener(it)
                    }
                }
            } ?: updateState(State.IDE)
        }
    }

    /**
     * The grade is clamped to 1..LOCAL_MAX_LEVEL, so grade 0 plays LV1 and grade 9 plays LV5, with
     * path lottie/treasure_box/crown/LV5/data.json. A missing asset, a false result from
     * executeOnMainThread, or an exception sets the state to IDE, as does layout being false.
     */
    fun playCrown(bean: TreasureTopUserBean, layout: Boolean) {
        val localIsNeedPlayAnimation = bean.localIsNeedPlayAnimation
        userBean = bean
        if (layout) {
            updateState(State.RUNNING)
            val playLevel = bean.grade.takeIf { it > 0 }?.run {
                if (this > TreasureBoxEntryBean.LOCAL_MAX_LEVEL) TreasureBoxEntryBean.LOCAL_MAX_LEVEL else this
            } ?: 1
            val lottieFile = "${TreasureBoxEntryBean.LUCK_BOX_LOTTIE_FOLDER}/${TreasureBoxEntryBean.CROWN_DIR}/LV${playLevel}/data.json"
            val playMode = if (localIsNeedPlayAnimation) {
                CrownPlayMode.ANIMATE
            } else {
                CrownPlayMode.STATIC
            }
            // The visibility check runs through executeOnMainThread with false as its fallback;
            // unless it reports VISIBLE, visibility is set in a posted block.
            if (!executeOnMainThread(this, false) {
                    it.lottieView.visibility == View.VISIBLE
                }) {
                postWithSafeBinding {
                    lottieView.visibility = View.VISIBLE
                }
            }
            if (lottieFile.isEmpty() || !CommonUtils.assetExists(context, lottieFile)) {
                AppLog.warn("tag_treasure", "crown Invalid lottie file: ".plus(lottieFile))
                updateState(State.IDE)
                return
            }
            runCatching {
                if (!executeOnMainThread(this, false, CrownLottieSetup(lottieFile, this, playMode))) {
                    updateState(State.IDE)
                }
            }.onFailure {
                AppLog.errorWithThrowable("tag_treasure", "crown play animation error", it)
                updateState(State.IDE)
            }
        } else {
            updateState(State.IDE)
        }
    }

    /**
     * Picks a corner or the center of the view's on-screen rectangle, then adds the offsets
     * truncated to Int. Example: a 40x20 view at (50,100) with BOTTOM_RIGHT gives (90,120); an
     * offset of (-5.7,3) moves it to (85,123).
     */
    fun updateTargetPosition(view: View) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        when (animationOffset.alignMode) {
            AnimationOffset.AlignMode.TOP_LEFT -> {
                targetPosition[0] = location[0]
                targetPosition[1] = location[1]
            }

            AnimationOffset.AlignMode.TOP_RIGHT -> {
                targetPosition[0] = location[0] + view.width
                targetPosition[1] = location[1]
            }

            AnimationOffset.AlignMode.BOTTOM_LEFT -> {
                targetPosition[0] = location[0]
                targetPosition[1] = location[1] + view.height
            }

            AnimationOffset.AlignMode.BOTTOM_RIGHT -> {
                targetPosition[0] = location[0] + view.width
                targetPosition[1] = location[1] + view.height
            }

            AnimationOffset.AlignMode.CENTER -> {
                targetPosition[0] = location[0] + view.width / 2
                targetPosition[1] = location[1] + view.height / 2
            }
        }
        targetPosition[0] += animationOffset.offsetX.toInt()
        targetPosition[1] += animationOffset.offsetY.toInt()
    }
}
