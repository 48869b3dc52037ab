/*
 * Declares the PK start configuration dialog's data binding base type, with final fields for its
 * rule icon, confirm text, team description, bottom view and its duration and team lists. inflate
 * delegates to DataBindingUtil, which builds the layout and returns the concrete binding created
 * for it. The constructor only stores the views it is given and passes the root to ViewDataBinding
 * with zero observed local fields.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CylaRaDialogPkStartConfigBinding extends ViewDataBinding {
  public CylaRaDialogPkStartConfigBinding(DataBindingComponent _bindingComponent, View _root,
      View bottomView, TextView confirmText, RecyclerView durationRv,
      ImageView ruleIv, TextView teamDescTv, RecyclerView teamRv) {
    super((Object) _bindingComponent, _root, 0);
    this.bottomView = bottomView;
    this.confirmText = confirmText;
    this.durationRv = durationRv;
    this.ruleIv = ruleIv;
    this.teamDescTv = teamDescTv;
    this.teamRv = teamRv;
  }

    public static final int defaultFlag = 0;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final RecyclerView durationRv;

  @NonNull
  public final ImageView ruleIv;

  @NonNull
  public final TextView teamDescTv;

  @NonNull
  public final RecyclerView teamRv;

  @NonNull
  public static CylaRaDialogPkStartConfigBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, os.social.android.R.layout.audio_room_dialog_pk_start_config, root, attachToRoot);
  }
}
