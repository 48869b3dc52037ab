/*
 * Collects the login screen's views as typed final fields: the video backdrop, the Google sign-in
 * button with its last-login marker, the divider pair, the circle list, the agreement row and the
 * help area. Being abstract with a single constructor, it is created through a subclass that
 * passes every view in parameter order.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Login screen views.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accountRecordIV;

  @NonNull
  public final AppCompatButton btnGoogleLogin;

  @NonNull
  public final AppCompatTextView btnHelp;

  @NonNull
  public final ConstraintLayout clHelp;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivAgreement;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references, so lastGoogleLoginG and orGroup each show or hide their whole set in one call.
   */
  @NonNull
  public final Group lastGoogleLoginG;

  @NonNull
  public final TextView lastLoginBadge;

  @NonNull
  public final View orDividerLeft;

  @NonNull
  public final View orDividerRight;

  @NonNull
  public final Group orGroup;

  @NonNull
  public final RecyclerView recyclerViewCircle;

  @NonNull
  public final TextView tvAgreementText;

  @NonNull
  public final View vAgreement;

  /**
   * A VideoView shows nothing until a video source is set on it and start is called.
   */
  @NonNull
  public final VideoView videoLogin;

  /**
   * The order must match the subclass call. orDividerLeft, orDividerRight and vAgreement are all
   * plain View, so a swap still compiles and misplaces them.
   */
  public ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root, ImageView accountRecordIV,
      AppCompatButton btnGoogleLogin, AppCompatTextView btnHelp, ConstraintLayout clHelp,
      ConstraintLayout rootLayout, AppCompatImageView ivAgreement, Group lastGoogleLoginG,
      TextView lastLoginBadge, View orDividerLeft, View orDividerRight, Group orGroup,
      RecyclerView recyclerViewCircle, TextView tvAgreementText, View vAgreement, VideoView videoLogin) {
    // 0 local fields: no observable variables are tracked by this binding.
    super(_bindingComponent, _root, 0);
    this.accountRecordIV = accountRecordIV;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnHelp = btnHelp;
    this.clHelp = clHelp;
    this.rootLayout = rootLayout;
    this.ivAgreement = ivAgreement;
    this.lastGoogleLoginG = lastGoogleLoginG;
    this.lastLoginBadge = lastLoginBadge;
    this.orDividerLeft = orDividerLeft;
    this.orDividerRight = orDividerRight;
    this.orGroup = orGroup;
    this.recyclerViewCircle = recyclerViewCircle;
    this.tvAgreementText = tvAgreementText;
    this.vAgreement = vAgreement;
    this.videoLogin = videoLogin;
  }
}
