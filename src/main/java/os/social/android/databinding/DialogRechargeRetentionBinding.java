/*
 * Abstract base binding that exposes two ViewStubProxy handles for the layout's lazily inflated
 * parts; the 0 passed to ViewDataBinding means no observable local fields are tracked.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class DialogRechargeRetentionBinding extends ViewDataBinding {
  @NonNull
  public final ViewStubProxy primaryStub;

  @NonNull
  public final ViewStubProxy secondaryStub;

  public DialogRechargeRetentionBinding(DataBindingComponent _bindingComponent, View _root,
      ViewStubProxy primaryStub, ViewStubProxy secondaryStub) {
    super((Object) _bindingComponent, _root, 0);
    this.primaryStub = primaryStub;
    this.secondaryStub = secondaryStub;
  }
}
