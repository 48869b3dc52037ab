/*
 * Binds the playlist-manager screen's views without expressions. The public constructor maps a
 * 5-slot array from sViewsWithIds. The private constructor passes slots 2, 4, 0, 3 and 1 to the
 * base binding as appBar, btnCreate, emptyContainer, playlistRecycler and statusBar, registers the
 * binding on the root and invalidates it. The dirty flags, shared under the binding's lock, are
 * only set and cleared.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.android.widget.AppBar;

public class ActivityPlaylistManagerBindingImpl extends ActivityPlaylistManagerBinding {
    /**
     * This field is set after the super constructor has assigned emptyContainer, so it is the same
     * view, the root from slot 0.
     */
    public final View rootLayout = emptyContainer; // the view the mapper clears the tag of


  @SuppressWarnings("RestrictedApi")
  @Nullable
  public static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 1);
    sViewsWithIds.put(R.id.appBar, 2);
    sViewsWithIds.put(R.id.rvPlaylist, 3);
    sViewsWithIds.put(R.id.btnCreate, 4);
  }

    public ActivityPlaylistManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityPlaylistManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (AppBar) bindings[2], (AppCompatButton) bindings[4], (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (View) bindings[1]);
        // Sets all bits, which invalidateAll just below narrows to 0x1.
        mDirtyFlags = -1L;
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

  /**
   * Forwards the views by position; the seventh argument fills statusBar.
   */
  public ActivityPlaylistManagerBindingImpl(DataBindingComponent bindingComponent, View root, AppBar appBar,
      AppCompatButton createButton, ConstraintLayout emptyContainer, RecyclerView playlistRecycler, View divider) {
    super(bindingComponent, root, appBar, createButton, emptyContainer, playlistRecycler, divider);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * A pass changes no view; it only clears the flags.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  public  long mDirtyFlags;
}
