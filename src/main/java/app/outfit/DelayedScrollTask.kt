package app.outfit

import os.social.android.setting.fragment.VehicleFragment

/** Scrolls the vehicle list to the active outfit once the list has been applied. */
class DelayedScrollTask(private val position: Int, private val fragment: VehicleFragment) : Runnable {
    override fun run() {
        fragment.dataBindingOrNull?.recyclerView?.scrollToPosition(position)
    }
}
