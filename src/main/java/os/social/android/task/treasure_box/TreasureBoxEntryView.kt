/*
 * Custom view for the treasure box entry that renders a TreasureBoxEntryBean. It hides itself for
 * a missing or invalid bean; otherwise it shows the title, the progress and either a Lottie or a
 * static icon. When the bean asks for a pop, a sequential animator pops the box icon and then
 * shows the entry. State stays Animating meanwhile, so setData only stores newer beans and the
 * animation end renders the latest one. View work goes through postWithSafeBinding, and the
 * animator is rebuilt on every attach and dropped on cleanup.
 */
package os.social.android.task.treasure_box

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.cylara.callback.ActivityHolder
import app.log.AppLog
import os.social.android.R
import os.social.android.databinding.LayoutEntryTreasureBoxBinding
import app.treasurebox.AnimConfig
import app.treasurebox.LottieSetupAction
import app.treasurebox.TreasureBoxAnimator
import app.treasurebox.TreasureBoxBindingAction

/**
 * 宝箱图标入口
 */
class TreasureBoxEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseVBConstraintLayout<LayoutEntryTreasureBoxBinding>(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The latest bean passed to setData. It is kept while the view hides or animates and is
     * rendered again on attach.
     */
    var bean: TreasureBoxEntryBean? = null

    var animationHolder: TreasureBoxAnimator? = null

    /**
     * Animating blocks re-rendering from setData and refreshState. The end of waveReq's animation
     * sets Completed, and clearWithoutData sets Initial.
     */
    internal var state: TreasureBoxState = TreasureBoxState.Initial

    private fun getCurrentStateName() = state::class.java.simpleName

    val taskQueue = AnimConfig()

    var boxController: ActivityHolder? = null

    override fun createBinding(): LayoutEntryTreasureBoxBinding {
        inflate(context, R.layout.layout_entry_treasure_box, this)

        return LayoutEntryTreasureBoxBinding.bind(this)
    }

    override fun subCleanViewResources() {
        try {
            if (bindingInitialized && binding != null) {
                postWithSafeBinding {
                    clearWithoutData()
                }
                animationHolder?.apply {
                    // cancel runs before removeAllListeners, so the end listener added in waveReq
                    // still runs on cancel.
                    currentSet?.cancel()
                    currentSet?.removeAllListeners()
                    currentSet = null
                }
                animationHolder = null
            } else {
                AppLog.warn("tag_treasure", "release ignore todo check")
            }
        } catch (e: Throwable) {
            AppLog.warn("tag_treasure", "entry release state error ${e.message}")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-attaching restores the kept bean and builds a fresh animator, since cleanup set
        // animationHolder to null.
        postWithSafeBinding {
            refreshState()
        }
        postWithSafeBinding {
            resetBoxIcon()
        }
    }

    fun setData(beanData: TreasureBoxEntryBean?) {
        bean = beanData
        val validBean = beanData ?: kotlin.run {
            postWithSafeBinding {
                invisibleView()
            }
            postWithSafeBinding {
                clearWithoutData()
            }
            return
        }
        // Only valid == 1 is shown. Any other value hides the entry as a null bean does, but the
        // bean stays stored.
        if (validBean.valid != 1) {
            postWithSafeBinding {
                invisibleView()
            }
            postWithSafeBinding {
                clearWithoutData()
            }
            return
        }
        // While a pop plays, the new bean is only stored. The animation end reads bean again, so
        // the latest one is shown.
        if (state != TreasureBoxState.Animating) {
            if (validBean.localIsNeedPlayPop) {
                bean?.let {
                    postWithSafeBinding {
                        waveReq()
                    }
                }
            } else {
                bean?.let { entryBean ->
                    postWithSafeBinding {
                        updateData(entryBean)
                    }
                }
            }
        }
    }

    /** Hides the entry and stops its animation; the bean is kept. */
    private fun LayoutEntryTreasureBoxBinding.clearWithoutData() {
        lottieView.cancelAnimation()
        lottieView.visibility = View.GONE
        thirdImage.visibility = View.GONE
        state = TreasureBoxState.Initial
    }

    private fun LayoutEntryTreasureBoxBinding.invisibleView() {
        rootLayout.visibility = View.INVISIBLE
    }

    /** Shows the last bean again after the view was re-attached. */
    private fun LayoutEntryTreasureBoxBinding.refreshState() {
        val entryBean = bean
        if (entryBean != null && entryBean.valid == 1 && state != TreasureBoxState.Animating) {
            updateData(entryBean)
        }
    }

    /** The animator of the box icon, over the entry and its pop-up icon. */
    private fun LayoutEntryTreasureBoxBinding.resetBoxIcon() {
        animationHolder = TreasureBoxAnimator(rootLayout, thirdImage, taskQueue)
    }

    /** Pops the entry in: the box icon pops up, then the entry scales in with the bean's data. */
    private fun LayoutEntryTreasureBoxBinding.waveReq() {
        // Without an animator the pop is skipped and the bean is rendered directly; with no bean
        // nothing happens.
        val holder = animationHolder ?: return updateData(bean ?: return)
        state = TreasureBoxState.Animating
        // Clearing the flag first means a later setData with the same bean object renders without
        // popping again.
        bean?.localIsNeedPlayPop = false
        thirdImage.setImageResource(bean?.getStaticResId() ?: R.drawable.task_treasure_box_ic_common_v1)
        thirdImage.visibility = View.VISIBLE
        // The pop and show animators run back to back. Holding the set in currentSet lets cleanup
        // cancel it.
        holder.currentSet = android.animation.AnimatorSet().apply {
            playSequentially(holder.buildPopAnimator(), holder.buildShowAnimator())
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    thirdImage.visibility = View.GONE
                    state = TreasureBoxState.Completed
                    bean?.takeIf { it.valid == 1 }?.let { updateData(it) }
                }
            })
            start()
        }
    }

    /** Title, progress, background, click and the level icon (or the ready-to-open animation) of the bean. */
    private fun LayoutEntryTreasureBoxBinding.updateData(entryBean: TreasureBoxEntryBean) {
        rootLayout.visibility = View.VISIBLE
        rootLayout.alpha = 1f
        secondText.text = entryBean.getTitle()
        // With max set to 100, getProgress is read on a 0 to 100 scale: a value of 45 fills 45% of
        // the bar.
        progressBar.max = 100
        progressBar.progress = entryBean.getProgress()
        TreasureBoxBindingAction(this@TreasureBoxEntryView, 1).invoke(this)
        TreasureBoxBindingAction(this@TreasureBoxEntryView, 0).invoke(this)
        val lottie = entryBean.getEntryLottiePath()
        // Setup errors count as not playing, so a failing or empty Lottie path falls back to the
        // bean's static icon.
        val playing = lottie.isNotEmpty() && runCatching { LottieSetupAction(lottie, this@TreasureBoxEntryView).invoke(this) == true }.getOrDefault(false)
        if (!playing) {
            lottieView.visibility = View.GONE
            secondImage.visibility = View.VISIBLE
            secondImage.setImageResource(entryBean.getStaticResId())
        }
    }
}
