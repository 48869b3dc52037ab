/*
 * Base binding type for a layout whose single bound view is a custom event page view, held in a
 * final field that the constructor sets once.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.cylara.view.CylaRaCustomEventPageView;

public abstract class CylaRaFragmentCustomEventPageBinding extends ViewDataBinding {

    @NonNull
    public final CylaRaCustomEventPageView pageView;

    public CylaRaFragmentCustomEventPageBinding(DataBindingComponent bindingComponent, View root,
        CylaRaCustomEventPageView pageView) {
        super((Object) bindingComponent, root, 0);
        this.pageView = pageView;
    }
}
