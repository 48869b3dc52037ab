/*
 * Holds the emoji page's RecyclerView and EmptyListView as final fields, set once in the
 * constructor.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.common.view.EmptyListView;

public abstract class CylaRaPageEmojiBinding extends ViewDataBinding {

  @NonNull
  public final EmptyListView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  public CylaRaPageEmojiBinding(DataBindingComponent _bindingComponent, View _root,
      EmptyListView emptyView, RecyclerView recyclerView) {
    // No observable fields are registered, and both views are stored as passed.
    super((Object) _bindingComponent, _root, 0);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }
}
