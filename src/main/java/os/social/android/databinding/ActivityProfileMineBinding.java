/*
 * Exposes the views of the user's own profile screen as final fields, assigned once by the
 * protected constructor, so only subclasses create it. Besides the album pager, thumbnail list and
 * add button, it carries two FrameLayout hosts, albumContainer and dynamicStatusContainer, plus
 * two Space views and two ProfileLottieView animations. The annotations mark the component as
 * nullable and every view as non-null, but nothing checks them when the code runs.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.imageview.ShapeableImageView;
import os.social.android.profile.weight.ProfileBaseView;
import os.social.android.profile.weight.ProfileExtraView;
import os.social.android.profile.weight.ProfileNestedScrollView;
import os.social.android.widget.AppBar;
import os.social.android.widget.lottie.ProfileLottieView;

/**
 * The own-profile screen: album pager and thumbnails with the add button, base and extra info, the moments strip container and the voice signature.
 */
public abstract class ActivityProfileMineBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout albumContainer;
    @NonNull
    public final AppBar appBar;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final FrameLayout dynamicStatusContainer;
    /**
     * Setting this Group's visibility applies it to each view the Group references.
     */
    @NonNull
    public final Group groupLive;
    @NonNull
    public final ShapeableImageView ivAdd;
    @NonNull
    public final ShapeableImageView ivAvatar;
    @NonNull
    public final AppCompatImageView ivAvatarBorder;
    @NonNull
    public final ProfileLottieView ivLive;
    @NonNull
    public final AppCompatImageView ivTopBg;
    @NonNull
    public final TextView notVoiceSignatureTv;
    @NonNull
    public final ProfileBaseView profileBase;
    @NonNull
    public final ProfileExtraView profileExtra;
    @NonNull
    public final ProfileNestedScrollView rootContainerView;
    @NonNull
    public final ViewPager2 rvAlbum;
    @NonNull
    public final RecyclerView rvThumb;
    /**
     * scrollAnchorSpace and the following space are both Space views that draw nothing; only their
     * field names tell them apart.
     */
    @NonNull
    public final Space scrollAnchorSpace;
    @NonNull
    public final Space space;
    @NonNull
    public final View statusBar;
    @NonNull
    public final AppCompatImageView voicePlayIconIv;
    @NonNull
    public final LinearLayout voiceSignatureBtGroup;
    @NonNull
    public final ProfileLottieView voiceSignatureLottieView;
    @NonNull
    public final TextView voiceTimeLongTv;

    /**
     * Twenty-three views follow the component and root. Same-typed runs can be swapped without a
     * compile error, such as ivAdd and ivAvatar, ivAvatarBorder and ivTopBg, the two Space
     * parameters or the two FrameLayout parameters, so the subclass call must keep this order.
     */
    protected ActivityProfileMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull FrameLayout albumContainer,
            @NonNull AppBar appBar,
            @NonNull ConstraintLayout clContent,
            @NonNull FrameLayout dynamicStatusContainer,
            @NonNull Group groupLive,
            @NonNull ShapeableImageView ivAdd,
            @NonNull ShapeableImageView ivAvatar,
            @NonNull AppCompatImageView ivAvatarBorder,
            @NonNull ProfileLottieView ivLive,
            @NonNull AppCompatImageView ivTopBg,
            @NonNull TextView notVoiceSignatureTv,
            @NonNull ProfileBaseView profileBase,
            @NonNull ProfileExtraView profileExtra,
            @NonNull ProfileNestedScrollView rootContainerView,
            @NonNull ViewPager2 rvAlbum,
            @NonNull RecyclerView rvThumb,
            @NonNull Space scrollAnchorSpace,
            @NonNull Space space,
            @NonNull View statusBar,
            @NonNull AppCompatImageView voicePlayIconIv,
            @NonNull LinearLayout voiceSignatureBtGroup,
            @NonNull ProfileLottieView voiceSignatureLottieView,
            @NonNull TextView voiceTimeLongTv) {
        // The (Object) cast selects the Object-typed base overload, and 0 means no observable
        // fields are watched.
        super((Object) bindingComponent, root, 0);
        this.albumContainer = albumContainer;
        this.appBar = appBar;
        this.clContent = clContent;
        this.dynamicStatusContainer = dynamicStatusContainer;
        this.groupLive = groupLive;
        this.ivAdd = ivAdd;
        this.ivAvatar = ivAvatar;
        this.ivAvatarBorder = ivAvatarBorder;
        this.ivLive = ivLive;
        this.ivTopBg = ivTopBg;
        this.notVoiceSignatureTv = notVoiceSignatureTv;
        this.profileBase = profileBase;
        this.profileExtra = profileExtra;
        this.rootContainerView = rootContainerView;
        this.rvAlbum = rvAlbum;
        this.rvThumb = rvThumb;
        this.scrollAnchorSpace = scrollAnchorSpace;
        this.space = space;
        this.statusBar = statusBar;
        this.voicePlayIconIv = voicePlayIconIv;
        this.voiceSignatureBtGroup = voiceSignatureBtGroup;
        this.voiceSignatureLottieView = voiceSignatureLottieView;
        this.voiceTimeLongTv = voiceTimeLongTv;
    }
}
