/*
 * Abstract data binding base for the family gift receiver screen, holding the close and
 * clear-input images, the title, the search box, a SmartRefreshLayout, two RecyclerViews (the main
 * list and the search results) and a status bar view. The subclass passes all eight views in this
 * order; the 0 sent to ViewDataBinding means no observable fields are tracked.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import os.social.widget.refresh.SmartRefreshLayout;

public abstract class FamilyActivityGiftReceiverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView clearInputImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView searchResultRecyclerView;

  @NonNull
  public final View statusBarView;

  public FamilyActivityGiftReceiverBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView closeImage, ImageView clearInputImage, TextView titleText,
      EditText searchEdit, SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
      RecyclerView searchResultRecyclerView, View statusBarView) {
    super((Object) _bindingComponent, _root, 0);
    this.closeImage = closeImage;
    this.clearInputImage = clearInputImage;
    this.titleText = titleText;
    this.searchEdit = searchEdit;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.statusBarView = statusBarView;
  }
}
