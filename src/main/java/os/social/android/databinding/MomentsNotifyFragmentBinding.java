/*
 * Abstract data-binding base for the notification list fragment. It holds the RecyclerView, the
 * refresh layout and one bindable adapter variable. The subclass writes that variable in
 * setAdapter and hands it to the list when it rebinds, and getAdapter reads the stored field back.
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

import os.social.android.moments.notify.MomentsCommonNotifyAdapter;
import os.social.widget.refresh.SmartRefreshLayout;

public abstract class MomentsNotifyFragmentBinding extends ViewDataBinding {

	/**
	 * Set through setAdapter; null is allowed and leaves the list without an adapter after the
	 * next pass.
	 */
	@Bindable
	public MomentsCommonNotifyAdapter mAdapter;

	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final SmartRefreshLayout refreshLayout;

	public MomentsNotifyFragmentBinding(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
		super((Object) bindingComponent, view, 0);
		this.recyclerView = recyclerView;
		this.refreshLayout = refreshLayout;
	}

	public abstract void setAdapter(@Nullable MomentsCommonNotifyAdapter mAdapter);

  @NonNull
  public static MomentsNotifyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view is not added to root; root only gives layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.moments_notify_fragment, root, attachToRoot);
  }

  @Nullable
  public MomentsCommonNotifyAdapter getAdapter() {
    return mAdapter;
  }
}
