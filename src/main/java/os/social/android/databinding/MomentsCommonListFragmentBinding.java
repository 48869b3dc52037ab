/*
 * Declares a list fragment's refresh layout and recycler view plus a bindable adapter variable. It
 * inflates the moments_common_list_fragment layout through DataBindingUtil, which returns the
 * generated binding for it. Writes to the adapter go through the abstract setAdapter, so the
 * subclass can mark it dirty and push it to the recycler view on the next rebind. getAdapter reads
 * the stored field back.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.moments.list.MomentsListAdapter;
import os.social.widget.refresh.SmartRefreshLayout;

public abstract class MomentsCommonListFragmentBinding extends ViewDataBinding {


    public MomentsCommonListFragmentBinding(DataBindingComponent bindingComponent, View root
        , @NonNull RecyclerView recyclerView
        , @NonNull SmartRefreshLayout refreshLayout
    ) {
        // Zero observable local fields: the adapter is a plain variable, so no field-change
        // listeners are registered.
        super((Object) bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Writing adapter directly sets no dirty flag and triggers no rebind. Use setAdapter instead.
     */
    @Bindable
    public MomentsListAdapter mAdapter;

    public abstract void setAdapter(@Nullable os.social.android.moments.list.MomentsListAdapter adapter);

  @Nullable
  public MomentsListAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static MomentsCommonListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.moments_common_list_fragment, root, attachToRoot);
  }
}
