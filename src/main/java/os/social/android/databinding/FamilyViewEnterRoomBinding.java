/*
 * Binds the background image, name, description and wealth level views of the family enter-room
 * layout to fields. inflate places the layout into a parent and binds that parent; bind searches
 * the root's children for each id in field order and throws a NullPointerException naming the
 * first one it does not find.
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
import os.social.android.widget.WealthLevelView;

public final class FamilyViewEnterRoomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final WealthLevelView wealthLevelView;

  private FamilyViewEnterRoomBinding(@NonNull View rootView, @NonNull ImageView bgIv, @NonNull TextView nameTv, @NonNull TextView descTv, @NonNull WealthLevelView wealthLevelView) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.nameTv = nameTv;
    this.descTv = descTv;
    this.wealthLevelView = wealthLevelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyViewEnterRoomBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views after parent's existing children; since bind then searches
    // parent's children in order, a matching id in a child parent held before could be found
    // first.
    inflater.inflate(R.layout.family_view_enter_room, parent);
    return bind(parent);
  }

  @NonNull
  public static FamilyViewEnterRoomBinding bind(@NonNull View rootView) {
    ImageView bgIv = ViewBindings.findChildViewById(rootView, R.id.bgIv);
    if (bgIv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bgIv));
    }
    TextView nameTv = ViewBindings.findChildViewById(rootView, R.id.nameTv);
    if (nameTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nameTv));
    }
    TextView descTv = ViewBindings.findChildViewById(rootView, R.id.descTv);
    if (descTv == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.descTv));
    }
    // The wealthLevelView id is shared with FamilyViewChatProfileItemBinding, and both require a
    // WealthLevelView; any other class under this id fails the cast at the assignment.
    WealthLevelView wealthLevelView = ViewBindings.findChildViewById(rootView, R.id.wealthLevelView);
    if (wealthLevelView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.wealthLevelView));
    }
    // Reached only after all four lookups succeeded.
    return new FamilyViewEnterRoomBinding(rootView, bgIv, nameTv, descTv, wealthLevelView);
  }
}
