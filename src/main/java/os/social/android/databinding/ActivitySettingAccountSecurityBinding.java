package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.widget.LateralItemView;

public abstract class ActivitySettingAccountSecurityBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton btnCancelAccount;
    @NonNull
    public final LateralItemView partAccount;
    @NonNull
    public final View statusBar;

    /**
     * btnCancelAccount is the only AppCompatButton, but statusBar and the root are both View, so
     * those two can be swapped without a compile error.
     */
    public ActivitySettingAccountSecurityBinding(DataBindingComponent _bindingComponent, View _root
        , AppCompatButton btnCancelAccount
        , LateralItemView partAccount
        , View statusBar) {
        // 0 observed fields; this binding tracks no changes.
        super((Object) _bindingComponent, _root, 0);
        this.btnCancelAccount = btnCancelAccount;
        this.partAccount = partAccount;
        this.statusBar = statusBar;
    }
}
