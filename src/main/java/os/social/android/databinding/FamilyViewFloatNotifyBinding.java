/*
 * Binds the shadow frame, text and right-hand icon of the family float-notify layout to fields.
 * inflate attaches the layout to a parent and binds that parent; bind finds each id among the
 * root's children and throws a NullPointerException naming the first missing id, so a returned
 * binding holds all three views.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import os.social.android.R;
import os.social.android.family.view.ShadowFrameLayout;

public final class FamilyViewFloatNotifyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Looked up by id like the others; bind does not check that contentTv or rightIconIv sit inside
   * this frame.
   */
  @NonNull
  public final ShadowFrameLayout shadowView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView rightIconIv;

  private FamilyViewFloatNotifyBinding(@NonNull View rootView, @NonNull ShadowFrameLayout shadowView, @NonNull TextView contentTv, @NonNull ImageView rightIconIv) {
    this.rootView = rootView;
    this.shadowView = shadowView;
    this.contentTv = contentTv;
    this.rightIconIv = rightIconIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyViewFloatNotifyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.family_view_float_notify, parent);
    return bind(parent);
  }

  @NonNull
  public static FamilyViewFloatNotifyBinding bind(@NonNull View rootView) {
    // When rootView is not a ViewGroup the lookup returns null and this first check throws, naming
    // shadowView even though no children were searched.
    ShadowFrameLayout shadowView = ViewBindings.findChildViewById(rootView, R.id.shadowView);
    if (shadowView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.shadowView));
    }
    TextView contentTv = ViewBindings.findChildViewById(rootView, R.id.contentTv);
    if (contentTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.contentTv));
    }
    ImageView rightIconIv = ViewBindings.findChildViewById(rootView, R.id.rightIconIv);
    if (rightIconIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rightIconIv));
    }
    // All three views are non-null here.
    return new FamilyViewFloatNotifyBinding(rootView, shadowView, contentTv, rightIconIv);
  }
}
