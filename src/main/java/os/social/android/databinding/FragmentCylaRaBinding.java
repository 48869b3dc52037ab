/*
 * Declares the data-binding base for the room-list fragment layout, holding the room list and its
 * refresh layout as final fields that subclasses pass in through the constructor.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.widget.refresh.SmartRefreshLayout;

public abstract class FragmentCylaRaBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRoom;

  @NonNull
  public final SmartRefreshLayout srlRoom;

  public FragmentCylaRaBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView rvRoom, SmartRefreshLayout srlRoom) {
    super((Object) _bindingComponent, _root, 0);
    this.rvRoom = rvRoom;
    this.srlRoom = srlRoom;
  }
}
