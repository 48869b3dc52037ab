/*
 * Abstract data binding whose constructor receives nine views, already found by a subclass, and
 * keeps them as final public fields for callers to read. The user and photo-adapter variables live
 * in protected fields, and only a subclass writes them, through the two abstract setters. Callers
 * pass data in through setUserInfo and setAdapter and never touch those fields directly.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.home.adapter.HomePhotoAdapter;
import os.social.android.request.data.user.UserInfo;
import os.social.android.widget.WealthLevelView;

/**
 * The peer's profile card at the top of a 1:1 chat: avatar, name, age, two labels, introduction
 * and photos. The card's user and photo adapter are its two variables.
 */
public abstract class ChatItemMessageUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView ageTV;
    @NonNull
    public final ShapeableImageView avatarIV;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView firstLabelTV;
    @NonNull
    public final TextView secondLabelTV;
    @NonNull
    public final TextView introductionTV;
    @NonNull
    public final TextView nicknameTV;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final WealthLevelView wealthLevelView;

    @Bindable
    protected UserInfo mUserInfo;
    /**
     * Paired with photoList, but whether the adapter is installed on the list is up to the
     * subclass's setAdapter.
     */
    @Bindable
    protected HomePhotoAdapter mAdapter;

    protected ChatItemMessageUserInfoBinding(DataBindingComponent bindingComponent, View root, TextView ageTV,
            ShapeableImageView avatarIV, ConstraintLayout contentLayout, TextView firstLabelTV, TextView secondLabelTV,
            TextView introductionTV, TextView nicknameTV, RecyclerView photoList, WealthLevelView wealthLevelView) {
        // The cast to Object selects the base constructor overload that takes an Object component;
        // 0 means the binding observes no local fields.
        super((Object) bindingComponent, root, 0);
        this.ageTV = ageTV;
        this.avatarIV = avatarIV;
        this.contentLayout = contentLayout;
        this.firstLabelTV = firstLabelTV;
        this.secondLabelTV = secondLabelTV;
        this.introductionTV = introductionTV;
        this.nicknameTV = nicknameTV;
        this.photoList = photoList;
        this.wealthLevelView = wealthLevelView;
    }

    /**
     * A subclass decides how the user is stored in mUserInfo and shown; null is accepted.
     */
    public abstract void setUserInfo(@Nullable UserInfo userInfo);

    /**
     * A subclass implements this; null is accepted, as it is for the user.
     */
    public abstract void setAdapter(@Nullable HomePhotoAdapter adapter);
}
