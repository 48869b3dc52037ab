/*
 * Holds the three views of the session tab screen, with no data-bound variable: the guide tips,
 * the quick-reply tab strip and a ViewPager2. The constructor stores them as passed and registers
 * no observable fields with ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import os.social.android.home.view.GuideTipsView;
import os.social.android.quick_reply.tab.QuickReplyTabView;

public abstract class FragmentTabSessionBinding extends ViewDataBinding {

    @NonNull
    public final GuideTipsView guideTipsView;

    @NonNull
    public final QuickReplyTabView tabView;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentTabSessionBinding(DataBindingComponent _bindingComponent, View _root,
            GuideTipsView guideTipsView, QuickReplyTabView tabView, ViewPager2 viewPager) {
        super((Object) _bindingComponent, _root, 0);
        this.guideTipsView = guideTipsView;
        this.tabView = tabView;
        this.viewPager = viewPager;
    }

}
