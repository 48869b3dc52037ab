/*
 * Declares the red packet result dialog's data binding base type, with fifteen final fields
 * covering the title, amount, content, description and confirm texts, two avatar images, the
 * confirm and rule icons, the open animation, the receivers list with its refresh layout, a
 * content container and two plain views. inflate delegates to DataBindingUtil to build the layout
 * and its concrete binding. The constructor stores each argument in the field of the same name and
 * tells ViewDataBinding there are no observed fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.cylara.redpacket.ui.CylaRaRedPacketOpenAnimationView;
import os.social.widget.refresh.SmartRefreshLayout;

public abstract class CylaRaDialogRedPacketResultBinding extends ViewDataBinding {
  public CylaRaDialogRedPacketResultBinding(DataBindingComponent _bindingComponent, View _root,
      TextView titleTv, View topBg, ImageView senderAvatarIv,
      ImageView confirmIv, TextView amountTv, TextView contentTv, ConstraintLayout contentContainer,
      TextView descTv, ImageView ruleIv, CylaRaRedPacketOpenAnimationView openAnimationView,
      RecyclerView receiversRv, SmartRefreshLayout refreshLayout, ShapeableImageView avatarIv,
      View contentView, TextView confirmTv) {
    // Every field is final and assigned right after this call, so a subclass's field initializers,
    // which run after super returns, can already read them.
    super((Object) _bindingComponent, _root, 0);
    this.titleTv = titleTv;
    this.topBg = topBg;
    this.senderAvatarIv = senderAvatarIv;
    this.confirmIv = confirmIv;
    this.amountTv = amountTv;
    this.contentTv = contentTv;
    this.contentContainer = contentContainer;
    this.descTv = descTv;
    this.ruleIv = ruleIv;
    this.openAnimationView = openAnimationView;
    this.receiversRv = receiversRv;
    this.refreshLayout = refreshLayout;
    this.avatarIv = avatarIv;
    this.contentView = contentView;
    this.confirmTv = confirmTv;
  }

    public static final int defaultFlag = 0;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topBg;

  @NonNull
  public final ImageView senderAvatarIv;

  @NonNull
  public final ImageView confirmIv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView ruleIv;

  @NonNull
  public final CylaRaRedPacketOpenAnimationView openAnimationView;

  @NonNull
  public final RecyclerView receiversRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShapeableImageView avatarIv;

  @NonNull
  public final View contentView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public static CylaRaDialogRedPacketResultBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The layout resource is fixed here; the concrete type returned is the binding the data
    // binding mapper registers for that layout.
    return androidx.databinding.DataBindingUtil.inflate(inflater, os.social.android.R.layout.audio_room_dialog_red_packet_result, root, attachToRoot);
  }
}
