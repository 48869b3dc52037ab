/*
 * Inflates its own binding into itself during construction and hands throttled clicks on the
 * open-location text to a LocationClickListener, which asks for location permission.
 */
package os.social.android.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import os.social.android.databinding.HomeViewLocationEmptyBinding
import ui.util2.setThrottledClickListener

class HomeLocationEmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : ConstraintLayout(context,attrs, defStyleAttr) {

    companion object{
        const val DEFAULT_VALUE = 0
    }
    /**
     * Set by the host; the click listener calls it only after permission is granted, and a null
     * value just skips the callback.
     */
    var onPermissionGranted: (() -> Unit)? = null


    init {
        //首次加载时inflate布局
        val binding =  HomeViewLocationEmptyBinding.inflate(LayoutInflater.from(context),this)
        setUp(binding)
    }

    private fun setUp(binding: HomeViewLocationEmptyBinding) {
        binding.locationOpenTv.setThrottledClickListener(LocationClickListener(context, this))
    }
}
