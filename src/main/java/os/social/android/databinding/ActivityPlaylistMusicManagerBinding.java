/*
 * Holds the playlist music manager screen's views as non-null final fields, from the app bar and
 * two button rows to the content layout, music list and status bar. The constructor copies each
 * argument into its field and passes 0 observable fields to ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.widget.AppBar;

public abstract class ActivityPlaylistMusicManagerBinding extends ViewDataBinding {

  @NonNull
  public final AppBar appBar;

  @NonNull
  public final LinearLayout btnClear;

  @NonNull
  public final LinearLayout btnImport;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView musicRecycler;

  @NonNull
  public final View statusBar;

  /**
   * The two LinearLayout arguments differ only by position: the first becomes btnClear and the
   * second btnImport.
   */
  public ActivityPlaylistMusicManagerBinding(DataBindingComponent _bindingComponent, View _root,
      AppBar appBar, LinearLayout btnClear, LinearLayout btnImport,
      ConstraintLayout contentLayout, RecyclerView musicRecycler, View statusBar) {
    super((Object) _bindingComponent, _root, 0);
    this.appBar = appBar;
    this.btnClear = btnClear;
    this.btnImport = btnImport;
    this.contentLayout = contentLayout;
    this.musicRecycler = musicRecycler;
    this.statusBar = statusBar;
  }
}
