/*
 * Declares the six views of the role description dialog as public final fields and creates the
 * binding for that layout. Both inflate overloads end in bind, which builds a
 * FamilyDialogRoleDescBindingImpl over the inflated root with no binding component. That subclass
 * does the view mapping and styling.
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

public abstract class FamilyDialogRoleDescBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView closeIv;
    @NonNull
    public final android.widget.TextView actionTv;
    @NonNull
    public final android.widget.TextView descTv;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView titleTv;
    public FamilyDialogRoleDescBinding(DataBindingComponent _bindingComponent, android.view.View root_
        , android.widget.ImageView closeIv, android.widget.TextView actionTv, android.widget.TextView descTv, android.view.View divider
        , androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView titleTv
    ) {
        // Zero local fields are passed, so nothing is observed. The component goes in as Object to
        // reach the ViewDataBinding constructor.
        super((Object) _bindingComponent, root_, 0);
        this.closeIv = closeIv;
        this.actionTv = actionTv;
        this.descTv = descTv;
        this.divider = divider;
        this.rv = rv;
        this.titleTv = titleTv;
    }

  @NonNull
  public static FamilyDialogRoleDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent supplies only layout params. The view is added below
    // only when attachToParent is true and parent is non-null.
    View view = inflater.inflate(R.layout.family_dialog_role_desc, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyDialogRoleDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDialogRoleDescBinding bind(@NonNull View view) {
    // The root passed in must come from the role description layout, since the subclass maps the
    // views from it.
    return new FamilyDialogRoleDescBindingImpl(view, null);
  }
}
