/*
 * An abstract base for the hang-up call dialog binding. It has three final view fields set once by
 * the constructor, plus a bind helper that wraps an already inflated view using the default
 * binding component.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.R;

public abstract class DialogHangupCallBinding
        extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final TextView tvCancel;

    /**
     * Parameter order is close, cancel, confirm. Keep this order when calling.
     */
    public DialogHangupCallBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final AppCompatImageView ivClose,
            final TextView tvCancel,
            final AppCompatTextView tvConfirm) {
        // 0 local fields, so nothing is observed for changes.
        super((Object) bindingComponent, root, 0);
        this.ivClose = ivClose;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @NonNull
    public static DialogHangupCallBinding bind(@NonNull View view) {
        // Passes R.layout.dialog_hangup_call so that the binding for that layout is created. The
        // cast throws ClassCastException if that binding is not a DialogHangupCallBinding.
        return (DialogHangupCallBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_hangup_call);
    }

    public static final int variableCount = 0;
}
