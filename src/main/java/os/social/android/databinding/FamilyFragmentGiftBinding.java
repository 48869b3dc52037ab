/*
 * Base binding for the family gift fragment layout. It holds the title, balance, tab layout,
 * pager, charge and send views plus the send Group as public final fields. It offers no inflate or
 * bind methods, so instances come from its subclass constructors.
 */
package os.social.android.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FamilyFragmentGiftBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleTv;
    @NonNull
    public final android.widget.TextView balanceTv;
    @NonNull
    public final os.social.tablayout.OSSlidingTabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final android.widget.TextView chargeTv;
    @NonNull
    public final androidx.constraintlayout.widget.Group sendGroup;
    @NonNull
    public final android.widget.TextView sendTv;
    public FamilyFragmentGiftBinding(DataBindingComponent _bindingComponent, android.view.View root_
        , android.widget.TextView titleTv, android.widget.TextView balanceTv, os.social.tablayout.OSSlidingTabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 pager, android.widget.TextView chargeTv, androidx.constraintlayout.widget.Group sendGroup
        , android.widget.TextView sendTv
    ) {
        // Zero local fields are passed, so nothing is observed. The component is cast to Object to
        // reach the ViewDataBinding constructor.
        super((Object) _bindingComponent, root_, 0);
        this.titleTv = titleTv;
        this.balanceTv = balanceTv;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.chargeTv = chargeTv;
        this.sendGroup = sendGroup;
        this.sendTv = sendTv;
    }
}
