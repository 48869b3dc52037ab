/*
 * Abstract data-binding holder for in-call video controls: beauty and gift icons, a camera on/off
 * icon with its label, a switch-camera icon and a tips text. No factory method is declared, so a
 * subclass passes the six views to the constructor, which only stores them.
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
 * Controls of a video call in progress.
 */
public abstract class LayoutVideoLineLivingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView beautyIV;

  @NonNull
  public final AppCompatImageView giftIV;

  @NonNull
  public final ImageView openCloseCameraIV;

  @NonNull
  public final TextView openCloseCameraTV;

  @NonNull
  public final ImageView switchCameraIV;

  @NonNull
  public final TextView tipsTV;

  public LayoutVideoLineLivingBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatImageView beautyIV, AppCompatImageView giftIV, ImageView openCloseCameraIV,
      TextView openCloseCameraTV, ImageView switchCameraIV, TextView tipsTV) {
    // Zero: ViewDataBinding tracks no observable local fields here.
    super(_bindingComponent, _root, 0);
    this.beautyIV = beautyIV;
    this.giftIV = giftIV;
    this.openCloseCameraIV = openCloseCameraIV;
    this.openCloseCameraTV = openCloseCameraTV;
    this.switchCameraIV = switchCameraIV;
    this.tipsTV = tipsTV;
  }
}
