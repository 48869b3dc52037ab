/*
 * Declares the game-room layout's views as final fields for a binding with no variables: an
 * empty-state view, two recycler lists, a group and a refresh layout. The constructor takes them
 * in the order emptyView, gameRv, gameMoreRv, moreGroup, refreshLayout, which differs from the
 * field declaration order. Subclasses must follow the parameter list.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.common.view.EmptyListView;
import os.social.widget.refresh.SmartRefreshLayout;

public abstract class FragmentGameRoomBinding extends ViewDataBinding {
  @NonNull
  public final EmptyListView emptyView;

  @NonNull
  public final RecyclerView gameMoreRv;

  @NonNull
  public final RecyclerView gameRv;

  @NonNull
  public final Group moreGroup;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentGameRoomBinding(DataBindingComponent _bindingComponent, View _root, EmptyListView emptyView,
      RecyclerView gameRv, RecyclerView gameMoreRv, Group moreGroup,
      SmartRefreshLayout refreshLayout) {
    // The 0 is the count of observed local fields; none are observed.
    super((Object) _bindingComponent, _root, 0);
    this.emptyView = emptyView;
    this.gameRv = gameRv;
    this.gameMoreRv = gameMoreRv;
    this.moreGroup = moreGroup;
    this.refreshLayout = refreshLayout;
  }
}
