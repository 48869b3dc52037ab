/*
 * Holds typed references to the profile edit screen's views: the avatar, a column of
 * LateralItemView rows, the photo list, and the voice section with its status, animation and
 * duration views. A subclass supplies them through the constructor in declared order, and each
 * lands in a final field that is never reassigned.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import os.social.android.widget.LateralItemView;
import os.social.android.widget.lottie.ProfileLottieView;

/**
 * Profile edit screen views.
 */
public abstract class ActivityProfileEditBinding extends ViewDataBinding {
  /**
   * clVoice and rootLayout are both ConstraintLayout; only their position in the constructor tells
   * them apart when they are assigned.
   */
  @NonNull
  public final ConstraintLayout clVoice;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final LateralItemView partAddress;

  @NonNull
  public final LateralItemView partAge;

  @NonNull
  public final LateralItemView partBio;

  @NonNull
  public final LateralItemView partEducation;

  @NonNull
  public final LateralItemView partGender;

  @NonNull
  public final LateralItemView partHeight;

  @NonNull
  public final LateralItemView partLanguage;

  @NonNull
  public final LateralItemView partName;

  @NonNull
  public final LateralItemView partOccupation;

  @NonNull
  public final LateralItemView partSecret;

  @NonNull
  public final LateralItemView partWeight;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final View statusBar;

  @NonNull
  public final ImageView voiceBackIv;

  @NonNull
  public final LinearLayout voiceDescriptionLl;

  @NonNull
  public final ProfileLottieView voiceLottie;

  /**
   * Setting this Group's visibility applies to all views it references, so they are shown or
   * hidden together rather than one by one.
   */
  @NonNull
  public final Group voiceLottieGroup;

  @NonNull
  public final ImageView voiceStatusIv;

  @NonNull
  public final TextView voiceTimeTv;

  /**
   * The eleven part parameters run alphabetically and share one type. Adding or reordering one
   * must keep the subclass call in step, since a misplaced argument still compiles and silently
   * mismatches rows.
   */
  public ActivityProfileEditBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout clVoice, ConstraintLayout rootLayout, ShapeableImageView ivAvatar,
      LateralItemView partAddress, LateralItemView partAge, LateralItemView partBio,
      LateralItemView partEducation, LateralItemView partGender, LateralItemView partHeight,
      LateralItemView partLanguage, LateralItemView partName, LateralItemView partOccupation,
      LateralItemView partSecret, LateralItemView partWeight, RecyclerView rvPhoto, View statusBar,
      ImageView voiceBackIv, LinearLayout voiceDescriptionLl, ProfileLottieView voiceLottie,
      Group voiceLottieGroup, ImageView voiceStatusIv, TextView voiceTimeTv) {
    // Unlike the cast calls in the other bindings, this binds to the DataBindingComponent-typed
    // overload. No local fields are tracked.
    super(_bindingComponent, _root, 0);
    this.clVoice = clVoice;
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.partAddress = partAddress;
    this.partAge = partAge;
    this.partBio = partBio;
    this.partEducation = partEducation;
    this.partGender = partGender;
    this.partHeight = partHeight;
    this.partLanguage = partLanguage;
    this.partName = partName;
    this.partOccupation = partOccupation;
    this.partSecret = partSecret;
    this.partWeight = partWeight;
    this.rvPhoto = rvPhoto;
    this.statusBar = statusBar;
    this.voiceBackIv = voiceBackIv;
    this.voiceDescriptionLl = voiceDescriptionLl;
    this.voiceLottie = voiceLottie;
    this.voiceLottieGroup = voiceLottieGroup;
    this.voiceStatusIv = voiceStatusIv;
    this.voiceTimeTv = voiceTimeTv;
  }
}
