/*
 * Holds typed references to the registration profile screen's views: avatar picker, nickname,
 * birthday, gender choice, invite code, hints and the register button. Being abstract, it is made
 * by a subclass that passes each view in the constructor's order. Every field is final, so the
 * references stay fixed.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.account.view.LoginPrinterTextView;
import os.social.android.account.view.LoginSubmitView;
import os.social.android.widget.AppBar;
import os.social.android.widget.lottie.LoginLottieView;

/**
 * Base binding of the registration profile screen (activity_register_mine_info); clRoot is the
 * root layout.
 */
public abstract class ActivityRegisterMineInfoBinding extends ViewDataBinding {
  @NonNull public final AppBar appBar;
  /**
   * Seven fields share the ConstraintLayout type: clRoot and the avatar, birthday, female, invite
   * code, male and name containers.
   */
  @NonNull public final ConstraintLayout avatarContainer;
  @NonNull public final ConstraintLayout birthdayContainer;
  @NonNull public final LoginSubmitView btnRegister;
  @NonNull public final ConstraintLayout clRoot;
  /**
   * edtInviteCode is a platform EditText while etNickname is an AppCompatEditText. etBirthday is
   * an AppCompatTextView, so it shows text but does not take typed input.
   */
  @NonNull public final EditText edtInviteCode;
  @NonNull public final AppCompatTextView etBirthday;
  @NonNull public final AppCompatEditText etNickname;
  @NonNull public final ConstraintLayout femaleContainer;
  @NonNull public final ConstraintLayout inviteCodeContainer;
  @NonNull public final ShapeableImageView ivAvatar;
  @NonNull public final ImageView ivAvatarSelect;
  @NonNull public final AppCompatImageView ivRefresh;
  @NonNull public final LoginLottieView lottieView;
  @NonNull public final View maleBg;
  @NonNull public final ConstraintLayout maleContainer;
  @NonNull public final ConstraintLayout nameContainer;
  @NonNull public final View statusBar;
  @NonNull public final AppCompatTextView tvBirthdayHint;
  @NonNull public final AppCompatTextView tvGenderHint;
  @NonNull public final LoginPrinterTextView tvHint;
  @NonNull public final TextView tvMale;
  @NonNull public final AppCompatTextView tvNameHint;
  @NonNull public final View viewRegisterClick;

  /**
   * The twenty-four views arrive alphabetically after the component and root. Seven
   * ConstraintLayout, four AppCompatTextView and three View parameters can be swapped without a
   * compile error, so the subclass call must keep this order.
   */
  public ActivityRegisterMineInfoBinding(DataBindingComponent _bindingComponent, View _root,
      AppBar appBar, ConstraintLayout avatarContainer, ConstraintLayout birthdayContainer, LoginSubmitView btnRegister, ConstraintLayout clRoot, EditText edtInviteCode, AppCompatTextView etBirthday, AppCompatEditText etNickname, ConstraintLayout femaleContainer, ConstraintLayout inviteCodeContainer, ShapeableImageView ivAvatar, ImageView ivAvatarSelect, AppCompatImageView ivRefresh, LoginLottieView lottieView, View maleBg, ConstraintLayout maleContainer, ConstraintLayout nameContainer, View statusBar, AppCompatTextView tvBirthdayHint, AppCompatTextView tvGenderHint, LoginPrinterTextView tvHint, TextView tvMale, AppCompatTextView tvNameHint, View viewRegisterClick) {
    // The (Object) cast selects the Object-typed base overload, and 0 local fields means nothing
    // observable is tracked.
    super((Object) _bindingComponent, _root, 0);
    this.appBar = appBar;
    this.avatarContainer = avatarContainer;
    this.birthdayContainer = birthdayContainer;
    this.btnRegister = btnRegister;
    this.clRoot = clRoot;
    this.edtInviteCode = edtInviteCode;
    this.etBirthday = etBirthday;
    this.etNickname = etNickname;
    this.femaleContainer = femaleContainer;
    this.inviteCodeContainer = inviteCodeContainer;
    this.ivAvatar = ivAvatar;
    this.ivAvatarSelect = ivAvatarSelect;
    this.ivRefresh = ivRefresh;
    this.lottieView = lottieView;
    this.maleBg = maleBg;
    this.maleContainer = maleContainer;
    this.nameContainer = nameContainer;
    this.statusBar = statusBar;
    this.tvBirthdayHint = tvBirthdayHint;
    this.tvGenderHint = tvGenderHint;
    this.tvHint = tvHint;
    this.tvMale = tvMale;
    this.tvNameHint = tvNameHint;
    this.viewRegisterClick = viewRegisterClick;
  }
}
