/*
 * Holds typed, final references to the custom event activity's views, assigned once by the
 * constructor. Callers reach the event pager, action view and bars without looking them up.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.cylara.view.CylaRaCustomEventActionView;
import os.social.android.cylara.view.CylaRaCustomEventTabPagerView;
import os.social.android.widget.AppBar;

public abstract class CylaRaActivityMyCustomEventBinding extends ViewDataBinding {

    public CylaRaActivityMyCustomEventBinding(DataBindingComponent bindingComponent, View root0
        , CylaRaCustomEventActionView actionView
        , AppBar appBar
        , CylaRaCustomEventTabPagerView eventView
        , View bottomView
        , View statusBar
        ) {
        // 0 observed local fields. The five views passed in are the only state held.
        super((Object) bindingComponent, root0, 0);
        this.actionView = actionView;
        this.appBar = appBar;
        this.eventView = eventView;
        this.bottomView = bottomView;
        this.statusBar = statusBar;
    }
    @NonNull
    public final CylaRaCustomEventActionView actionView;
    @NonNull
    public final AppBar appBar;
    @NonNull
    public final CylaRaCustomEventTabPagerView eventView;
    @NonNull
    public final View bottomView;
    @NonNull
    public final View statusBar;
}
