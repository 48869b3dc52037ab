/*
 * Holds the twelve views of a music-player dialog: a root layout, a seek bar, five image views,
 * four text views and a divider. bind looks each one up by id under the given view and passes them
 * to the constructor, which only stores them. getRoot returns the layout found by id, not
 * necessarily the view given to bind.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogCylaRaMusicPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView modeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView prevButton;

  @NonNull
  public final AppCompatTextView totalTimeText;

  @NonNull
  public final AppCompatTextView currentTimeText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView tvAdd;

  /**
   * Matching is by position, and several arguments share a type (five AppCompatImageView, four
   * AppCompatTextView), so a reordered call still compiles.
   */
  public DialogCylaRaMusicPlayerBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatSeekBar progressSeekBar, @NonNull AppCompatImageView prevButton, @NonNull AppCompatImageView playButton, @NonNull AppCompatImageView nextButton, @NonNull AppCompatImageView coverImage, @NonNull AppCompatImageView modeButton, @NonNull AppCompatTextView currentTimeText, @NonNull AppCompatTextView totalTimeText, @NonNull AppCompatTextView titleText, @NonNull View divider, @NonNull AppCompatTextView tvAdd) {
    this.rootLayout = rootLayout;
    this.progressSeekBar = progressSeekBar;
    this.prevButton = prevButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.coverImage = coverImage;
    this.modeButton = modeButton;
    this.currentTimeText = currentTimeText;
    this.totalTimeText = totalTimeText;
    this.titleText = titleText;
    this.divider = divider;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Example: if the view passed to bind itself carries R.id.rootLayout, findViewById returns
    // that view, and getRoot gives it back.
    return rootLayout;
  }

  @NonNull
  public static DialogCylaRaMusicPlayerBinding bind(@NonNull View view) {
    // No result is checked: an id missing from the tree yields null, which the constructor stores
    // as is, and a view of the wrong class throws ClassCastException here, because each generic
    // findViewById result is cast to its parameter type.
    return new DialogCylaRaMusicPlayerBinding(view.findViewById(os.social.android.R.id.rootLayout),
        view.findViewById(os.social.android.R.id.progressSeekBar), view.findViewById(os.social.android.R.id.prevButton),
        view.findViewById(os.social.android.R.id.playButton), view.findViewById(os.social.android.R.id.nextButton),
        view.findViewById(os.social.android.R.id.coverImage), view.findViewById(os.social.android.R.id.modeButton),
        view.findViewById(os.social.android.R.id.currentTimeText), view.findViewById(os.social.android.R.id.totalTimeText),
        view.findViewById(os.social.android.R.id.titleText), view.findViewById(os.social.android.R.id.divider),
        view.findViewById(os.social.android.R.id.tvAdd));
  }
}
