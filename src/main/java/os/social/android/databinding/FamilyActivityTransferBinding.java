/*
 * Holds the transfer screen's list and status-bar views, which the concrete subclass hands in and
 * which are kept in final fields. The 0 passed to the library constructor means no observable
 * fields are tracked.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FamilyActivityTransferBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View statusBar;

  public FamilyActivityTransferBinding(DataBindingComponent bindingComponent, View root,
      RecyclerView recyclerView, View statusBar) {
    super((Object) bindingComponent, root, 0);
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
  }
}
