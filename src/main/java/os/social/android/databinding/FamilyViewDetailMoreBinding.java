/*
 * Binds the text and arrow icon of the family detail "more" row layout to fields. inflate attaches
 * the layout to a parent and binds that parent, while bind alone works on any view whose children
 * already contain both ids; a missing id ends in a NullPointerException carrying its resource
 * name.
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

public final class FamilyViewDetailMoreBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView arrowIv;

  private FamilyViewDetailMoreBinding(@NonNull View rootView, @NonNull TextView contentTv, @NonNull ImageView arrowIv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.arrowIv = arrowIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyViewDetailMoreBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.family_view_detail_more, parent);
    return bind(parent);
  }

  @NonNull
  public static FamilyViewDetailMoreBinding bind(@NonNull View rootView) {
    // contentTv is checked before arrowIv, so if both are missing only contentTv is named in the
    // exception.
    TextView contentTv = ViewBindings.findChildViewById(rootView, R.id.contentTv);
    if (contentTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.contentTv));
    }
    ImageView arrowIv = ViewBindings.findChildViewById(rootView, R.id.arrowIv);
    if (arrowIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.arrowIv));
    }
    // Both views are known to be non-null at this point.
    return new FamilyViewDetailMoreBinding(rootView, contentTv, arrowIv);
  }
}
