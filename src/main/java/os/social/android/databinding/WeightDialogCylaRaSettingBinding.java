/*
 * Builds a holder of thirteen views from a view that must be a ConstraintLayout. Each id is
 * resolved with findViewById in the constructor rather than received as an argument. inflate
 * creates the layout without a parent and passes it to bind, which casts and constructs. The root
 * is not attached anywhere, so the caller must add it to a container.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import os.social.android.R;

/** Views of the room details sheet (weight_dialog_audio_room_setting). */
public final class WeightDialogCylaRaSettingBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final ImageView ivRoomCover;
  @NonNull public final TextView tvCoverChange;
  @NonNull public final TextView tvRoomName;
  @NonNull public final ImageView ivRoomNameEdit;
  @NonNull public final TextView tvRoomId;
  @NonNull public final TextView followBt;
  @NonNull public final TextView tvRoomNotice;
  @NonNull public final ImageView ivRoomEdit;
  @NonNull public final TextView tvMemberCount;
  @NonNull public final ImageView ivMemberMore;
  @NonNull public final RecyclerView rvMembers;
  @NonNull public final TextView tvPunishList;
  @NonNull public final TextView tvRoomSetting;

  private WeightDialogCylaRaSettingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    // findViewById searches the root and all its descendants and returns the first view with the
    // id. The result is cast to each field's type on assignment.
    ivRoomCover = rootView.findViewById(R.id.ivRoomCover);
    tvCoverChange = rootView.findViewById(R.id.tvCoverChange);
    tvRoomName = rootView.findViewById(R.id.tvRoomName);
    ivRoomNameEdit = rootView.findViewById(R.id.ivRoomNameEdit);
    tvRoomId = rootView.findViewById(R.id.tvRoomId);
    followBt = rootView.findViewById(R.id.followBt);
    tvRoomNotice = rootView.findViewById(R.id.tvRoomNotice);
    ivRoomEdit = rootView.findViewById(R.id.ivRoomEdit);
    tvMemberCount = rootView.findViewById(R.id.tvMemberCount);
    ivMemberMore = rootView.findViewById(R.id.ivMemberMore);
    rvMembers = rootView.findViewById(R.id.rvMembers);
    tvPunishList = rootView.findViewById(R.id.tvPunishList);
    tvRoomSetting = rootView.findViewById(R.id.tvRoomSetting);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightDialogCylaRaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means no layout parameters from a parent are applied
    // to the root.
    return bind(inflater.inflate(R.layout.weight_dialog_audio_room_setting, null, false));
  }

  @NonNull
  public static WeightDialogCylaRaSettingBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException unless the layout's root view is a ConstraintLayout.
    return new WeightDialogCylaRaSettingBinding((ConstraintLayout) rootView);
  }
}
