package os.social.android.main.fragment

import os.social.android.home.view.GuideTipsView

class HomeGuideTipsCallback(val homeFragment: HomeFragment) : (GuideTipsView.Data) -> Unit {

    // The guide asks for the location permission the way the home tab does.
    override fun invoke(data: GuideTipsView.Data) {
        homeFragment.routerToLocationSetting()
    }
}
