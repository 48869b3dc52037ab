package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import os.social.android.cylara.view.CylaRaCustomEventTabPagerView;

/**
 * Pairs a TabLayout with a ViewPager2 under the tab pager root. The binding only holds the
 * references and does not link the two.
 */
public final class CylaRaViewCustomEventTabPagerBinding implements ViewBinding {

    @NonNull
    public final CylaRaCustomEventTabPagerView rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public CylaRaViewCustomEventTabPagerBinding(@NonNull CylaRaCustomEventTabPagerView rootView,
                                                   @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
