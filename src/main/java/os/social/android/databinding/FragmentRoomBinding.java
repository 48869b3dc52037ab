/*
 * Holds five views of the room screen layout for its subclass, each stored in a final field by the
 * constructor.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentRoomBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView createIv;
    @NonNull
    public final AppCompatTextView titleTv;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final View topBgView;
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentRoomBinding(DataBindingComponent __bindingComponent, View __root,
                               AppCompatTextView titleTv, AppCompatImageView createIv, View topBgView,
                               TabLayout tabLayout, ViewPager2 viewPager) {
        // The 0 is the count of observable fields, so the subclass's onFieldChange has nothing to
        // handle and only invalidateAll schedules passes.
        super((Object) __bindingComponent, __root, 0);
        this.titleTv = titleTv;
        this.createIv = createIv;
        this.topBgView = topBgView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
