/*
 * Declares the outfit-setting screen binding, which holds the status bar, a sliding tab strip and
 * a ViewPager2 as final non-null references set once by the constructor, with no observed data
 * fields.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import os.social.tablayout.OSSlidingTabLayout;

public abstract class ActivitySettingOutfitBinding extends ViewDataBinding {

    @NonNull
    public final View statusBar;
    @NonNull
    public final OSSlidingTabLayout stlOutfit;
    @NonNull
    public final ViewPager2 vpOutfit;

    /**
     * Unlike the other bindings here, the root comes first and the binding component third.
     * Subclasses must pass root, status bar, component, pager and tab layout in that order.
     */
    public ActivitySettingOutfitBinding(View root_, View statusBar, DataBindingComponent bindingComponent, ViewPager2 vpOutfit,
                                           OSSlidingTabLayout stlOutfit) {
        super((Object) bindingComponent, root_, 0);
        this.statusBar = statusBar;
        this.stlOutfit = stlOutfit;
        this.vpOutfit = vpOutfit;
    }
}
