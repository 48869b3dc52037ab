/*
 * Binds the views of the family gift-receiver layout to fields: one group for a single receiver
 * with avatar and name, one group with a list for several receivers, an empty-state text and a
 * send icon. inflate attaches the layout to a parent and binds that parent; bind checks each id in
 * field order and throws a NullPointerException naming the first missing one. Both receiver groups
 * are bound every time, so deciding which one to show is left to the code that uses the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import os.social.android.R;

public final class FamilyViewGiftReceiverBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * singleUsersGroup and multiUsersGroup are both required, so the layout must contain both
   * groups.
   */
  @NonNull
  public final LinearLayout singleUsersGroup;

  @NonNull
  public final ShapeableImageView singleUserAvatar;

  @NonNull
  public final TextView singleUserName;

  @NonNull
  public final LinearLayout multiUsersGroup;

  /**
   * rv gets no adapter or layout manager here; the binding only hands out the reference.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Found by id like the rest; nothing here ties its visibility to rv's contents.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView sendIv;

  private FamilyViewGiftReceiverBinding(@NonNull View rootView, @NonNull LinearLayout singleUsersGroup, @NonNull ShapeableImageView singleUserAvatar, @NonNull TextView singleUserName, @NonNull LinearLayout multiUsersGroup, @NonNull RecyclerView rv, @NonNull TextView emptyView, @NonNull ImageView sendIv) {
    this.rootView = rootView;
    this.singleUsersGroup = singleUsersGroup;
    this.singleUserAvatar = singleUserAvatar;
    this.singleUserName = singleUserName;
    this.multiUsersGroup = multiUsersGroup;
    this.rv = rv;
    this.emptyView = emptyView;
    this.sendIv = sendIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyViewGiftReceiverBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.family_view_gift_receiver, parent);
    // Attaches the layout to parent and binds parent, so getRoot returns the caller's group.
    return bind(parent);
  }

  @NonNull
  public static FamilyViewGiftReceiverBinding bind(@NonNull View rootView) {
    // The lookup order decides which missing view is reported first: the single-receiver views,
    // then the multi-receiver views, then the send icon.
    LinearLayout singleUsersGroup = ViewBindings.findChildViewById(rootView, R.id.singleUsersGroup);
    if (singleUsersGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.singleUsersGroup));
    }
    ShapeableImageView singleUserAvatar = ViewBindings.findChildViewById(rootView, R.id.singleUserAvatar);
    if (singleUserAvatar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.singleUserAvatar));
    }
    TextView singleUserName = ViewBindings.findChildViewById(rootView, R.id.singleUserName);
    if (singleUserName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.singleUserName));
    }
    LinearLayout multiUsersGroup = ViewBindings.findChildViewById(rootView, R.id.multiUsersGroup);
    if (multiUsersGroup == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.multiUsersGroup));
    }
    RecyclerView rv = ViewBindings.findChildViewById(rootView, R.id.rv);
    if (rv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv));
    }
    TextView emptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
    if (emptyView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.emptyView));
    }
    ImageView sendIv = ViewBindings.findChildViewById(rootView, R.id.sendIv);
    if (sendIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sendIv));
    }
    // Two LinearLayouts are passed, singleUsersGroup before multiUsersGroup; swapping them would
    // compile and silently exchange the two groups.
    return new FamilyViewGiftReceiverBinding(rootView, singleUsersGroup, singleUserAvatar, singleUserName, multiUsersGroup, rv, emptyView, sendIv);
  }
}
