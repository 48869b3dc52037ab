/*
 * Abstract data binding for a family chat message pop-up, holding the avatar, nickname, content,
 * reply text and the root ConstraintLayout. bind attaches it to a view already inflated from
 * family_dialog_chat_message. There are no variables, so callers fill the texts and avatar
 * themselves.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import os.social.android.R;

/**
 * Family chat message pop-up views.
 */
public abstract class FamilyDialogChatMessageBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarIV;

  @NonNull
  public final TextView nicknameTV;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final TextView replyTV;

  public FamilyDialogChatMessageBinding(DataBindingComponent _bindingComponent, View _root,
      ShapeableImageView avatarIV, TextView nicknameTV, TextView contentTV, ConstraintLayout rootCL,
      TextView replyTV) {
    // 0 local fields: the pop-up observes nothing.
    super(_bindingComponent, _root, 0);
    this.avatarIV = avatarIV;
    this.nicknameTV = nicknameTV;
    this.contentTV = contentTV;
    this.rootCL = rootCL;
    this.replyTV = replyTV;
  }

  public static FamilyDialogChatMessageBinding bind(@NonNull View view) {
    // Passes no binding component. The result is the subclass the library maps to
    // family_dialog_chat_message, cast to this type, so view must come from that layout.
    return (FamilyDialogChatMessageBinding) bind(null, view, R.layout.family_dialog_chat_message);
  }
}
