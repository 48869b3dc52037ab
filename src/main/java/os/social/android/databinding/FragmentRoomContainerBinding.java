/*
 * Holds the tab layout and ViewPager2 of the room container layout, both set once by the
 * constructor, with no observable fields registered with ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentRoomContainerBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentRoomContainerBinding(DataBindingComponent __bindingComponent, View __root,
                                        TabLayout tabLayout, ViewPager2 viewPager) {
        super((Object) __bindingComponent, __root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
