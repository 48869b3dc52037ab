/*
 * An abstract binding for the top unread bar. It holds the bar's ShadowFrameLayout in a final
 * field and tells ViewDataBinding that no fields are observed.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.family.view.ShadowFrameLayout;

public abstract class QuickReplyTopUnreadBinding extends ViewDataBinding {

    @NonNull
    public final ShadowFrameLayout shadowView;

    public QuickReplyTopUnreadBinding(DataBindingComponent bindingComponent, View root,
        ShadowFrameLayout shadowView
    ) {
        super((Object) bindingComponent, root, 0);
        this.shadowView = shadowView;
    }
}
