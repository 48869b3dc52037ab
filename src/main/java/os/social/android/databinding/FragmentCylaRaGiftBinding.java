/*
 * Base binding for the CylaRa gift board. It keeps nineteen final view references and one bindable
 * adapter field. The subclass builds every view from its slot array and passes them by position.
 * Because the constructor's parameter order differs from the field order, the subclass's super
 * call must follow the parameter list exactly. The adapter reaches the list only through the
 * subclass's setMicUserAdapter and executeBindings pair.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import os.social.android.cylara.fragment.CylaRaGiftBoardMicUserAdapter;
import os.social.android.task.combo_gift.GiftContinueSendView;
import os.social.tablayout.OSSlidingTabLayout;

/**
 * Holds the gift board views plus the bindable mic user adapter, which the subclass applies to
 * toRV during a rebind.
 */
public abstract class FragmentCylaRaGiftBinding extends ViewDataBinding {
    @NonNull
    public final ImageView allMicIV;
    @NonNull
    public final TextView balanceTV;
    @NonNull
    public final ImageView bannerIV;
    @NonNull
    public final TextView bannerTV;
    @NonNull
    public final ConstraintLayout bannerCL;
    @NonNull
    public final TextView chargeTV;
    @NonNull
    public final GiftContinueSendView continueSendView;
    @NonNull
    public final OSSlidingTabLayout giftKnapsackSTL;
    @NonNull
    public final ViewPager2 giftKnapsackVP;
    @NonNull
    public final ConstraintLayout giftLayout;
    @NonNull
    public final Group sendGroup;
    @NonNull
    public final TextView sendTV;
    @NonNull
    public final ImageView toAvatarIV;
    @NonNull
    public final TextView numberTV;
    @NonNull
    public final ConstraintLayout toCL;
    @NonNull
    public final TextView toNicknameTV;
    @NonNull
    public final ImageView toMicIV;
    @NonNull
    public final TextView toEmptyTV;
    @NonNull
    public final RecyclerView toRV;

    /**
     * Assigning this field directly sets no dirty bit and schedules no rebind. setMicUserAdapter
     * does both.
     */
    @Bindable
    public CylaRaGiftBoardMicUserAdapter micUserAdapter;

    /**
     * The parameters do not follow field declaration order. For example, bannerCL comes before
     * bannerIV, and numberTV sits between giftKnapsackVP and giftLayout. Callers pass by position,
     * so any reorder here must be mirrored in the subclass's super call.
     */
    public FragmentCylaRaGiftBinding(
            DataBindingComponent component,
            View view,
            ImageView allMicIV,
            TextView balanceTV,
            ConstraintLayout bannerCL,
            ImageView bannerIV,
            TextView bannerTV,
            TextView chargeTV,
            GiftContinueSendView continueSendView,
            OSSlidingTabLayout giftKnapsackSTL,
            ViewPager2 giftKnapsackVP,
            TextView numberTV,
            ConstraintLayout giftLayout,
            Group sendGroup,
            TextView sendTV,
            ImageView toAvatarIV,
            ConstraintLayout toCL,
            TextView toEmptyTV,
            ImageView toMicIV,
            TextView toNicknameTV,
            RecyclerView toRV) {
        // A local field count of 0 means no observable fields are tracked.
        super((Object) component, view, 0);
        this.allMicIV = allMicIV;
        this.balanceTV = balanceTV;
        this.bannerCL = bannerCL;
        this.bannerIV = bannerIV;
        this.bannerTV = bannerTV;
        this.chargeTV = chargeTV;
        this.continueSendView = continueSendView;
        this.giftKnapsackSTL = giftKnapsackSTL;
        this.giftKnapsackVP = giftKnapsackVP;
        // The assignments run in a different order from the parameters, but each final field is
        // set exactly once, as the compiler requires.
        this.toEmptyTV = toEmptyTV;
        this.giftLayout = giftLayout;
        this.sendGroup = sendGroup;
        this.sendTV = sendTV;
        this.toAvatarIV = toAvatarIV;
        this.toCL = toCL;
        this.toNicknameTV = toNicknameTV;
        this.toMicIV = toMicIV;
        this.numberTV = numberTV;
        this.toRV = toRV;
    }

    /**
     * In FragmentCylaRaGiftBindingImpl this stores the adapter and schedules a rebind. The list
     * only receives it in executeBindings.
     */
    public abstract void setMicUserAdapter(
        @Nullable CylaRaGiftBoardMicUserAdapter adapter);
}
