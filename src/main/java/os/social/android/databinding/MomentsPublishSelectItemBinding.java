/*
 * Wraps the publish selection tile, whose root is a MomentsIconBackgroundView with no child views
 * bound; inflate creates the tile and bind wraps it.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.moments.widget.MomentsIconBackgroundView;

public final class MomentsPublishSelectItemBinding implements ViewBinding {

    /**
     * This is the same object as rootView, so changing either reference changes the one tile.
     */
    @NonNull
    public final MomentsIconBackgroundView selectBackground;

    @NonNull
    public final MomentsIconBackgroundView rootView;

    public MomentsPublishSelectItemBinding(@NonNull MomentsIconBackgroundView rootView,
            @NonNull MomentsIconBackgroundView selectBackground) {
        this.rootView = rootView;
        this.selectBackground = selectBackground;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentsPublishSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the view is added to parent only when attachToParent is true
        // and parent is non-null.
        View root = inflater.inflate(R.layout.moments_publish_select_item, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return bind(root);
    }

    /**
     * Throws ClassCastException if root is not a MomentsIconBackgroundView; no lookups by id are
     * made.
     */
    @NonNull
    public static MomentsPublishSelectItemBinding bind(@NonNull View root) {
        // The tile is its own background view.
        return new MomentsPublishSelectItemBinding((MomentsIconBackgroundView) root, (MomentsIconBackgroundView) root);
    }
}
