/*
 * Declares the data-binding base for the following-rooms fragment layout, holding the room list
 * and its refresh layout as final fields that subclasses set through the constructor.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.widget.refresh.SmartRefreshLayout;

public abstract class FragmentCylaRaFollowingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRoom;

  @NonNull
  public final SmartRefreshLayout srlRoom;

  public FragmentCylaRaFollowingBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView rvRoom, SmartRefreshLayout srlRoom) {
    super((Object) _bindingComponent, _root, 0);
    this.rvRoom = rvRoom;
    this.srlRoom = srlRoom;
  }
}
