package os.social.android.databinding;

import os.social.android.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

    @NonNull
    public static DialogCylaRaFunctionalAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_audio_room_functional_area, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCylaRaFunctionalAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Finds each view by its id in the layout (the first view is the root when it has no id there). */
    @NonNull
    public static DialogCylaRaFunctionalAreaBinding bind(@NonNull View rootView) {
        return new DialogCylaRaFunctionalAreaBinding((ConstraintLayout) rootView,
                (Group) ViewBindings.findChildViewById(rootView, R.id.inviteGroup),
                (Group) ViewBindings.findChildViewById(rootView, R.id.micGroup),
                (Group) ViewBindings.findChildViewById(rootView, R.id.seatGroup),
                (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.seatList),
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.closeIcon),
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.giftIcon),
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.lockIcon),
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.micIcon),
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.moreIcon),
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.muteIcon),
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.settingIcon),
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.shareIcon),
                (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout),
                (View) ViewBindings.findChildViewById(rootView, R.id.dividerView));
    }
}
