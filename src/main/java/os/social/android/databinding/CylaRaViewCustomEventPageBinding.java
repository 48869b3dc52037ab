/*
 * Wraps the custom event page's single RecyclerView. inflate attaches the layout to the page view,
 * and bind finds the list among its children.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.social.android.R;

/**
 * The custom-event page's list, merged into the page view.
 */
public final class CylaRaViewCustomEventPageBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final RecyclerView rv;

    /**
     * Private, so instances come only from inflate or bind.
     */
    private CylaRaViewCustomEventPageBinding(@NonNull View rootView, @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.rv = rv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /** Inflates the layout's merged views into [parent], the page view itself. */
    @NonNull
    public static CylaRaViewCustomEventPageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.audio_room_view_custom_event_page, parent);
        return bind(parent);
    }

    @NonNull
    public static CylaRaViewCustomEventPageBinding bind(@NonNull View rootView) {
        // rootView is kept without a cast. findChildViewById searches only the root's children and
        // gives null when rootView is not a ViewGroup or no child has the id.
        return new CylaRaViewCustomEventPageBinding(rootView, (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv));
    }
}
