package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.cylara.redpacket.ui.CylaRaRedPacketView;

/**
 * Wraps a single CylaRaRedPacketView. The 0 passed to the super constructor records that no
 * fields are observable.
 */
public abstract class CylaRaItemRedPacketListBinding extends ViewDataBinding {

    @NonNull
    public final CylaRaRedPacketView redPacketView;

    public CylaRaItemRedPacketListBinding(DataBindingComponent bindingComponent, View root, CylaRaRedPacketView redPacketView) {
        super((Object) bindingComponent, root, 0);
        this.redPacketView = redPacketView;
    }

}
