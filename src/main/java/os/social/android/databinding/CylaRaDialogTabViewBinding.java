/*
 * Declares the dialog tab's data binding base type, exposing a background view and an icon as
 * final fields. inflate hands the tab layout resource to DataBindingUtil, which creates the tree,
 * attaches it to root when attachToRoot is set and returns the concrete binding. The constructor
 * registers no observed fields.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CylaRaDialogTabViewBinding extends ViewDataBinding {
  public CylaRaDialogTabViewBinding(DataBindingComponent _bindingComponent, View _root,
      View backgroundView, ImageView iconIv) {
    super((Object) _bindingComponent, _root, 0);
    this.backgroundView = backgroundView;
    this.iconIv = iconIv;
  }

    public static final int defaultFlag = 0;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView iconIv;

    @NonNull
    public static CylaRaDialogTabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.audio_room_dialog_tab_view, root, attachToRoot);
    }
}
