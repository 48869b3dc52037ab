/*
 * Declares the red packet dialog's data binding base type, exposing the close icon and the red
 * packet view as final fields. inflate lets DataBindingUtil build the layout and return its
 * concrete binding; the constructor stores the two views and registers no observed fields with
 * ViewDataBinding.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import os.social.android.cylara.redpacket.ui.CylaRaRedPacketView;

public abstract class CylaRaDialogRedPacketBinding extends ViewDataBinding {
  public CylaRaDialogRedPacketBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView closeIv, CylaRaRedPacketView redPacketView) {
    super((Object) _bindingComponent, _root, 0);
    this.closeIv = closeIv;
    this.redPacketView = redPacketView;
  }

    public static final int defaultFlag = 0;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final CylaRaRedPacketView redPacketView;

  @NonNull
  public static CylaRaDialogRedPacketBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, os.social.android.R.layout.audio_room_dialog_red_packet, root, attachToRoot);
  }
}
