/*
 * Abstract binding for a gift board page that exposes its RecyclerView and inflates the
 * item_gift_board layout through DataBindingUtil.
 */
package os.social.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import os.social.android.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemGiftBoardBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final RecyclerView recyclerView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ItemGiftBoardBinding(DataBindingComponent _bindingComponent, View _root,
      RecyclerView recyclerView) {
    super((Object) _bindingComponent, _root, 0);
    // The field is final, so the binding refers to the same list view for its whole life.
    this.recyclerView = recyclerView;
  }

    @NonNull
    public static ItemGiftBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout params and may be null, and the caller
        // attaches the page.
        return DataBindingUtil.inflate(inflater, R.layout.item_gift_board, root, attachToRoot);
    }
}
