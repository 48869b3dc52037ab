/*
 * Base binding type for a layout with a custom event action view and a custom event page view. The
 * constructor assigns both final fields once from its arguments, taking the action view first and
 * the page view second.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.cylara.view.CylaRaCustomEventActionView;
import os.social.android.cylara.view.CylaRaCustomEventPageView;

public abstract class CylaRaFragmentCustomEventRoomBinding extends ViewDataBinding {

    @NonNull
    public final CylaRaCustomEventActionView actionView;

    @NonNull
    public final CylaRaCustomEventPageView pageView;

    public CylaRaFragmentCustomEventRoomBinding(DataBindingComponent bindingComponent, View root,
        CylaRaCustomEventActionView actionView, CylaRaCustomEventPageView pageView) {
        super((Object) bindingComponent, root, 0);
        this.actionView = actionView;
        this.pageView = pageView;
    }
}
