/*
 * Abstract binding for the item_gift_number_more layout that holds its one text view and inflates
 * it through DataBindingUtil.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGiftNumberMoreBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final TextView textView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemGiftNumberMoreBinding(DataBindingComponent _bindingComponent, View _root, TextView textView) {
    // The cast to Object selects the superclass constructor that takes the component as a plain
    // object, and zero observed local fields are declared.
    super((Object) _bindingComponent, _root, 0);
    this.textView = textView;
  }

    @NonNull
    public static ItemGiftNumberMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the row to root at once, and false leaves it detached for the
        // caller.
        return DataBindingUtil.inflate(inflater, R.layout.item_gift_number_more, root, attachToRoot);
    }
}
