/*
 * Declares the family-relations list binding: a recycler list inside a refresh layout, plus one
 * bindable adapter variable that the implementation pushes into the list. setAdapter is abstract
 * so the implementation can mark the binding dirty and schedule a rebind when the adapter changes.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.family.adapter.FamilyRelationsMemberAdapter;
import os.social.widget.refresh.SmartRefreshLayout;

public abstract class FragmentFamilyRelationsBinding extends ViewDataBinding {
  /**
   * Read at bind time; assign it through setAdapter, because writing the field directly marks
   * nothing dirty.
   */
  @Bindable
  public FamilyRelationsMemberAdapter mAdapter;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentFamilyRelationsBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    // The 0 is the count of observed local fields; none are observed.
    super((Object) _bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setAdapter(@Nullable FamilyRelationsMemberAdapter adapter);
}
