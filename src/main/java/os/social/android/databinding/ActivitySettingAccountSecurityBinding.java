package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.LateralItemView;

public abstract class ActivitySettingAccountSecurityBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton cancelAccountButton;
    @NonNull
    public final LateralItemView accountItem;
    @NonNull
    public final View appBar;

    /**
     * cancelAccountButton is the only AppCompatButton, but appBar and the root are both View, so
     * those two can be swapped without a compile error.
     */
    public ActivitySettingAccountSecurityBinding(DataBindingComponent _bindingComponent, View _root
        , AppCompatButton cancelAccountButton
        , LateralItemView accountItem
        , View appBar) {
        // 0 observed fields; this binding tracks no changes.
        super((Object) _bindingComponent, _root, 0);
        this.cancelAccountButton = cancelAccountButton;
        this.accountItem = accountItem;
        this.appBar = appBar;
    }
}
