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
 * micUserList during a rebind.
 */
public abstract class FragmentCylaRaGiftBinding extends ViewDataBinding {
    @NonNull
    public final ImageView allMicImage;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final TextView bannerText;
    @NonNull
    public final ConstraintLayout bannerLayout;
    @NonNull
    public final TextView chargeText;
    @NonNull
    public final GiftContinueSendView continueSendView;
    @NonNull
    public final OSSlidingTabLayout knapsackTabs;
    @NonNull
    public final ViewPager2 knapsackPager;
    @NonNull
    public final ConstraintLayout giftLayout;
    @NonNull
    public final Group sendGroup;
    @NonNull
    public final TextView toNicknameText;
    @NonNull
    public final ImageView numberImage;
    @NonNull
    public final TextView toAvatarText;
    @NonNull
    public final ConstraintLayout operationLayout;
    @NonNull
    public final TextView toText;
    @NonNull
    public final ImageView toMicImage;
    @NonNull
    public final TextView toEmptyText;
    @NonNull
    public final RecyclerView micUserList;

    /**
     * Set through setMicUserAdapter. It may be null and is read again on every rebind that carries
     * the adapter bit.
     */
    @Bindable
    public CylaRaGiftBoardMicUserAdapter micUserAdapter;

    /**
     * Arguments are matched by position, not by name, and their order differs from the field
     * order. The subclass must pass views in exactly this sequence.
     */
    public FragmentCylaRaGiftBinding(
            DataBindingComponent component,
            View view,
            ImageView allMicImage,
            TextView balanceText,
            ConstraintLayout bannerLayout,
            ImageView bannerImage,
            TextView bannerText,
            TextView chargeText,
            GiftContinueSendView continueSendView,
            OSSlidingTabLayout knapsackTabs,
            ViewPager2 knapsackPager,
            TextView toAvatarText,
            ConstraintLayout giftLayout,
            Group sendGroup,
            TextView toNicknameText,
            ImageView numberImage,
            ConstraintLayout operationLayout,
            TextView toEmptyText,
            ImageView toMicImage,
            TextView toText,
            RecyclerView micUserList) {
        // Zero observable fields are tracked, so no field change can trigger a rebind from here.
        super((Object) component, view, 0);
        this.allMicImage = allMicImage;
        this.balanceText = balanceText;
        this.bannerLayout = bannerLayout;
        this.bannerImage = bannerImage;
        this.bannerText = bannerText;
        this.chargeText = chargeText;
        this.continueSendView = continueSendView;
        this.knapsackTabs = knapsackTabs;
        this.knapsackPager = knapsackPager;
        this.toEmptyText = toEmptyText;
        this.giftLayout = giftLayout;
        this.sendGroup = sendGroup;
        this.toNicknameText = toNicknameText;
        this.numberImage = numberImage;
        this.operationLayout = operationLayout;
        this.toText = toText;
        this.toMicImage = toMicImage;
        this.toAvatarText = toAvatarText;
        this.micUserList = micUserList;
    }

    /**
     * In FragmentCylaRaGiftBindingImpl this stores the adapter and schedules a rebind. The list
     * only receives it in executeBindings.
     */
    public abstract void setMicUserAdapter(
        @Nullable CylaRaGiftBoardMicUserAdapter adapter);
}
