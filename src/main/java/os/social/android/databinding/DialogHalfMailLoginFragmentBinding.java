/*
 * An abstract base for the half-screen mail login dialog binding. It holds seven final view
 * references and an inflate helper that builds the concrete binding through DataBindingUtil. The
 * subclass in this package fills the fields from its view array, so this constructor's parameter
 * order ties each array slot to a field.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import os.social.android.R;
import os.social.android.widget.ClearEditText;

public abstract class DialogHalfMailLoginFragmentBinding
        extends ViewDataBinding {

    @NonNull
    public final TextView btnAcquireAction;

    @NonNull
    public final ClearEditText etEmail;

    @NonNull
    public final ConstraintLayout loginLayout;

    @NonNull
    public final TextView tvPasswordTips;

    @NonNull
    public final ClearEditText etPassword;

    @NonNull
    public final TextView tvTipsBelowPassword;

    @NonNull
    public final View maskView;

    /**
     * Parameter order differs from field declaration order. The subclass passes array slots 7, 1,
     * 3, 5, 0, 4 and 6 in this order, so reordering these parameters requires reordering those
     * casts.
     */
    public DialogHalfMailLoginFragmentBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final TextView btnAcquireAction,
            final View maskView,
            final ClearEditText etEmail,
            final ClearEditText etPassword,
            final ConstraintLayout loginLayout,
            final TextView tvPasswordTips,
            final TextView tvTipsBelowPassword) {
        // 0 local fields, so nothing in this binding is observed for changes.
        super((Object) bindingComponent, root, 0);
        this.btnAcquireAction = btnAcquireAction;
        this.maskView = maskView;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.loginLayout = loginLayout;
        this.tvPasswordTips = tvPasswordTips;
        this.tvTipsBelowPassword = tvTipsBelowPassword;
    }

    public static final int variableCount = 0;

    @NonNull
    public static DialogHalfMailLoginFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // DataBindingUtil creates the binding class it has for this layout, and the result must be
        // of this type. With attachToRoot true and a non-null root, the inflated view is added to
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_half_mail_login_fragment, root, attachToRoot);
    }
}
