/*
 * An abstract binding for the bottom unread bar. It exposes a FrameLayout, a ShadowFrameLayout and
 * two TextViews as final fields, each set once in the constructor.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.ShadowFrameLayout;

public abstract class QuickReplyBottomUnreadBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flShadowView;

    @NonNull
    public final ShadowFrameLayout shadowView;

    @NonNull
    public final TextView shadowContentTV;

    @NonNull
    public final TextView contentTV;

    public QuickReplyBottomUnreadBinding(DataBindingComponent bindingComponent, View root,
        FrameLayout flShadowView,
        ShadowFrameLayout shadowView,
        TextView shadowContentTV,
        TextView contentTV
    ) {
        // Passing 0 local fields means ViewDataBinding observes nothing in this layout.
        super((Object) bindingComponent, root, 0);
        this.flShadowView = flShadowView;
        this.shadowView = shadowView;
        this.shadowContentTV = shadowContentTV;
        this.contentTV = contentTV;
    }
}
