/*
 * Collects ten views of a new-user chat card, including its background layout, avatar, text lines
 * and a tag list, into one holder with final fields. inflate attaches the layout's views to the
 * given parent and then binds that parent. bind can also be called directly on a view whose
 * children already carry these ids. Each id is looked up in a fixed order and the first missing
 * one aborts with an exception, so a caller never receives a binding with a null field.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import os.social.android.R;

public final class FamilyViewChatItemNewUserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout userBg;

  @NonNull
  public final View userBgStroke;

  @NonNull
  public final ImageView userAvatarIV;

  @NonNull
  public final TextView realTv;

  @NonNull
  public final TextView introductionTv;

  @NonNull
  public final TextView voiceSignTv;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final TextView tagSend;

  @NonNull
  public final TextView tagReceive;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FamilyViewChatItemNewUserBinding(@NonNull View rootView, @NonNull ConstraintLayout userBg, @NonNull View userBgStroke, @NonNull ImageView userAvatarIV, @NonNull TextView realTv, @NonNull TextView introductionTv, @NonNull TextView voiceSignTv, @NonNull RecyclerView tagRv, @NonNull TextView tagSend, @NonNull TextView tagReceive, @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.userBg = userBg;
    this.userBgStroke = userBgStroke;
    this.userAvatarIV = userAvatarIV;
    this.realTv = realTv;
    this.introductionTv = introductionTv;
    this.voiceSignTv = voiceSignTv;
    this.tagRv = tagRv;
    this.tagSend = tagSend;
    this.tagReceive = tagReceive;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passing the same parent twice adds a second copy of the layout's views; bind then picks the
   * first match under each id.
   */
  @NonNull
  public static FamilyViewChatItemNewUserBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message parent, before any
    // inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.family_view_chat_item_new_user, parent);
    return bind(parent);
  }

  @NonNull
  public static FamilyViewChatItemNewUserBinding bind(@NonNull View rootView) {
    // findChildViewById is generic, so the cast to ConstraintLayout here and to RecyclerView for
    // tagRv happens on assignment. A view of another class under either id would throw
    // ClassCastException rather than reach the null check.
    ConstraintLayout userBg = ViewBindings.findChildViewById(rootView, R.id.userBg);
    if (userBg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.userBg));
    }
    // userBgStroke is typed as plain View, so any view class under that id is accepted.
    View userBgStroke = ViewBindings.findChildViewById(rootView, R.id.userBgStroke);
    if (userBgStroke == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.userBgStroke));
    }
    ImageView userAvatarIV = ViewBindings.findChildViewById(rootView, R.id.userAvatarIV);
    if (userAvatarIV == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.userAvatarIV));
    }
    TextView realTv = ViewBindings.findChildViewById(rootView, R.id.realTv);
    if (realTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.realTv));
    }
    TextView introductionTv = ViewBindings.findChildViewById(rootView, R.id.introductionTv);
    if (introductionTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.introductionTv));
    }
    TextView voiceSignTv = ViewBindings.findChildViewById(rootView, R.id.voiceSignTv);
    if (voiceSignTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.voiceSignTv));
    }
    RecyclerView tagRv = ViewBindings.findChildViewById(rootView, R.id.tagRv);
    if (tagRv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tagRv));
    }
    TextView tagSend = ViewBindings.findChildViewById(rootView, R.id.tagSend);
    if (tagSend == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tagSend));
    }
    TextView tagReceive = ViewBindings.findChildViewById(rootView, R.id.tagReceive);
    if (tagReceive == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tagReceive));
    }
    TextView welcomeTv = ViewBindings.findChildViewById(rootView, R.id.welcomeTv);
    if (welcomeTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.welcomeTv));
    }
    // All ten checks passed, so every constructor argument is non-null.
    return new FamilyViewChatItemNewUserBinding(rootView, userBg, userBgStroke, userAvatarIV, realTv, introductionTv, voiceSignTv, tagRv, tagSend, tagReceive, welcomeTv);
  }
}
