/*
 * Abstract data-binding holder for the Mine tab that keeps final references to twenty-one views
 * and three bindable adapter slots, one each for the menu, entrance and docker lists. A concrete
 * subclass supplies the three setters. The getters here just return whatever the protected fields
 * hold, which is null until something stores a value. The constructor only forwards the binding
 * component and root to ViewDataBinding and copies the views, so it does no lookup or null
 * checking of its own.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import os.social.android.main.fragment.MineDockerAdapter;
import os.social.android.main.fragment.MineEntranceAdapter;
import os.social.android.main.fragment.MineMenuAdapter;
import os.social.android.widget.VipLevelView;
import os.social.android.widget.VipNickNameView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * The Mine tab: own summary (avatar, nickname, VIP level, id), relation counts, menu, entrance and docker lists, and the banner.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final Banner bannerView;
    @NonNull
    public final CircleIndicator circleIndicator;
    @NonNull
    public final FrameLayout circleIndicatorLayout;
    @NonNull
    public final ConstraintLayout clFollower;
    @NonNull
    public final ConstraintLayout clFollowing;
    @NonNull
    public final ConstraintLayout clFriend;
    @NonNull
    public final RecyclerView dockerRecyclerView;
    @NonNull
    public final RecyclerView entranceRecyclerView;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final ImageView ivCustomService;
    @NonNull
    public final ImageView ivSetting;
    @NonNull
    public final VipLevelView ivVip;
    @NonNull
    public final RecyclerView menuRecyclerView;
    @NonNull
    public final ImageView ownAuthenticationIv;
    @NonNull
    public final View statusBar;
    @NonNull
    public final AppCompatTextView tvFansCount;
    @NonNull
    public final AppCompatTextView tvFollowingCount;
    @NonNull
    public final AppCompatTextView tvFriendCount;
    @NonNull
    public final AppCompatTextView tvID;
    @NonNull
    public final VipNickNameView tvNickname;
    @NonNull
    public final View viewInfo;

    @Bindable
    protected MineMenuAdapter menuAdapter;
    @Bindable
    protected MineEntranceAdapter entranceAdapter;
    @Bindable
    protected MineDockerAdapter dockerAdapter;

    /**
     * Abstract, so the concrete binding decides how storing an adapter updates the views; each
     * setter accepts null.
     */
    public abstract void setMenuAdapter(@Nullable MineMenuAdapter menuAdapter);

    public abstract void setEntranceAdapter(@Nullable MineEntranceAdapter entranceAdapter);

    public abstract void setDockerAdapter(@Nullable MineDockerAdapter dockerAdapter);

    /**
     * Returns the field directly, so a caller sees null before any adapter has been set.
     */
    @Nullable
    public MineMenuAdapter getMenuAdapter() {
        return menuAdapter;
    }

    @Nullable
    public MineEntranceAdapter getEntranceAdapter() {
        return entranceAdapter;
    }

    @Nullable
    public MineDockerAdapter getDockerAdapter() {
        return dockerAdapter;
    }

    /**
     * Views arrive already resolved. Several parameters share a type, so their order must match
     * what the subclass passes. For example, clFollower, clFollowing and clFriend are all
     * ConstraintLayout, and passing them in another order would compile yet wire each field to the
     * wrong row.
     */
    protected FragmentMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Banner bannerView,
            @NonNull CircleIndicator circleIndicator,
            @NonNull FrameLayout circleIndicatorLayout,
            @NonNull ConstraintLayout clFollower,
            @NonNull ConstraintLayout clFollowing,
            @NonNull ConstraintLayout clFriend,
            @NonNull RecyclerView dockerRecyclerView,
            @NonNull RecyclerView entranceRecyclerView,
            @NonNull ShapeableImageView ivAvatar,
            @NonNull ImageView ivCustomService,
            @NonNull ImageView ivSetting,
            @NonNull VipLevelView ivVip,
            @NonNull RecyclerView menuRecyclerView,
            @NonNull ImageView ownAuthenticationIv,
            @NonNull View statusBar,
            @NonNull AppCompatTextView tvFansCount,
            @NonNull AppCompatTextView tvFollowingCount,
            @NonNull AppCompatTextView tvFriendCount,
            @NonNull AppCompatTextView tvID,
            @NonNull VipNickNameView tvNickname,
            @NonNull View viewInfo) {
        // The cast selects ViewDataBinding's Object-typed constructor. The last argument is the
        // number of observable local fields to track, zero because this layout observes none.
        super((Object) bindingComponent, root, 0);
        this.bannerView = bannerView;
        this.circleIndicator = circleIndicator;
        this.circleIndicatorLayout = circleIndicatorLayout;
        this.clFollower = clFollower;
        this.clFollowing = clFollowing;
        this.clFriend = clFriend;
        this.dockerRecyclerView = dockerRecyclerView;
        this.entranceRecyclerView = entranceRecyclerView;
        this.ivAvatar = ivAvatar;
        this.ivCustomService = ivCustomService;
        this.ivSetting = ivSetting;
        this.ivVip = ivVip;
        this.menuRecyclerView = menuRecyclerView;
        this.ownAuthenticationIv = ownAuthenticationIv;
        this.statusBar = statusBar;
        this.tvFansCount = tvFansCount;
        this.tvFollowingCount = tvFollowingCount;
        this.tvFriendCount = tvFriendCount;
        this.tvID = tvID;
        this.tvNickname = tvNickname;
        this.viewInfo = viewInfo;
    }
}
