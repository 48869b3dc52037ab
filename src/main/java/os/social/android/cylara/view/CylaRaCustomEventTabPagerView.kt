/*
 * Shows custom event tabs as a TabLayout above a ViewPager2, with one
 * CylaRaCustomEventPageFragment for each CylaRaCustomEventTabData. setTabData calls setupPager,
 * which first detaches any previous mediator. It then builds new fragments that carry their tab
 * data in arguments and forward item clicks to onCustomEventItemClickListener. Finally it attaches
 * a new mediator that gives each tab a CylaRaCustomEventTabView labeled with the tab title. Errors
 * at both levels are logged and swallowed, leaving whatever was shown before.
 */
package os.social.android.cylara.view

import app.util.CommonUtils
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.util5.DrawableFactory
import os.social.android.cylara.data.CylaRaCustomEventRoom
import os.social.android.cylara.data.CylaRaCustomEventTabData
import os.social.android.cylara.fragment.CylaRaCustomEventPageFragment
import os.social.android.databinding.CylaRaViewCustomEventTabPagerBinding
import os.social.android.utils.ColorHelper
import os.social.android.utils.DisplayUtils

class CylaRaCustomEventTabPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kept so that a later setTabData can detach the old mediator before a new one is attached to
     * the same TabLayout and pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    var onCustomEventItemClickListener: ((CylaRaCustomEventRoom) -> Any?)? = null
    private val binding: CylaRaViewCustomEventTabPagerBinding =
        CylaRaViewCustomEventTabPagerBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.tabLayout.apply {
            background = DrawableFactory.createSolid(
                DisplayUtils.dpToPx(24f).toFloat(), ColorHelper.parseColorOrDefault(0, "#F0F2F5")
            )
        }
    }

    fun setTabData(
        supportFragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        list: MutableList<CylaRaCustomEventTabData>,
    ) {
        runCatching {
            binding.run {
                setupPager(
                    supportFragmentManager, lifecycle, list, tabLayout, viewPager
                )
            }
        }.onFailure { CommonUtils.logGlobalError("custom event set data error: ", it) }

    }

    private fun setupPager(
        supportFragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        list: MutableList<CylaRaCustomEventTabData>,
        tabLayout: TabLayout,
        viewPager: ViewPager2,
    ) {
        runCatching {
            // Detaching first unhooks the old mediator from the TabLayout and pager before the
            // adapter is replaced.
            tabLayoutMediator?.detach()
            val fragmentAdapter = CustomEventFragmentAdapter(
                supportFragmentManager,
                lifecycle,
                list.map {
                    val args = Bundle().apply {
                        // The tab data is passed as a Parcelable under this key, so each fragment
                        // reads its own tab from its arguments.
                        putParcelable("intent_key_custom_event_tab", it)
                    }
                    val fragment = CylaRaCustomEventPageFragment().apply {
                        arguments = args
                        // The property is read at click time, so a listener assigned after setup
                        // is still reached.
                        callback = { event -> onCustomEventItemClickListener?.invoke(event) }
                    }
                    fragment
                } as ArrayList<Fragment>)
            viewPager.adapter = fragmentAdapter

            // The tab at a given position uses the title at the same position, because the
            // fragments were built from the same list in the same order.
            tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.customView = CylaRaCustomEventTabView(tabLayout.context).apply {
                    text = list[position].title
                }
            }.also {
                it.attach()
            }
        }.onFailure { CommonUtils.logGlobalError("init room tab view pager error: ", it) }
    }

    class CustomEventFragmentAdapter(
        fragmentManager: FragmentManager, lifecycle: Lifecycle, val fragments: ArrayList<Fragment>,
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        /**
         * Fragments are created up front and handed out by position, so the page count always
         * equals the list size.
         */
        override fun createFragment(position: Int): Fragment = fragments[position]
        override fun getItemCount(): Int = fragments.size
    }
}
