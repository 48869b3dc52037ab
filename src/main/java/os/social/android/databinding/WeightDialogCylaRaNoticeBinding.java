/*
 * View binding built by the static bind, which casts the given root to ConstraintLayout and looks
 * up the notice text, the empty-state Group and the room-setting text by id. The private
 * constructor only stores what bind passes in, and getRoot hands back the root.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import os.social.android.R;

/** Views of the room notice sheet (weight_dialog_audio_room_notice). */
public final class WeightDialogCylaRaNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final TextView tvNotice;
  @NonNull
  public final Group groupEmpty;
  @NonNull
  public final TextView tvRoomSetting;

  private WeightDialogCylaRaNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNotice,
      @NonNull Group groupEmpty, @NonNull TextView tvRoomSetting) {
    this.rootView = rootView;
    this.tvNotice = tvNotice;
    this.groupEmpty = groupEmpty;
    this.tvRoomSetting = tvRoomSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightDialogCylaRaNoticeBinding bind(@NonNull View rootView) {
    // The findViewById results are stored without a check, so a missing id leaves its field null;
    // a root that is not a ConstraintLayout throws ClassCastException.
    return new WeightDialogCylaRaNoticeBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.tvNotice),
        rootView.findViewById(R.id.groupEmpty), rootView.findViewById(R.id.tvRoomSetting));
  }
}
