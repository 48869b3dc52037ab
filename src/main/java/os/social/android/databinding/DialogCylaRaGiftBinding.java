/*
 * Binds the audio room gift dialog. inflate builds dialog_audio_room_gift and adds it to a
 * non-null parent only when asked. bind stores the root and the giftContainer frame found below
 * it.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogCylaRaGiftBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only looked up by bind; nothing in this class adds children to it.
     */
    @NonNull
    public final FrameLayout giftContainer;

    public DialogCylaRaGiftBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout giftContainer) {
        this.rootView = rootView;
        this.giftContainer = giftContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCylaRaGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_audio_room_gift, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCylaRaGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    /** Finds each view by its id in the layout (the first view is the root when it has no id there). */
    @NonNull
    public static DialogCylaRaGiftBinding bind(@NonNull View rootView) {
        // The root cast fails with ClassCastException unless the view is a ConstraintLayout, and
        // findChildViewById returns null for an absent id.
        return new DialogCylaRaGiftBinding((ConstraintLayout) rootView,
                (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.giftContainer));
    }
}
