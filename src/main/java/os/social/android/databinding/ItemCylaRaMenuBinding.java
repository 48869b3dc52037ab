/*
 * Abstract data binding that holds one text view for the item_audio_room_menu layout, which
 * inflate builds through DataBindingUtil.
 */
package os.social.android.databinding;

import os.social.android.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCylaRaMenuBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView textView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemCylaRaMenuBinding(DataBindingComponent _bindingComponent, View _root, TextView textView) {
    // Passes zero as the count of observed local fields, since the item binds no observable data.
    super((Object) _bindingComponent, _root, 0);
    this.textView = textView;
  }

    @NonNull
    public static ItemCylaRaMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout inflated here is item_audio_room_menu, and attachToRoot chooses whether the
        // view joins root at once.
        return DataBindingUtil.inflate(inflater, R.layout.item_audio_room_menu, root, attachToRoot);
    }
}
