/*
 * Abstract data binding base for the family member manage screen, exposing the member RecyclerView
 * and a divider view; the 0 passed to ViewDataBinding means no observable fields are tracked.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FamilyActivityMemberManageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView memberRecyclerView;

  @NonNull
  public final View dividerView;

  public FamilyActivityMemberManageBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView memberRecyclerView, View dividerView) {
    super((Object) _bindingComponent, _root, 0);
    this.memberRecyclerView = memberRecyclerView;
    this.dividerView = dividerView;
  }
}
