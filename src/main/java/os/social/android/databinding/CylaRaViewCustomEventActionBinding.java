package os.social.android.databinding;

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

}
