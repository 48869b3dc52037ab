/*
 * A view binding for the family chat title bar, whose layout is inflated straight into a parent.
 * inflate requires the parent, adds the layout's views to it and binds on the parent itself, so
 * getRoot returns that parent. bind looks up six children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find; the found views are stored in final
 * fields.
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
import com.google.android.material.imageview.ShapeableImageView;
import os.social.android.R;

public final class FamilyChatTitleBarBinding implements ViewBinding {
  /**
   * The view passed to bind; after inflate this is the parent, not a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backIV;

  @NonNull
  public final ShapeableImageView coverIv;

  @NonNull
  public final TextView titleTV;

  /**
   * Held as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View onlineView;

  @NonNull
  public final TextView onlineTv;

  @NonNull
  public final TextView tipsTV;

  private FamilyChatTitleBarBinding(@NonNull View rootView, @NonNull ImageView backIV, @NonNull ShapeableImageView coverIv, @NonNull TextView titleTV, @NonNull View onlineView, @NonNull TextView onlineTv, @NonNull TextView tipsTV) {
    this.rootView = rootView;
    this.backIV = backIV;
    this.coverIv = coverIv;
    this.titleTV = titleTV;
    this.onlineView = onlineView;
    this.onlineTv = onlineTv;
    this.tipsTV = tipsTV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyChatTitleBarBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check so a null parent fails here with the message "parent" instead of inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the layout's views to parent.
    inflater.inflate(R.layout.family_chat_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static FamilyChatTitleBarBinding bind(@NonNull View rootView) {
    // findChildViewById searches the views under rootView; a null result means the id is absent.
    ImageView backIV = ViewBindings.findChildViewById(rootView, R.id.backIV);
    if (backIV == null) {
      // getResourceName turns the id into its package:type/name form for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.backIV));
    }
    ShapeableImageView coverIv = ViewBindings.findChildViewById(rootView, R.id.coverIv);
    if (coverIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.coverIv));
    }
    TextView titleTV = ViewBindings.findChildViewById(rootView, R.id.titleTV);
    if (titleTV == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleTV));
    }
    View onlineView = ViewBindings.findChildViewById(rootView, R.id.onlineView);
    if (onlineView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.onlineView));
    }
    TextView onlineTv = ViewBindings.findChildViewById(rootView, R.id.onlineTv);
    if (onlineTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.onlineTv));
    }
    TextView tipsTV = ViewBindings.findChildViewById(rootView, R.id.tipsTV);
    if (tipsTV == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tipsTV));
    }
    return new FamilyChatTitleBarBinding(rootView, backIV, coverIv, titleTV, onlineView, onlineTv, tipsTV);
  }
}
