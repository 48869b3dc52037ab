/*
 * Holds the playlist-manager screen's views as non-null final fields, from the app bar and create
 * button to the empty-state container, playlist list and status bar. The constructor stores each
 * view as given and passes 0 observable fields to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.widget.AppBar;

public abstract class ActivityPlaylistManagerBinding extends ViewDataBinding {

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final RecyclerView playlistRecycler;

  @NonNull
  public final View statusBar;

  /**
   * The argument order fixes which view lands in which field, so subclasses must pass the views in
   * this sequence.
   */
  public ActivityPlaylistManagerBinding(DataBindingComponent _bindingComponent, View _root, AppBar appBar,
      AppCompatButton btnCreate, ConstraintLayout emptyContainer,
      RecyclerView playlistRecycler, View statusBar) {
    super((Object) _bindingComponent, _root, 0);
    this.appBar = appBar;
    this.btnCreate = btnCreate;
    this.emptyContainer = emptyContainer;
    this.playlistRecycler = playlistRecycler;
    this.statusBar = statusBar;
  }
}
