/*
 * Abstract data binding for the lucky-gift broadcast banner, holding eight views as final public
 * fields. Callers get an instance from inflate, which hands the layout resource to
 * DataBindingUtil; the library then builds the concrete subclass mapped to that layout. The banner
 * declares no bindable variables, so callers fill the texts and images directly.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import os.social.android.R;

/**
 * Lucky-gift broadcast banner views.
 */
public abstract class CylaRaLayoutGiftBroadcastLuckBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View backgroundLAV;

  @NonNull
  public final ImageView giftIV;

  @NonNull
  public final TextView infoTV;

  @NonNull
  public final TextView infoTV2;

  @NonNull
  public final ImageView ivIconAfterInfoTv;

  @NonNull
  public final TextView nicknameTV;

  @NonNull
  public final TextView tvDesc;

  public CylaRaLayoutGiftBroadcastLuckBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView backgroundImage, View backgroundLAV, ImageView giftIV, TextView infoTV, TextView infoTV2,
      ImageView ivIconAfterInfoTv, TextView nicknameTV, TextView tvDesc) {
    // 0 local fields, so no observable value drives this banner.
    super(_bindingComponent, _root, 0);
    this.backgroundImage = backgroundImage;
    this.backgroundLAV = backgroundLAV;
    this.giftIV = giftIV;
    this.infoTV = infoTV;
    this.infoTV2 = infoTV2;
    this.ivIconAfterInfoTv = ivIconAfterInfoTv;
    this.nicknameTV = nicknameTV;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static CylaRaLayoutGiftBroadcastLuckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is audio_room_layout_gift_broadcast_luck, whose name differs from this class.
    // DataBindingUtil returns the binding mapped to that resource, and when attachToRoot is true
    // the inflated view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.audio_room_layout_gift_broadcast_luck, root, attachToRoot);
  }
}
