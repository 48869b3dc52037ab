package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the audio room functional area dialog. The constructor stores each reference once and
 * never replaces it.
 */
public final class DialogCylaRaFunctionalAreaBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * inviteGroup, micGroup and seatGroup are ConstraintLayout Groups. One visibility change on a
     * group applies to every view it references.
     */
    @NonNull
    public final Group inviteGroup;

    @NonNull
    public final Group micGroup;

    @NonNull
    public final Group seatGroup;

    /**
     * No adapter is attached in this class. The list stays empty until its owner supplies one.
     */
    @NonNull
    public final RecyclerView seatList;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final AppCompatImageView giftIcon;

    @NonNull
    public final AppCompatImageView lockIcon;

    @NonNull
    public final AppCompatImageView micIcon;

    @NonNull
    public final AppCompatImageView moreIcon;

    @NonNull
    public final AppCompatImageView muteIcon;

    @NonNull
    public final AppCompatImageView settingIcon;

    @NonNull
    public final AppCompatImageView shareIcon;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final View dividerView;

    /**
     * All fifteen parameters are annotated non-null, and readers of these fields rely on that
     * without checking.
     */
    public DialogCylaRaFunctionalAreaBinding(@NonNull ConstraintLayout rootView, @NonNull Group inviteGroup,
            @NonNull Group micGroup, @NonNull Group seatGroup, @NonNull RecyclerView seatList,
            @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView giftIcon,
            @NonNull AppCompatImageView lockIcon, @NonNull AppCompatImageView micIcon,
            @NonNull AppCompatImageView moreIcon, @NonNull AppCompatImageView muteIcon,
            @NonNull AppCompatImageView settingIcon, @NonNull AppCompatImageView shareIcon,
            @NonNull ConstraintLayout contentLayout, @NonNull View dividerView) {
        this.rootView = rootView;
        this.inviteGroup = inviteGroup;
        this.micGroup = micGroup;
        this.seatGroup = seatGroup;
        this.seatList = seatList;
        this.closeIcon = closeIcon;
        this.giftIcon = giftIcon;
        this.lockIcon = lockIcon;
        this.micIcon = micIcon;
        this.moreIcon = moreIcon;
        this.muteIcon = muteIcon;
        this.settingIcon = settingIcon;
        this.shareIcon = shareIcon;
        this.contentLayout = contentLayout;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
