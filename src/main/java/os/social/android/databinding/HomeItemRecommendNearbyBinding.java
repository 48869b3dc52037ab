package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.home.adapter.HomePhotoAdapter;
import os.social.android.home.view.HomeGreetChatView;
import os.social.android.request.data.user.UserInfo;
import os.social.android.widget.VipLevelView;
import os.social.android.widget.VipNickNameView;
import os.social.android.widget.WealthLevelView;

/**
 * Binding for a recommended nearby user item. It has two bindable variables, the photo adapter and
 * the user info, over a fixed set of views.
 */
public abstract class HomeItemRecommendNearbyBinding extends ViewDataBinding {

    public static final int layoutVariant = 0;
    /**
     * Set through setPhotoAdapter. It may be null.
     */
    @Bindable
    public HomePhotoAdapter mPhotoAdapter;

    /**
     * Set through setUserInfo. It may be null.
     */
    @Bindable
    public UserInfo mUserInfo;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final HomeGreetChatView greetChatView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final VipLevelView vipLevelView;

    @NonNull
    public final VipNickNameView vipNickNameView;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final WealthLevelView wealthLevelView;

    public HomeItemRecommendNearbyBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView imageView, ShapeableImageView avatarView, HomeGreetChatView greetChatView,
            LinearLayout infoLayout, TextView nameText, VipLevelView vipLevelView,
            VipNickNameView vipNickNameView, View divider, RecyclerView photoList,
            WealthLevelView wealthLevelView) {
        // The zero is the count of observable fields. Changes inside a UserInfo object do not
        // rebind by themselves.
        super((Object) _bindingComponent, _root, 0);
        // Each parameter is stored in the field of the same name. Callers must pass views in the
        // constructor's parameter order.
        this.imageView = imageView;
        this.avatarView = avatarView;
        this.greetChatView = greetChatView;
        this.infoLayout = infoLayout;
        this.nameText = nameText;
        this.vipLevelView = vipLevelView;
        this.vipNickNameView = vipNickNameView;
        this.divider = divider;
        this.photoList = photoList;
        this.wealthLevelView = wealthLevelView;
    }

    /**
     * Abstract, so the implementing class decides how the adapter reaches the photo list. Null is
     * accepted.
     */
    public abstract void setPhotoAdapter(
            @Nullable HomePhotoAdapter homePhotoAdapter);

    /**
     * Abstract, so the implementing class decides which views show the user data. Null is
     * accepted.
     */
    public abstract void setUserInfo(@Nullable UserInfo userInfo);

}
