/*
 * Fades the home entrance list as the app bar collapses and hides it when fully collapsed.
 */
package app.mine

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import os.social.android.databinding.FragmentHomeBinding

class ToolbarOffsetListener(val binding: FragmentHomeBinding) :
    AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
        // i runs from 0 down to -totalScrollRange, so f runs from 1 to 0. For example, -150 of 300
        // gives 0.5.
        val f: Float = 1 - (-i) / layout.totalScrollRange.toFloat()
        with(binding) {
            entranceRv.alpha = f
            entranceRv.visibility = if (f == 0f) View.INVISIBLE else View.VISIBLE
        }
    }
}
