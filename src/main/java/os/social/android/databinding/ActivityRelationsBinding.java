/*
 * Declares the relations screen's three bound views as final fields, set once by the constructor
 * from the views the subclass maps.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import os.social.tablayout.OSSlidingTabLayout;

public abstract class ActivityRelationsBinding extends ViewDataBinding {

    @NonNull
    public final View statusBar;
    @NonNull
    public final OSSlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public ActivityRelationsBinding(View _root
        , View statusBar
        , DataBindingComponent _bindingComponent
        , ViewPager2 viewPager
        , OSSlidingTabLayout tabLayout) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
