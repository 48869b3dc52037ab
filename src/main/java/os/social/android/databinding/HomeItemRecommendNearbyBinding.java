/*
 * Declares the views of a nearby recommendation item and its two bindable variables, a
 * HomePhotoAdapter and a UserInfo. The constructor stores the ten views in parameter order and
 * registers no observable fields. setPhotoAdapter and setUserInfo are abstract, so how the
 * variables reach views such as the photo list and nickname is left to the subclass. The getters
 * return the fields, and inflate builds the binding from home_item_recommend_nearby through
 * DataBindingUtil.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import android.view.ViewGroup;

import android.view.LayoutInflater;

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

public abstract class HomeItemRecommendNearbyBinding extends ViewDataBinding {

    public static final int layoutVariant = 0;
    /**
     * This field is public and writable. Assigning it directly bypasses setPhotoAdapter and
     * anything that setter triggers.
     */
    @Bindable
    public HomePhotoAdapter mPhotoAdapter;

    /**
     * Likewise, writing this field directly bypasses setUserInfo and anything that setter
     * triggers.
     */
    @Bindable
    public UserInfo mUserInfo;

    @NonNull
    public final ImageView certificationIV;

    @NonNull
    public final ShapeableImageView avatarIV;

    @NonNull
    public final HomeGreetChatView greetChatGCV;

    @NonNull
    public final LinearLayout infoLL;

    @NonNull
    public final TextView introductionTV;

    @NonNull
    public final VipLevelView ivVip;

    @NonNull
    public final VipNickNameView nicknameTV;

    @NonNull
    public final View onlineView;

    @NonNull
    public final RecyclerView photoList;

    @NonNull
    public final WealthLevelView wealthLevelView;

    /**
     * Parameter order, not field order, decides which view lands in which field. certificationIV
     * comes first and wealthLevelView last.
     */
    public HomeItemRecommendNearbyBinding(DataBindingComponent _bindingComponent, View _root,
            ImageView certificationIV, ShapeableImageView avatarIV, HomeGreetChatView greetChatGCV,
            LinearLayout infoLL, TextView introductionTV, VipLevelView ivVip,
            VipNickNameView nicknameTV, View onlineView, RecyclerView photoList,
            WealthLevelView wealthLevelView) {
        // The cast selects the Object-taking ViewDataBinding constructor, and the 0 registers no
        // observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.certificationIV = certificationIV;
        this.avatarIV = avatarIV;
        this.greetChatGCV = greetChatGCV;
        this.infoLL = infoLL;
        this.introductionTV = introductionTV;
        this.ivVip = ivVip;
        this.nicknameTV = nicknameTV;
        this.onlineView = onlineView;
        this.photoList = photoList;
        this.wealthLevelView = wealthLevelView;
    }

    public abstract void setPhotoAdapter(
            @Nullable HomePhotoAdapter homePhotoAdapter);

    public abstract void setUserInfo(@Nullable UserInfo userInfo);

  @Nullable
  public HomePhotoAdapter getPhotoAdapter() {
    // Returns the field as last assigned, whether by setPhotoAdapter or directly, and may be null.
    return mPhotoAdapter;
  }

  @Nullable
  public UserInfo getUserInfo() {
    return mUserInfo;
  }

  @NonNull
  public static HomeItemRecommendNearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic result is cast to HomeItemRecommendNearbyBinding on return, so a mapper that
    // yields another type fails here.
    return DataBindingUtil.inflate(inflater, R.layout.home_item_recommend_nearby, root, attachToRoot);
  }
}
