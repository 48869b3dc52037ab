/*
 * Binds the background, text and close icon of the family detail manage-center layout to fields.
 * inflate attaches the layout to a given parent and binds that parent; bind finds each id below
 * its root and throws on the first missing one, naming it.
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

public final class FamilyViewDetailManageCenterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so any widget with the bg id is accepted here; FamilyViewRoleBinding
   * requires a LinearLayout under the same id.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView closeIv;

  private FamilyViewDetailManageCenterBinding(@NonNull View rootView, @NonNull View bg, @NonNull TextView tvContent, @NonNull ImageView closeIv) {
    this.rootView = rootView;
    this.bg = bg;
    this.tvContent = tvContent;
    this.closeIv = closeIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyViewDetailManageCenterBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views become children of parent and the return value is dropped; getRoot later returns
    // parent itself.
    inflater.inflate(R.layout.family_view_detail_manage_center, parent);
    return bind(parent);
  }

  @NonNull
  public static FamilyViewDetailManageCenterBinding bind(@NonNull View rootView) {
    View bg = ViewBindings.findChildViewById(rootView, R.id.bg);
    if (bg == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bg));
    }
    TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
    if (tvContent == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tvContent));
    }
    ImageView closeIv = ViewBindings.findChildViewById(rootView, R.id.closeIv);
    if (closeIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeIv));
    }
    // Only reached when all three lookups succeeded.
    return new FamilyViewDetailManageCenterBinding(rootView, bg, tvContent, closeIv);
  }
}
