/*
 * Exposes the views of another user's profile screen as final fields, set once by the protected
 * constructor, so only subclasses can create it. The @Nullable and @NonNull marks tell callers
 * that the binding component may be absent while every view must be present. These annotations
 * document the contract for tooling and are not checked when the code runs.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;
import os.social.android.profile.weight.ProfileBaseView;
import os.social.android.profile.weight.ProfileExtraView;
import os.social.android.profile.weight.ProfileGreetChatView;
import os.social.android.profile.weight.ProfileNestedScrollView;
import os.social.android.widget.AppBar;
import os.social.android.widget.lottie.ProfileLottieView;

/**
 * Another user's profile screen: album pager and thumbnails, base and extra info, voice signature, greet, call and gift buttons.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
    @NonNull
    public final AppBar appBar;
    @NonNull
    public final ProfileGreetChatView btnGreet;
    /**
     * Changing this Group's visibility changes every view it references at once.
     */
    @NonNull
    public final Group groupLive;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final AppCompatImageView ivCall;
    @NonNull
    public final AppCompatImageView ivGift;
    @NonNull
    public final ProfileBaseView profileBase;
    @NonNull
    public final ProfileExtraView profileExtra;
    @NonNull
    public final ProfileNestedScrollView rootContainerView;
    /**
     * A ViewPager2, which takes a RecyclerView.Adapter for its pages. rvThumb beside it is a plain
     * RecyclerView with its own adapter.
     */
    @NonNull
    public final ViewPager2 rvAlbum;
    @NonNull
    public final RecyclerView rvThumb;
    /**
     * A Space draws nothing and only takes up room in the layout.
     */
    @NonNull
    public final Space scrollAnchorSpace;
    @NonNull
    public final View statusBar;
    @NonNull
    public final View viewLine;
    @NonNull
    public final ImageView voicePlayIconIv;
    @NonNull
    public final LinearLayout voiceSignatureLl;
    @NonNull
    public final ProfileLottieView voiceSignatureLottieView;
    @NonNull
    public final TextView voiceTimeTv;

    /**
     * The order matters. ivCall and ivGift are both AppCompatImageView, and statusBar and viewLine
     * are both View, so swapped arguments compile and bind the wrong views.
     */
    protected ActivityProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull AppBar appBar,
            @NonNull ProfileGreetChatView btnGreet,
            @NonNull Group groupLive,
            @NonNull ShapeableImageView ivAvatar,
            @NonNull AppCompatImageView ivCall,
            @NonNull AppCompatImageView ivGift,
            @NonNull ProfileBaseView profileBase,
            @NonNull ProfileExtraView profileExtra,
            @NonNull ProfileNestedScrollView rootContainerView,
            @NonNull ViewPager2 rvAlbum,
            @NonNull RecyclerView rvThumb,
            @NonNull Space scrollAnchorSpace,
            @NonNull View statusBar,
            @NonNull View viewLine,
            @NonNull ImageView voicePlayIconIv,
            @NonNull LinearLayout voiceSignatureLl,
            @NonNull ProfileLottieView voiceSignatureLottieView,
            @NonNull TextView voiceTimeTv) {
        // The (Object) cast picks the base overload whose component parameter is Object. The 0
        // registers no observable fields.
        super((Object) bindingComponent, root, 0);
        this.appBar = appBar;
        this.btnGreet = btnGreet;
        this.groupLive = groupLive;
        this.ivAvatar = ivAvatar;
        this.ivCall = ivCall;
        this.ivGift = ivGift;
        this.profileBase = profileBase;
        this.profileExtra = profileExtra;
        this.rootContainerView = rootContainerView;
        this.rvAlbum = rvAlbum;
        this.rvThumb = rvThumb;
        this.scrollAnchorSpace = scrollAnchorSpace;
        this.statusBar = statusBar;
        this.viewLine = viewLine;
        this.voicePlayIconIv = voicePlayIconIv;
        this.voiceSignatureLl = voiceSignatureLl;
        this.voiceSignatureLottieView = voiceSignatureLottieView;
        this.voiceTimeTv = voiceTimeTv;
    }
}
