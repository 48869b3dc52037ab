/*
 * Fills one set of public view fields for the family profile dialog from two separate
 * constructors. The static inflate and bind methods run the lookup path: every one of fifteen ids
 * must be present, the root must be a LinearLayout, and the private constructor stores the
 * results. A subclass uses the protected constructor, passing its own view list, which is mapped
 * onto the same fields. The ViewDataBinding hooks are overridden as no-ops: no bindings are
 * pending, no field change is reported and no variable is accepted. Whichever constructor runs,
 * getRoot returns the root it stored.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import os.social.android.R;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyRoleView;
import os.social.android.widget.GradientTextView;
import os.social.android.widget.WealthLevelView;

/**
 * The profile dialog's views, found by id in family_dialog_profile ({@link #bind}), and the data binding that
 * FamilyDialogProfileBindingImpl extends: its constructor takes the views in the Impl's order, and
 * {@code roleBarrier} is the view its bindings shape (the view-binding path has neither it nor {@code backgroundView}).
 */
public class FamilyDialogProfileBinding extends ViewDataBinding implements ViewBinding {
  /**
   * Kept separately from the base class's root so getRoot returns exactly the view given to
   * whichever constructor ran.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final View roleBarrier;

  /**
   * Null on the lookup path for the same reason as roleBarrier.
   */
  @Nullable
  public final View backgroundView;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final FamilyAvatarView avatarView;

  @NonNull
  public final TextView nicknameTv;

  @NonNull
  public final FamilyRoleView badgeView;

  @NonNull
  public final ImageView realCertificationIv;

  @NonNull
  public final WealthLevelView medalView;

  @NonNull
  public final TextView genderAgeTv;

  @NonNull
  public final GradientTextView newUserTv;

  @NonNull
  public final TextView countryTv;

  @NonNull
  public final TextView idTv;

  /**
   * Typed View because the lookup path stores a LinearLayout and the protected constructor a
   * ConstraintLayout Group; code that needs either subtype has to cast.
   */
  @NonNull
  public final View bottomGroup;

  @NonNull
  public final TextView mentionTv;

  @NonNull
  public final TextView followTv;

  @NonNull
  public final TextView giftTv;

  @NonNull
  public final TextView chatTv;

  private FamilyDialogProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView moreIv, @NonNull FamilyAvatarView avatarView, @NonNull TextView nicknameTv, @NonNull FamilyRoleView badgeView, @NonNull ImageView realCertificationIv, @NonNull WealthLevelView medalView, @NonNull TextView genderAgeTv, @NonNull GradientTextView newUserTv, @NonNull TextView countryTv, @NonNull TextView idTv, @NonNull LinearLayout bottomGroup, @NonNull TextView mentionTv, @NonNull TextView followTv, @NonNull TextView giftTv, @NonNull TextView chatTv) {
    // No component and 0 local fields: this path binds no data and only holds the found views.
    super(null, rootView, 0);
    this.rootView = rootView;
    this.roleBarrier = null;
    this.backgroundView = null;
    this.moreIv = moreIv;
    this.avatarView = avatarView;
    this.nicknameTv = nicknameTv;
    this.badgeView = badgeView;
    this.realCertificationIv = realCertificationIv;
    this.medalView = medalView;
    this.genderAgeTv = genderAgeTv;
    this.newUserTv = newUserTv;
    this.countryTv = countryTv;
    this.idTv = idTv;
    this.bottomGroup = bottomGroup;
    this.mentionTv = mentionTv;
    this.followTv = followTv;
    this.giftTv = giftTv;
    this.chatTv = chatTv;
  }

  /**
   * Parameters follow the subclass's order, not the field order. Some views are passed under other
   * names: roleView lands in badgeView, wealthLevelView in medalView and genderTv in genderAgeTv.
   */
  protected FamilyDialogProfileBinding(DataBindingComponent component, View root, FamilyAvatarView avatarView,
      View backgroundView, View roleBarrier, Group bottomGroup, TextView countryTv, TextView idTv, View countryBarrier,
      TextView mentionTv, TextView followTv, TextView giftTv, TextView chatTv, TextView titleTv, ImageView moreIv,
      GradientTextView nicknameTv, TextView genderTv, ImageView realCertificationIv, FamilyRoleView roleView,
      WealthLevelView wealthLevelView) {
    // Passes the subclass's component through, still with 0 local fields.
    super(component, root, 0);
    // Stores the subclass's root, so getRoot on this path returns the view the subclass built
    // from.
    this.rootView = root;
    this.roleBarrier = roleBarrier;
    this.backgroundView = backgroundView;
    this.moreIv = moreIv;
    this.avatarView = avatarView;
    this.nicknameTv = nicknameTv;
    this.badgeView = roleView;
    this.realCertificationIv = realCertificationIv;
    this.medalView = wealthLevelView;
    this.genderAgeTv = genderTv;
    this.newUserTv = nicknameTv;
    this.countryTv = countryTv;
    this.idTv = idTv;
    // Here bottomGroup is the Group parameter; on the lookup path it is a LinearLayout.
    this.bottomGroup = bottomGroup;
    this.mentionTv = mentionTv;
    this.followTv = followTv;
    this.giftTv = giftTv;
    this.chatTv = chatTv;
  }

  /**
   * Does nothing, so a rebuild through the base class changes no views here. hasPendingBindings
   * below reports false to match.
   */
  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Always false: no variable or field change is ever recorded as waiting.
    return false;
  }

  /**
   * Does nothing; there is no dirty state to reset.
   */
  @Override
  public void invalidateAll() {
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field id, so no observed change marks this binding for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // Returns false for every id, which tells the caller the binding has no such variable; setting
    // a variable through this class has no effect.
    return false;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The LinearLayout on the lookup path, or the root handed to the protected constructor.
    return rootView;
  }

  @NonNull
  public static FamilyDialogProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyDialogProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so parent only supplies layout params; the attach happens in the
    // check below.
    View root = inflater.inflate(R.layout.family_dialog_profile, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // This is the static lookup bind, so the result comes from the private constructor and
    // roleBarrier and backgroundView stay null.
    return bind(root);
  }

  @NonNull
  public static FamilyDialogProfileBinding bind(@NonNull View rootView) {
    // findChildViewById searches rootView's descendants. Each id is checked right after its
    // lookup, and the first missing one ends bind with a NullPointerException naming that id's
    // resource. For example, a layout without moreIv fails here before any other lookup runs.
    ImageView moreIv = ViewBindings.findChildViewById(rootView, R.id.moreIv);
    if (moreIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.moreIv));
    }
    FamilyAvatarView avatarView = ViewBindings.findChildViewById(rootView, R.id.avatarView);
    if (avatarView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.avatarView));
    }
    TextView nicknameTv = ViewBindings.findChildViewById(rootView, R.id.nicknameTv);
    if (nicknameTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nicknameTv));
    }
    FamilyRoleView badgeView = ViewBindings.findChildViewById(rootView, R.id.badgeView);
    if (badgeView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.badgeView));
    }
    ImageView realCertificationIv = ViewBindings.findChildViewById(rootView, R.id.realCertificationIv);
    if (realCertificationIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.realCertificationIv));
    }
    WealthLevelView medalView = ViewBindings.findChildViewById(rootView, R.id.medalView);
    if (medalView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.medalView));
    }
    TextView genderAgeTv = ViewBindings.findChildViewById(rootView, R.id.genderAgeTv);
    if (genderAgeTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.genderAgeTv));
    }
    GradientTextView newUserTv = ViewBindings.findChildViewById(rootView, R.id.newUserTv);
    if (newUserTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.newUserTv));
    }
    TextView countryTv = ViewBindings.findChildViewById(rootView, R.id.countryTv);
    if (countryTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.countryTv));
    }
    TextView idTv = ViewBindings.findChildViewById(rootView, R.id.idTv);
    if (idTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.idTv));
    }
    // Looked up as a LinearLayout, so a bottomGroup of any other view type in the layout throws
    // ClassCastException instead of returning null.
    LinearLayout bottomGroup = ViewBindings.findChildViewById(rootView, R.id.bottomGroup);
    if (bottomGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottomGroup));
    }
    TextView mentionTv = ViewBindings.findChildViewById(rootView, R.id.mentionTv);
    if (mentionTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.mentionTv));
    }
    TextView followTv = ViewBindings.findChildViewById(rootView, R.id.followTv);
    if (followTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.followTv));
    }
    TextView giftTv = ViewBindings.findChildViewById(rootView, R.id.giftTv);
    if (giftTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.giftTv));
    }
    TextView chatTv = ViewBindings.findChildViewById(rootView, R.id.chatTv);
    if (chatTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.chatTv));
    }
    // Reached only if all fifteen views were found. The cast requires the layout's root to be a
    // LinearLayout, and the private constructor also hands that root to ViewDataBinding.
    return new FamilyDialogProfileBinding((LinearLayout) rootView, moreIv, avatarView, nicknameTv, badgeView, realCertificationIv, medalView, genderAgeTv, newUserTv, countryTv, idTv, bottomGroup, mentionTv, followTv, giftTv, chatTv);
  }
}
