/*
 * Declares the data-binding base for the apply-list fragment layout, holding a confirm button, a
 * member list and its refresh layout as final fields that subclasses fill through the constructor.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.widget.refresh.SmartRefreshLayout;

public abstract class FragmentCylaRaApplyListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final RecyclerView rvMember;

  @NonNull
  public final SmartRefreshLayout srlMember;

  public FragmentCylaRaApplyListBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatButton btnConfirm, RecyclerView rvMember, SmartRefreshLayout srlMember) {
    // The 0 is the number of locally observed fields; FragmentCylaRaApplyListBindingImpl observes
    // none, and its onFieldChange returns false.
    super((Object) _bindingComponent, _root, 0);
    this.btnConfirm = btnConfirm;
    this.rvMember = rvMember;
    this.srlMember = srlMember;
  }
}
