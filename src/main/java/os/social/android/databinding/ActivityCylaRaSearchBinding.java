/*
 * Holds the search screen views the code works with: the clearable search input, the history
 * Group, the clear icon, the results RecyclerView inside its SmartRefreshLayout, the status bar
 * view and the cancel text. Each is final and set once from the constructor, in the parameter
 * order the subclass must follow.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.widget.ClearEditText;
import os.social.widget.refresh.SmartRefreshLayout;

public abstract class ActivityCylaRaSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText searchEdit;

  /**
   * This is a ConstraintLayout Group, so a visibility change on it applies to every view it
   * references at once.
   */
  @NonNull
  public final Group historyGroup;

  @NonNull
  public final AppCompatImageView clearIcon;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final SmartRefreshLayout searchRefresh;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView cancelText;

  public ActivityCylaRaSearchBinding(DataBindingComponent _bindingComponent, View _root,
      ClearEditText searchEdit, Group historyGroup,
      AppCompatImageView clearIcon, RecyclerView searchList, SmartRefreshLayout searchRefresh,
      View statusBar, AppCompatTextView cancelText) {
    super((Object) _bindingComponent, _root, 0);
    this.searchEdit = searchEdit;
    this.historyGroup = historyGroup;
    this.clearIcon = clearIcon;
    this.searchList = searchList;
    this.searchRefresh = searchRefresh;
    this.statusBar = statusBar;
    this.cancelText = cancelText;
  }
}
