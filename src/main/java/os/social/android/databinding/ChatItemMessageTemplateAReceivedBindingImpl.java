/*
 * Styles a received template row by giving rootLayout a shape background in a color resource
 * through ShapeStyler. invalidateAll sets bit 0x1 and requests a rebind, and executeBindings
 * clears the flags and styles the layout only when that bit was set. The constructor just forwards
 * views, so the flags stay 0 and nothing is pending until invalidateAll runs. templateLayout holds
 * the same object as rootLayout, since it is initialized after the superclass constructor assigns
 * rootLayout.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class ChatItemMessageTemplateAReceivedBindingImpl extends
    ChatItemMessageTemplateAReceivedBinding {
  public final View templateLayout = rootLayout; // the view the mapper clears the tag of
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots 2 to 6 of the array that mapBindings fills. Slots 0 and 1 have no
    // entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarIV, 2);
    sViewsWithIds.put(R.id.imageIV, 3);
    sViewsWithIds.put(R.id.titleTV, 4);
    sViewsWithIds.put(R.id.descriptionTV, 5);
    sViewsWithIds.put(R.id.linkTV, 6);
  }

  /**
   * Starts at 0. Only invalidateAll sets it, and executeBindings clears it.
   */
  public long mDirtyFlags;

  public ChatItemMessageTemplateAReceivedBindingImpl(DataBindingComponent bindingComponent,
      View root, ImageView avatarIV, ConstraintLayout rootLayout, TextView titleTV,
      ImageView imageIV, TextView descriptionTV, TextView linkTV) {
    super(bindingComponent, root, avatarIV, rootLayout, titleTV, imageIV, descriptionTV, linkTV);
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
    // Accepts any variable id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock that invalidateAll uses keeps an invalidation
    // that arrives mid-pass for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: a snapshot of 1 gives 1 & 0x1 nonzero and restyles rootLayout. A snapshot of 0
    // leaves the view untouched.
    if ((dirtyFlags & 0x1L) != 0) {
      ShapeStyler.setShapeBackground(this.rootLayout, ((getColorFromResource(rootLayout, R.color.Navy100))), 0,
          0.0f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f,
          null, null, null, 0);
    }
  }

}
