/*
 * Binds the level image and level text inside a WealthLevelView, inflating the layout into that
 * view and requiring both children.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import os.social.android.R;

import os.social.android.widget.WealthLevelView;

public final class ViewWealthLevelBinding implements ViewBinding {
  @NonNull
  public final WealthLevelView wealthLevelView;

  @NonNull
  public final ImageView levelIv;

  @NonNull
  public final TextView levelTv;

  public ViewWealthLevelBinding(@NonNull WealthLevelView wealthLevelView, @NonNull ImageView levelIv,
      @NonNull TextView levelTv) {
    this.wealthLevelView = wealthLevelView;
    this.levelIv = levelIv;
    this.levelTv = levelTv;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return wealthLevelView;
  }

  /** Inflates the layout's children into parent, a WealthLevelView, and binds them. */
  @NonNull
  public static ViewWealthLevelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.view_wealth_level, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWealthLevelBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the error names the view that is actually missing.
    int id = R.id.levelIv;
    ImageView levelIv = ViewBindings.findChildViewById(rootView, id);
    TextView levelTv = null;
    // levelTv is looked up only if levelIv was found; otherwise levelTv stays null and the check
    // below fails.
    if (levelIv != null) {
      id = R.id.levelTv;
      levelTv = ViewBindings.findChildViewById(rootView, id);
    }
    // Example: if levelIv is absent, id is still R.id.levelIv and the message names it; if levelIv
    // exists but levelTv is absent, id is R.id.levelTv.
    if (levelTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Throws ClassCastException if rootView is not a WealthLevelView.
    return new ViewWealthLevelBinding((WealthLevelView) rootView, levelIv, levelTv);
  }
}
