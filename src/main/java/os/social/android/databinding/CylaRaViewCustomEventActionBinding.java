package os.social.android.databinding;

import os.social.android.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import os.social.android.cylara.view.CylaRaCustomEventActionView;

/**
 * Action row binding: action text, a divider view and a Group over the content views.
 */
public final class CylaRaViewCustomEventActionBinding implements ViewBinding {

    @NonNull
    public final CylaRaCustomEventActionView rootView;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final View dividerView;

    /**
     * The argument order (divider, group, text) differs from the field order. Match arguments by
     * name when calling.
     */
    public CylaRaViewCustomEventActionBinding(@NonNull CylaRaCustomEventActionView rootView,
                                                 @NonNull View dividerView, @NonNull Group contentGroup, @NonNull TextView actionText) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.contentGroup = contentGroup;
        this.actionText = actionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CylaRaViewCustomEventActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.audio_room_view_custom_event_action, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CylaRaViewCustomEventActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Finds each view by its id in the layout (the first view is the root when it has no id there). */
    @NonNull
    public static CylaRaViewCustomEventActionBinding bind(@NonNull View rootView) {
        return new CylaRaViewCustomEventActionBinding((CylaRaCustomEventActionView) rootView,
                (View) ViewBindings.findChildViewById(rootView, R.id.dividerView),
                (Group) ViewBindings.findChildViewById(rootView, R.id.contentGroup),
                (TextView) ViewBindings.findChildViewById(rootView, R.id.actionText));
    }
}
