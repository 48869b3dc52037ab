/*
 * Shows a tips banner with a gradient background and a close button. The init block inflates the
 * layout into this view and binds it before styling it. setData then shows the banner only for
 * non-empty tips text, and starts a timer that hides it again.
 */
package os.social.android.family.view

import app.family4.ViewClickAction
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.util5.DrawableFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.databinding.FamilyViewDetailManageCenterBinding
import os.social.android.family.data.FamilyManageCenterResponse
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils
import ui.util2.hideSafely
import ui.util2.setThrottledClickListener
import ui.util2.setVisibleIf

class FamilyDetailManageCenterEntryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val binding: FamilyViewDetailManageCenterBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.family_view_detail_manage_center, this)
        binding = FamilyViewDetailManageCenterBinding.bind(this)

        val bg = binding.bg
        val startColor = ColorHelper.parseColorOrDefault(0, "#ffe1f2ff")
        val endColor = ColorHelper.parseColorOrDefault(0, "#ffdbc6ff")
        val bgDrawable = DrawableFactory.createGradient(
            startColor,
            DisplayUtils.dpToPx(8f).toFloat(),
            endColor,
            0
        )
        bg.setBackground(bgDrawable)

        binding.closeIv.setThrottledClickListener { ViewClickAction(this, 0)(it) }
    }

    fun setData(lifecycleOwner: LifecycleOwner, data: FamilyManageCenterResponse) {
        // This is true only when the text is non-null and non-empty and showTips is set. For
        // example, text "" with showTips true gives false, so the view is hidden and no timer
        // starts.
        val isShowTips = data.tipsData?.text.let { !it.isNullOrEmpty() } && data.showTips;
        setVisibleIf(isShowTips)
        if (isShowTips) {
            binding.tvContent.setText(data.tipsData?.text)
            // Hide the tips automatically after 15 seconds.
            lifecycleOwner.lifecycleScope.launch {
                delay(15 * 1000)
                // The timer runs in the owner's lifecycleScope, so it is cancelled if that owner
                // is destroyed first. Each call that shows tips starts another timer and none is
                // cancelled here, so an earlier timer can hide tips set by a later call.
                this@FamilyDetailManageCenterEntryView.hideSafely()
            }
        }
    }
}
