/*
 * An abstract base for the first-charge recharge dialog binding. It holds a content
 * ConstraintLayout and a CallRechargeWaitView, set once in the constructor, and an inflate helper
 * that builds the concrete binding from the dialog_recharge_first_charge layout through
 * DataBindingUtil.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.line.view.CallRechargeWaitView;

public abstract class DialogRechargeFirstChargeBinding
        extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CallRechargeWaitView waitView;

    public DialogRechargeFirstChargeBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final CallRechargeWaitView waitView,
            final ConstraintLayout contentLayout) {
        // 0 local fields, so nothing here is observed for changes.
        super((Object) bindingComponent, root, 0);
        this.contentLayout = contentLayout;
        this.waitView = waitView;
    }

    public static final int variableCount = 0;

    @NonNull
    public static DialogRechargeFirstChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. When root is non-null and attachToRoot is true, the inflated view is
        // added to it; otherwise root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_recharge_first_charge, root, attachToRoot);
    }
}
