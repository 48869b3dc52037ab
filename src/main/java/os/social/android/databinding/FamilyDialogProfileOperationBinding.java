/*
 * Declares the eight views of the profile operation dialog as public final fields and creates the
 * binding for that layout. Both inflate overloads end in bind, which builds a
 * FamilyDialogProfileOperationBindingImpl over the inflated root with no binding component. That
 * subclass maps the views and applies the styling.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FamilyDialogProfileOperationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView cancelTv;
    @NonNull
    public final android.widget.TextView deputyTv;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.TextView elderTv;
    @NonNull
    public final android.view.View dividerBg;
    @NonNull
    public final android.widget.TextView kickOutTv;
    @NonNull
    public final android.widget.TextView muteTv;
    @NonNull
    public final android.widget.TextView reportTv;
    public FamilyDialogProfileOperationBinding(DataBindingComponent _bindingComponent, android.view.View root_
        , android.widget.TextView cancelTv, android.widget.TextView deputyTv, android.view.View divider, android.widget.TextView elderTv
        , android.view.View dividerBg, android.widget.TextView kickOutTv, android.widget.TextView muteTv, android.widget.TextView reportTv
    ) {
        // Passes zero as the local field count, so this binding observes no fields. The component
        // is cast to Object to reach the ViewDataBinding constructor.
        super((Object) _bindingComponent, root_, 0);
        this.cancelTv = cancelTv;
        this.deputyTv = deputyTv;
        this.divider = divider;
        this.elderTv = elderTv;
        this.dividerBg = dividerBg;
        this.kickOutTv = kickOutTv;
        this.muteTv = muteTv;
        this.reportTv = reportTv;
    }

  @NonNull
  public static FamilyDialogProfileOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent supplies only layout params and adding the view
    // is left to the check below. A null parent leaves the view detached even when attachToParent
    // is true.
    View view = inflater.inflate(R.layout.family_dialog_profile_operation, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyDialogProfileOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDialogProfileOperationBinding bind(@NonNull View view) {
    // No lookup happens here. The subclass constructor maps the views from this root, so the root
    // must come from this layout.
    return new FamilyDialogProfileOperationBindingImpl(view, null);
  }
}
