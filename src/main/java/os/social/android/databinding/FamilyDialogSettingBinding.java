/*
 * Declares the six views of the family setting dialog as public final fields and creates the
 * binding for that layout. Both inflate overloads end in bind, which builds a
 * FamilyDialogSettingBindingImpl over the inflated root with no binding component. That subclass
 * maps the views and applies the styling.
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

public abstract class FamilyDialogSettingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView applicantsListTv;
    @NonNull
    public final android.widget.TextView cancelTv;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.view.View dividerTop;
    @NonNull
    public final android.view.View dividerBg;
    @NonNull
    public final android.widget.TextView settingTv;
    public FamilyDialogSettingBinding(DataBindingComponent _bindingComponent, android.view.View root_
        , android.widget.TextView applicantsListTv, android.widget.TextView cancelTv, android.view.View divider, android.view.View dividerTop
        , android.view.View dividerBg, android.widget.TextView settingTv
    ) {
        // Zero local fields means nothing is observed. The component goes in as Object to reach
        // the ViewDataBinding constructor.
        super((Object) _bindingComponent, root_, 0);
        this.applicantsListTv = applicantsListTv;
        this.cancelTv = cancelTv;
        this.divider = divider;
        this.dividerTop = dividerTop;
        this.dividerBg = dividerBg;
        this.settingTv = settingTv;
    }

  @NonNull
  public static FamilyDialogSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent supplies only layout params. Adding the view happens below, and
    // only with attachToParent true and a non-null parent.
    View view = inflater.inflate(R.layout.family_dialog_setting, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FamilyDialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDialogSettingBinding bind(@NonNull View view) {
    // The given root must be this layout's, because the subclass reads its view slots from it.
    return new FamilyDialogSettingBindingImpl(view, null);
  }
}
