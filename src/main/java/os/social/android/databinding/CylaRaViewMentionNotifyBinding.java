package os.social.android.databinding;

import os.social.android.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import os.social.android.cylara.view.CylaRaMentionNotifyView;
import os.social.android.family.view.ShadowFrameLayout;

/**
 * The mention notice: its text inside a shadowed frame. getRoot returns the root view passed in.
 */
public final class CylaRaViewMentionNotifyBinding implements ViewBinding {

    @NonNull
    public final CylaRaMentionNotifyView rootView;

    @NonNull
    public final TextView contentTv;

    @NonNull
    public final ShadowFrameLayout shadowView;

    public CylaRaViewMentionNotifyBinding(@NonNull CylaRaMentionNotifyView rootView,
                                             @NonNull TextView contentTv, @NonNull ShadowFrameLayout shadowView) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.shadowView = shadowView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CylaRaViewMentionNotifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = new CylaRaMentionNotifyView(inflater.getContext()); // a merge layout: the view inflates it into itself
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CylaRaViewMentionNotifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout's merged views into [parent], the notice view itself. */
    @NonNull
    public static CylaRaViewMentionNotifyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.audio_room_view_mention_notify, parent);
        return bind(parent);
    }

    /** Finds each view by its id in the layout (the first view is the root when it has no id there). */
    @NonNull
    public static CylaRaViewMentionNotifyBinding bind(@NonNull View rootView) {
        return new CylaRaViewMentionNotifyBinding((CylaRaMentionNotifyView) rootView,
                (TextView) ViewBindings.findChildViewById(rootView, R.id.contentTv),
                (ShadowFrameLayout) ViewBindings.findChildViewById(rootView, R.id.shadowView));
    }
}
