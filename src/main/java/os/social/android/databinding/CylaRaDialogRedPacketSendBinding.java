/*
 * Declares the red packet send dialog's data binding base type, with final fields for three lists,
 * the content edit text, the balance and recharge texts, the rule, send and title icons and two
 * constraint containers. inflate has DataBindingUtil build the layout and return its concrete
 * binding. The constructor stores each view under the field of the same name and registers no
 * observed fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CylaRaDialogRedPacketSendBinding extends ViewDataBinding {
  public CylaRaDialogRedPacketSendBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView amountRv, TextView balanceTv,
      ConstraintLayout contentContainer, EditText contentEdt, RecyclerView receiverNumberRv,
      TextView rechargeTv, ConstraintLayout bottomBg, ImageView ruleIv, ImageView sendIv,
      RecyclerView timeRv, ImageView titleIv) {
    super((Object) _bindingComponent, _root, 0);
    this.amountRv = amountRv;
    this.balanceTv = balanceTv;
    this.contentContainer = contentContainer;
    this.contentEdt = contentEdt;
    this.receiverNumberRv = receiverNumberRv;
    this.rechargeTv = rechargeTv;
    this.bottomBg = bottomBg;
    this.ruleIv = ruleIv;
    this.sendIv = sendIv;
    this.timeRv = timeRv;
    this.titleIv = titleIv;
  }

    public static final int defaultFlag = 0;

  @NonNull
  public final RecyclerView amountRv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final EditText contentEdt;

  @NonNull
  public final RecyclerView receiverNumberRv;

  @NonNull
  public final TextView rechargeTv;

  @NonNull
  public final ConstraintLayout bottomBg;

  @NonNull
  public final ImageView ruleIv;

  @NonNull
  public final ImageView sendIv;

  @NonNull
  public final RecyclerView timeRv;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public static CylaRaDialogRedPacketSendBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged; when it is true the new layout is added to root during
    // inflation.
    return androidx.databinding.DataBindingUtil.inflate(inflater, os.social.android.R.layout.audio_room_dialog_red_packet_send, root, attachToRoot);
  }
}
