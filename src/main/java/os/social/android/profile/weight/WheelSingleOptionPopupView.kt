/*
 * Callers configure title, options and default with the setters before showWheelPopup, since
 * onCreate reads them when the popup builds its content. contentView wraps the single WheelView in
 * a BaseWheelLayout and is added into the container layout. Confirm reads the wheel's current
 * position and item at that moment.
 */
package os.social.android.profile.weight

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.databinding.DialogBottomWheelContainerBinding
import os.social.android.widget.wheelpicker.view.BaseWheelLayout
import os.social.android.widget.wheelpicker.view.WheelView
import ui.util2.setThrottledClickListener

/**
 * Bottom popup with one option wheel. Confirm hands the option under the wheel's centre to the
 * picked listener and closes; cancel only closes.
 */
class WheelSingleOptionPopupView(context: Context) : BottomPopupView(context) {

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface OnOptionPickedListener {
        fun onOptionPicked(position: Int, item: Any?)
    }

    /**
     * The one wheel, both shown inside contentView and read on confirm.
     */
    private val wheelView = WheelView(context)

    /** The wheel row; callers style it (gravity, wheel style) before showing. */
    val contentView: BaseWheelLayout = object : BaseWheelLayout(context) {
        init {
            addView(wheelView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }

        // BaseWheelLayout applies its styling to the views listed here, only this wheel.
        override fun wheelViews() = listOf(wheelView)
    }

    @StringRes
    private var titleRes = 0
    private var data: List<Any> = emptyList()
    private var listener: OnOptionPickedListener? = null

    /** The option selected when the wheel opens; matched against the data by equality. */
    var defaultValue: Any? = null
        private set

    override fun getImplLayoutId(): Int = R.layout.dialog_bottom_wheel_container

    fun setTitleRes(@StringRes res: Int) {
        titleRes = res
    }

    fun setDefaultValue(value: Any?) {
        defaultValue = value
    }

    fun setData(data: List<Any>) {
        this.data = data
    }

    fun setOnOptionPickedListener(listener: OnOptionPickedListener) {
        this.listener = listener
    }

    fun showWheelPopup() {
        show()
    }

    override fun onCreate() {
        // Throws if popupImplView was not inflated from a data-binding layout.
        val binding = DataBindingUtil.bind<DialogBottomWheelContainerBinding>(popupImplView)!!
        // 0 means no title was set, so the layout's own title text stays.
        if (titleRes != 0) {
            binding.tvTitle.setText(titleRes)
        }
        binding.wheelContainer.addView(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // indexOf gives -1 for a null or absent default; coercing makes it 0, so options [a, b]
        // with default c open on a.
        wheelView.setData(data, data.indexOf(defaultValue).coerceAtLeast(0))
        binding.tvCancel.setThrottledClickListener { dismiss() }
        binding.tvConfirm.setThrottledClickListener {
            // With no listener set, confirm only closes.
            listener?.onOptionPicked(wheelView.currentPosition, wheelView.currentItem)
            dismiss()
        }
    }
}
