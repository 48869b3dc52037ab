package os.social.android.databinding;

import os.social.android.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.main.view.RoomSubTabView;

/**
 * View binding whose root is a {@link RoomSubTabView}.
 */
public final class CylaRaViewTabSubBinding implements ViewBinding {
    /**
     * The root view object.
     */
    @NonNull
    public final RoomSubTabView rootView;

    /**
     * The view object representing to divider line.
     */
    @NonNull
    public final View dividerView;

    /**
     * The view object representing to icon image.
     */
    @NonNull
    public final ImageView iconImage;

    /**
     * The view object representing to label text.
     */
    @NonNull
    public final TextView labelText;

    /**
     * Only stores views that were already found; nothing is looked up or checked here. Each
     * argument must be the matching non-null view from the same inflated layout.
     */
    public CylaRaViewTabSubBinding(@NonNull RoomSubTabView rootView, @NonNull View dividerView, @NonNull ImageView iconImage, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the sub tab view itself, so callers attach this object and not one of its
        // children.
        return rootView;
    }

    @NonNull
    public static CylaRaViewTabSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = new RoomSubTabView(inflater.getContext()); // a merge layout: the view inflates it into itself
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CylaRaViewTabSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout's merged views into [parent], the sub tab view itself. */
    @NonNull
    public static CylaRaViewTabSubBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.audio_room_view_tab_sub, parent);
        return bind(parent);
    }

    /** Finds each view by its id in the layout (the first view is the root when it has no id there). */
    @NonNull
    public static CylaRaViewTabSubBinding bind(@NonNull View rootView) {
        return new CylaRaViewTabSubBinding((RoomSubTabView) rootView,
                ViewBindings.findChildViewById(rootView, R.id.dividerView),
                (ImageView) ViewBindings.findChildViewById(rootView, R.id.iconImage),
                (TextView) ViewBindings.findChildViewById(rootView, R.id.labelText));
    }
}
