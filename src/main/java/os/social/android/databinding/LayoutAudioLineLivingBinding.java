/*
 * Abstract data-binding holder for in-call voice controls: the openCloseSpeaker and openCloseHF
 * toggles, each an icon plus a label, and a gift icon and label. It has no inflate or bind helper,
 * so instances come only from a subclass calling the public constructor, which stores the six
 * views as given.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Controls of a voice call in progress.
 */
public abstract class LayoutAudioLineLivingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView openCloseSpeakerIV;

  @NonNull
  public final AppCompatImageView openCloseHFIV;

  @NonNull
  public final TextView openCloseSpeakerTV;

  @NonNull
  public final ImageView giftIV;

  @NonNull
  public final TextView giftTV;

  @NonNull
  public final TextView openCloseHFTV;

  public LayoutAudioLineLivingBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView openCloseSpeakerIV, AppCompatImageView openCloseHFIV, TextView openCloseSpeakerTV,
      ImageView giftIV, TextView giftTV, TextView openCloseHFTV) {
    // Zero observable local fields are registered.
    super(_bindingComponent, _root, 0);
    this.openCloseSpeakerIV = openCloseSpeakerIV;
    this.openCloseHFIV = openCloseHFIV;
    this.openCloseSpeakerTV = openCloseSpeakerTV;
    this.giftIV = giftIV;
    this.giftTV = giftTV;
    this.openCloseHFTV = openCloseHFTV;
  }
}
