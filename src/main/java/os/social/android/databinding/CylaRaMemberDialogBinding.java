/*
 * Abstract data binding for a room member card that keeps eighteen views as final public fields,
 * including the background, the avatar with its animated frame, the id and nickname texts, and the
 * action texts. Callers get an instance from bind on a view already inflated from
 * audio_room_member_dialog. The static helper passes no binding component, and the library picks
 * the concrete subclass from the layout id. No variables are declared, so code using the card sets
 * each view itself.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import os.social.android.R;
import os.social.android.widget.WealthLevelView;
import os.social.android.widget.lottie.CylaRaAvatarLottieView;

/**
 * Room member card views.
 */
public abstract class CylaRaMemberDialogBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final View cardBG;

  /**
   * A ConstraintLayout Group. Visibility set on it applies to every view it references, so hiding
   * it hides those views together.
   */
  @NonNull
  public final Group groupMain;

  @NonNull
  public final AppCompatImageView ivAuthentication;

  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Typed as the project's lottie-based avatar view rather than a plain image, so the frame around
   * ivAvatar is its own view.
   */
  @NonNull
  public final CylaRaAvatarLottieView ivAvatarFrame;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final View topRegion;

  @NonNull
  public final AppCompatTextView tvAT;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvSendGift;

  @NonNull
  public final View viewLine;

  @NonNull
  public final WealthLevelView wealthLevelView;

  public CylaRaMemberDialogBinding(DataBindingComponent _bindingComponent, View _root, View bg, View cardBG,
      Group groupMain, AppCompatImageView ivAuthentication, ShapeableImageView ivAvatar,
      CylaRaAvatarLottieView ivAvatarFrame, AppCompatImageView ivCopy, AppCompatImageView ivMore,
      View topRegion, AppCompatTextView tvAT, AppCompatTextView tvAge, AppCompatTextView tvChat,
      AppCompatTextView tvFollow, AppCompatTextView tvId, AppCompatTextView tvNickname,
      AppCompatTextView tvSendGift, View viewLine, WealthLevelView wealthLevelView) {
    // 0 local fields: the card tracks no observable data.
    super(_bindingComponent, _root, 0);
    this.bg = bg;
    this.cardBG = cardBG;
    this.groupMain = groupMain;
    this.ivAuthentication = ivAuthentication;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivCopy = ivCopy;
    this.ivMore = ivMore;
    this.topRegion = topRegion;
    this.tvAT = tvAT;
    this.tvAge = tvAge;
    this.tvChat = tvChat;
    this.tvFollow = tvFollow;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
    this.tvSendGift = tvSendGift;
    this.viewLine = viewLine;
    this.wealthLevelView = wealthLevelView;
  }

  public static CylaRaMemberDialogBinding bind(@NonNull View view) {
    // view must be the root of audio_room_member_dialog. The cast holds only because the library
    // maps that layout id to a subclass of this type; a view from another layout gives a different
    // binding or fails.
    return (CylaRaMemberDialogBinding) bind(null, view, R.layout.audio_room_member_dialog);
  }
}
