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
 * Action row binding: the my-events text, the create button's background and the Group over the create views.
 */
public final class CylaRaViewCustomEventActionBinding implements ViewBinding {

    @NonNull
    public final CylaRaCustomEventActionView rootView;

    @NonNull
    public final TextView myEventTv;

    @NonNull
    public final Group createEventGroup;

    @NonNull
    public final View createEventBg;

    /**
     * The argument order (create background, group, text) differs from the field order. Match arguments by
     * name when calling.
     */
    public CylaRaViewCustomEventActionBinding(@NonNull CylaRaCustomEventActionView rootView,
                                                 @NonNull View createEventBg, @NonNull Group createEventGroup, @NonNull TextView myEventTv) {
        this.rootView = rootView;
        this.createEventBg = createEventBg;
        this.createEventGroup = createEventGroup;
        this.myEventTv = myEventTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CylaRaViewCustomEventActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        if (attachToParent && parent != null) {
            return inflate(inflater, parent);
        }
        View root = new CylaRaCustomEventActionView(inflater.getContext()); // a merge layout: the view inflates it into itself
        return bind(root);
    }

    @NonNull
    public static CylaRaViewCustomEventActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout's merged views into [parent], the action view itself. */
    @NonNull
    public static CylaRaViewCustomEventActionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.audio_room_view_custom_event_action, parent);
        return bind(parent);
    }

    /** Finds each view by its id in the layout (the first view is the root when it has no id there). */
    @NonNull
    public static CylaRaViewCustomEventActionBinding bind(@NonNull View rootView) {
        return new CylaRaViewCustomEventActionBinding((CylaRaCustomEventActionView) rootView,
                ViewBindings.findChildViewById(rootView, R.id.createEventBg),
                (Group) ViewBindings.findChildViewById(rootView, R.id.createEventGroup),
                (TextView) ViewBindings.findChildViewById(rootView, R.id.myEventTv));
    }
}
