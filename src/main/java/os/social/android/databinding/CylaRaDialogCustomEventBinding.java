/*
 * Declares the custom event dialog's view fields and a static inflate helper that builds this
 * binding from R.layout.audio_room_dialog_custom_event through DataBindingUtil.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.cylara.view.CylaRaCustomEventActionView;
import os.social.android.cylara.view.CylaRaCustomEventTabPagerView;

public abstract class CylaRaDialogCustomEventBinding extends ViewDataBinding {

    public static final int NONE;

    static {
        // NONE is assigned in a static block rather than at declaration. It is therefore not a
        // compile-time constant, and callers read it at run time instead of inlining 0.
        NONE = 0;
    }

    public CylaRaDialogCustomEventBinding(DataBindingComponent bindingComponent, View root0
        , CylaRaCustomEventActionView actionView
        , CylaRaCustomEventTabPagerView eventView
        , View bottomView
        ) {
        super((Object) bindingComponent, root0, 0);
        this.actionView = actionView;
        this.eventView = eventView;
        this.bottomView = bottomView;
    }
    @NonNull
    public final CylaRaCustomEventActionView actionView;
    @NonNull
    public final CylaRaCustomEventTabPagerView eventView;
    @NonNull
    public final View bottomView;

    @NonNull
    public static CylaRaDialogCustomEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.audio_room_dialog_custom_event, root, attachToRoot);
    }
}
