/*
 * Gives typed access to the views of the audio room functional area dialog, inflated from
 * dialog_audio_room_functional_area. inflate builds the layout and adds it to parent only when
 * attachToParent is true and parent is not null. It then hands the root to bind, which looks up
 * each child by id and stores it in a public final field. The one-argument inflate passes no
 * parent and no attach.
 */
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

public final class DialogCylaRaFunctionalAreaBinding implements ViewBinding {
    /**
     * The dialog's root, cast from the view given to bind.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * groupMusic, groupSeat and interactiveGroup are ConstraintLayout Groups. One visibility change on a
     * group applies to every view it references.
     */
    @NonNull
    public final Group groupMusic;

    @NonNull
    public final Group groupSeat;

    @NonNull
    public final Group interactiveGroup;

    @NonNull
    public final RecyclerView interactiveRv;

    /**
     * ivAnimation, ivSeat and ivSound each come with a separate ...Select image view found by its
     * own id; nothing in this class ties the two of a pair together.
     */
    @NonNull
    public final AppCompatImageView ivAnimation;

    @NonNull
    public final AppCompatImageView ivAnimationSelect;

    @NonNull
    public final AppCompatImageView ivMusic;

    @NonNull
    public final AppCompatImageView ivSeat;

    @NonNull
    public final AppCompatImageView ivSeatSelect;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatImageView ivSound;

    @NonNull
    public final AppCompatImageView ivSoundSelect;

    /**
     * Holds the same view as rootView, because bind passes the root for both, so either name
     * reaches the top ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Looked up by R.id.v_line, whose spelling differs from the field name.
     */
    @NonNull
    public final View vLine;

    public DialogCylaRaFunctionalAreaBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupMusic,
            @NonNull Group groupSeat, @NonNull Group interactiveGroup, @NonNull RecyclerView interactiveRv,
            @NonNull AppCompatImageView ivAnimation, @NonNull AppCompatImageView ivAnimationSelect,
            @NonNull AppCompatImageView ivMusic, @NonNull AppCompatImageView ivSeat,
            @NonNull AppCompatImageView ivSeatSelect, @NonNull AppCompatImageView ivShare,
            @NonNull AppCompatImageView ivSound, @NonNull AppCompatImageView ivSoundSelect,
            @NonNull ConstraintLayout contentLayout, @NonNull View vLine) {
        this.rootView = rootView;
        this.groupMusic = groupMusic;
        this.groupSeat = groupSeat;
        this.interactiveGroup = interactiveGroup;
        this.interactiveRv = interactiveRv;
        this.ivAnimation = ivAnimation;
        this.ivAnimationSelect = ivAnimationSelect;
        this.ivMusic = ivMusic;
        this.ivSeat = ivSeat;
        this.ivSeatSelect = ivSeatSelect;
        this.ivShare = ivShare;
        this.ivSound = ivSound;
        this.ivSoundSelect = ivSoundSelect;
        this.contentLayout = contentLayout;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCylaRaFunctionalAreaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout parameters; attaching happens in the check
        // below, so a null parent is allowed.
        View root = inflater.inflate(R.layout.dialog_audio_room_functional_area, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCylaRaFunctionalAreaBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the view gets no layout parameters from a parent
        // and is not attached.
        return inflate(inflater, null, false);
    }

    /** Finds each view by its id in the layout (the first view is the root when it has no id there). */
    @NonNull
    public static DialogCylaRaFunctionalAreaBinding bind(@NonNull View rootView) {
        // findChildViewById searches only below the root and returns null for an id it does not
        // find. Each result is cast to its field's type, so a view of another type fails with
        // ClassCastException.
        return new DialogCylaRaFunctionalAreaBinding((ConstraintLayout) rootView,
                (Group) ViewBindings.findChildViewById(rootView, R.id.groupMusic),
                (Group) ViewBindings.findChildViewById(rootView, R.id.groupSeat),
                (Group) ViewBindings.findChildViewById(rootView, R.id.interactiveGroup),
                (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.interactiveRv),
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivAnimation),
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivAnimationSelect),
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivMusic),
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivSeat),
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivSeatSelect),
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivShare),
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivSound),
                (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivSoundSelect),
                (ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.v_line));
    }
}
