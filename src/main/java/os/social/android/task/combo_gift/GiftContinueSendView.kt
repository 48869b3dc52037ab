/*
 * Combo gift-sending view built on BaseVBConstraintLayout with a generated binding. At
 * construction it reads sizes for the background, combo label, number and progress ring from XML
 * attributes, with dp defaults. Layout binding is posted once the view is attached. reset() posts
 * a ContinueViewUpdater with 0. Cleanup cancels the running animator and then posts a
 * ContinueViewUpdater with 1. progress is marked @AnyThread and reads the binding's progressBar
 * through executeOnMainThread.
 */
package os.social.android.task.combo_gift

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import app.combo.ComboNumber
import gift.combo.ComboAnimator
import gift.combo.ContinueProgressListener
import gift.combo.ContinueViewUpdater
import gift.combo.LayoutBinder
import app.logging2.AppLog
import os.social.android.R
import os.social.android.databinding.LayoutGiftContinueViewBinding
import os.social.android.task.treasure_box.BaseVBConstraintLayout
import os.social.android.utils.DisplayUtils

open class GiftContinueSendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseVBConstraintLayout<LayoutGiftContinueViewBinding>(context, attrs, defStyleAttr) {
    /**
     * 宽度 90dp、高度 90dp
     */
    val bgSize: Size
    /**
     * 宽度 73dp、高度 23dp
     */
    val comboSize: Size
    /**
     * 宽度 wrap_content、高度 22dp
     */
    val numberSize: Size
    /**
     * 宽度 60dp、高度 60dp
     */
    val progressSize: Size
    /**
     * 外圈半径 27dp
     */
    val progressOutsideRadius: Int
    /**
     * 数字信息
     */
    val numberInfo: ComboNumber
    /**
     * 连击次数
     */
    var time: Int = 1

    var animHolder: ComboAnimator? = null

    companion object {
        const val STATE_IDLE = 0
    }

    var listener: ContinueProgressListener? = null

    /**
     * cancel runs before the listeners are removed, and the animator reference is cleared
     * afterwards, so a second cleanup finds nothing to cancel. Any Throwable is logged, not
     * rethrown.
     */
    override fun subCleanViewResources() {
        try {
            animHolder?.apply {
                animator?.cancel()
                animator?.removeAllListeners()
                animator = null
            }
            postWithSafeBinding(ContinueViewUpdater(this, 1))
        } catch (e: Throwable) {
            AppLog.e("gift continue release error ", e)
        }
    }

    val progress: Int
        @AnyThread
        get() = executeOnMainThread(this, 0) {
            it.progressBar.getProgress()
        }

    init {
        // Attributes are resolved through the theme with the caller's defStyleAttr. Each missing
        // dimension falls back to a dp value converted by DisplayUtils.dpToPx.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.GiftContinueSendView, defStyleAttr, 0)
        bgSize = Size(
            typedArray.getDimension(R.styleable.GiftContinueSendView_bg_width, DisplayUtils.dpToPx(90f).toFloat()).toInt(),
            typedArray.getDimension(R.styleable.GiftContinueSendView_bg_height, DisplayUtils.dpToPx(90f).toFloat()).toInt(),
        )
        comboSize = Size(
            typedArray.getDimension(R.styleable.GiftContinueSendView_combo_width, DisplayUtils.dpToPx(73f).toFloat()).toInt(),
            typedArray.getDimension(R.styleable.GiftContinueSendView_combo_height, DisplayUtils.dpToPx(23f).toFloat()).toInt(),
        )
        // The width default is WRAP_CONTENT, which is -2. It passes through getDimension and toInt
        // unchanged, so numberSize.width is -2 unless the attribute is set.
        numberSize = Size(
            typedArray.getDimension(R.styleable.GiftContinueSendView_number_width, ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()).toInt(),
            typedArray.getDimension(R.styleable.GiftContinueSendView_number_height, DisplayUtils.dpToPx(22f).toFloat()).toInt(),
        )
        progressSize = Size(
            typedArray.getDimension(R.styleable.GiftContinueSendView_pb_width, DisplayUtils.dpToPx(60f).toFloat()).toInt(),
            typedArray.getDimension(R.styleable.GiftContinueSendView_pb_height, DisplayUtils.dpToPx(60f).toFloat()).toInt(),
        )
        progressOutsideRadius = typedArray.getDimension(R.styleable.GiftContinueSendView_pb_outside_radius, DisplayUtils.dpToPx(27f).toFloat()).toInt()
        // This depends on numberSize, so it must come after that assignment. It starts the count
        // at 1.
        numberInfo = ComboNumber(1, numberSize.width, numberSize.height)
        // The array is recycled only after every dimension has been read from it.
        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Binding is posted on attach rather than done during construction, and it goes through
        // postWithSafeBinding like the other updates.
        postWithSafeBinding(LayoutBinder(this, 0))
    }
    override fun createBinding() =
        LayoutGiftContinueViewBinding.inflate(LayoutInflater.from(context), this, true)

    @MainThread
    fun reset() {
        // This is marked @MainThread and only posts the update, so the reset happens on a later
        // pass.
        postWithSafeBinding(ContinueViewUpdater(this, 0))
    }
}
