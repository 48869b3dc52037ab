/*
 * Holds the recycler view and refresh layout of the video feed screen. inflate builds the binding
 * from fragment_video_feeds through DataBindingUtil and returns whatever binding the app's mapper
 * creates for that layout. With attachToRoot false, the parent only supplies layout parameters.
 */
package os.social.android.databinding;

import os.social.android.R;

import androidx.databinding.DataBindingUtil;

import androidx.annotation.Nullable;

import android.view.ViewGroup;

import android.view.LayoutInflater;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.widget.refresh.SmartRefreshLayout;

public abstract class FragmentVideoFeedsBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public FragmentVideoFeedsBinding(DataBindingComponent _bindingComponent, View _root,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // The cast selects the Object-taking ViewDataBinding constructor, and the 0 registers no
        // observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

  @NonNull
  public static FragmentVideoFeedsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic result is cast to FragmentVideoFeedsBinding on return, so a mapper that yields
    // another type fails here with ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_video_feeds, root, attachToRoot);
  }
}
