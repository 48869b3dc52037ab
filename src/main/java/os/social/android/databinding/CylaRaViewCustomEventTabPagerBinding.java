/*
 * Binds the tab layout and pager of the custom event tab pager view. The three-argument inflate
 * builds that custom view and binds to it, while the two-argument one inflates the layout into an
 * existing view. Both paths end in bind, which looks the tab layout and pager up among the root's
 * children.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import os.social.android.cylara.view.CylaRaCustomEventTabPagerView;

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

    @NonNull
    public static CylaRaViewCustomEventTabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = new CylaRaCustomEventTabPagerView(inflater.getContext()); // a merge layout: the view inflates it into itself
        // The new view is added only when a parent is given and attachToParent is true. Otherwise
        // it stays detached; a null parent with true is skipped without error.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CylaRaViewCustomEventTabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    /** Inflates the layout's merged views into [parent], the tab pager view itself. */
    @NonNull
    public static CylaRaViewCustomEventTabPagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent must be a CylaRaCustomEventTabPagerView, since bind casts it.
        inflater.inflate(R.layout.audio_room_view_custom_event_tab_pager, parent);
        return bind(parent);
    }

    /** Finds each view by its id in the layout (the first view is the root when it has no id there). */
    @NonNull
    public static CylaRaViewCustomEventTabPagerBinding bind(@NonNull View rootView) {
        // Each lookup is cast to TabLayout or ViewPager2, so a child of another class with one of
        // these ids throws ClassCastException.
        return new CylaRaViewCustomEventTabPagerBinding((CylaRaCustomEventTabPagerView) rootView,
                (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout),
                (ViewPager2) ViewBindings.findChildViewById(rootView, R.id.viewPager));
    }
}
