/*
 * Holds typed references to the room creation screen's views, so screen code reaches them as
 * fields instead of looking them up by id. The static inflate hands layout inflation to
 * DataBindingUtil, which builds the concrete binding and returns it as this abstract type. The
 * constructor then stores each view once in a final field, so the references never change for the
 * binding's life.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import os.social.android.cylara.view.CylaRaBackgroundView;

/** The room creation screen (activity_audio_room_create); fields in the order ActivityCylaRaCreateBindingImpl passes them. */
public abstract class ActivityCylaRaCreateBinding extends ViewDataBinding {
  @NonNull
  public final CylaRaBackgroundView backgroundView;

  @NonNull
  public final Button btnStartRoom;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final ShapeableImageView ivRoomCover;

  @NonNull
  public final AppCompatImageView ivRoomTag;

  @NonNull
  public final RecyclerView rvRoomBackground;

  @NonNull
  public final RecyclerView rvRoomMicMode;

  @NonNull
  public final RecyclerView rvRoomType;

  @NonNull
  public final View statusBar;

  @NonNull
  public final AppCompatTextView labelTV;

  /**
   * An editable AppCompatEditText, unlike tvRoomTag and labelTV beside it, which are
   * AppCompatTextView display text.
   */
  @NonNull
  public final AppCompatEditText tvRoomName;

  @NonNull
  public final AppCompatTextView tvRoomTag;

  @NonNull
  public final ConstraintLayout viewRoomLabel;

  /**
   * Arguments must arrive in exactly this order. rvRoomBackground, rvRoomMicMode and rvRoomType
   * share one type, so swapping two of them still compiles but points each list field at the wrong
   * view.
   */
  public ActivityCylaRaCreateBinding(DataBindingComponent _bindingComponent, View _root,
      CylaRaBackgroundView backgroundView, Button btnStartRoom, AppCompatImageView ivEdit, ShapeableImageView ivRoomCover, AppCompatImageView ivRoomTag, RecyclerView rvRoomBackground, RecyclerView rvRoomMicMode, RecyclerView rvRoomType, View statusBar, AppCompatTextView labelTV, AppCompatEditText tvRoomName, AppCompatTextView tvRoomTag, ConstraintLayout viewRoomLabel) {
    // A local field count of 0 means the binding registers no observable variables to watch, and
    // the (Object) cast selects the base constructor overload that takes the component as Object.
    super((Object) _bindingComponent, _root, 0);
    this.backgroundView = backgroundView;
    this.btnStartRoom = btnStartRoom;
    this.ivEdit = ivEdit;
    this.ivRoomCover = ivRoomCover;
    this.ivRoomTag = ivRoomTag;
    this.rvRoomBackground = rvRoomBackground;
    this.rvRoomMicMode = rvRoomMicMode;
    this.rvRoomType = rvRoomType;
    this.statusBar = statusBar;
    this.labelTV = labelTV;
    this.tvRoomName = tvRoomName;
    this.tvRoomTag = tvRoomTag;
    this.viewRoomLabel = viewRoomLabel;
  }

    @NonNull
    public static ActivityCylaRaCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic return type is inferred from this method's declared return. With
        // attachToRoot false, root only supplies layout parameters and the inflated tree stays
        // detached from it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_audio_room_create, root, attachToRoot);
    }
}
