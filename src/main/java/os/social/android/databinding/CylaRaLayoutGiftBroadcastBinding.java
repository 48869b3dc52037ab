/*
 * Exposes the ten views of the gift broadcast banner: the background image and animation, the gift
 * image, the sender nickname, the info text, the count views, and a receivers list with its group.
 * The inflate shortcut builds the banner from the audio_room_layout_gift_broadcast layout. The
 * concrete subclass styles backgroundIV during a rebind; every other view is left for callers to
 * fill in through these fields.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.giftknapsack.view.GiftBroadcastNumberView;
import os.social.android.widget.lottie.CylaRaLottieView;

public abstract class CylaRaLayoutGiftBroadcastBinding extends ViewDataBinding {

  public static final int defaultValue = 0;

  @NonNull
  public final ImageView backgroundIV;

  @NonNull
  public final CylaRaLottieView backgroundLAV;

  @NonNull
  public final ImageView giftIV;

  @NonNull
  public final TextView infoTV;

  @NonNull
  public final TextView nicknameTV;

  @NonNull
  public final GiftBroadcastNumberView numberGBNV;

  @NonNull
  public final Group receiversGroup;

  @NonNull
  public final TextView receiversNumber;

  @NonNull
  public final RecyclerView receiversRv;

  @NonNull
  public final TextView tvNumber;

  public CylaRaLayoutGiftBroadcastBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView backgroundIV, CylaRaLottieView backgroundLAV,
      ImageView giftIV, TextView nicknameTV, TextView infoTV, GiftBroadcastNumberView numberGBNV,
      Group receiversGroup, TextView receiversNumber, RecyclerView receiversRv,
      TextView tvNumber) {
    // Passing 0 means no observable fields are tracked. Each view is then stored as given, in
    // parameter order rather than field order.
    super((Object) _bindingComponent, _root, 0);
    this.backgroundIV = backgroundIV;
    this.backgroundLAV = backgroundLAV;
    this.giftIV = giftIV;
    this.nicknameTV = nicknameTV;
    this.infoTV = infoTV;
    this.numberGBNV = numberGBNV;
    // receiversGroup is a ConstraintLayout Group, so a visibility set on it applies to every view
    // it references in the layout.
    this.receiversGroup = receiversGroup;
    this.receiversNumber = receiversNumber;
    this.receiversRv = receiversRv;
    this.tvNumber = tvNumber;
  }

    @NonNull
    public static CylaRaLayoutGiftBroadcastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.audio_room_layout_gift_broadcast, root, attachToRoot);
    }
}
