/*
 * Styles a received red packet text row. invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings then clears the flags, gives contentView a shape background if the bit was set,
 * and runs the pending bindings of the diamond stub once it is inflated. The constructor only
 * forwards views, leaving the flags at 0 until invalidateAll is called. messageText and
 * messageStub hold the same objects as contentView and diamondVS, because they are set after the
 * superclass constructor stores those.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class ChatItemMessageRedPacketTextReceivedBindingImpl extends
    ChatItemMessageRedPacketTextReceivedBinding {
  public final View messageText = contentView; // the view the mapper clears the tag of
  public final androidx.databinding.ViewStubProxy messageStub = diamondVS; // the stub the mapper gives the binding
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots 2 to 4 of the array that mapBindings fills. Slots 0 and 1 are not
    // listed.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarIV, 2);
    sViewsWithIds.put(R.id.iconIV, 3);
    sViewsWithIds.put(R.id.diamondVS, 4);
  }

  /**
   * Starts at 0. Only invalidateAll sets it, and executeBindings resets it.
   */
  public long mDirtyFlags;

  public ChatItemMessageRedPacketTextReceivedBindingImpl(DataBindingComponent bindingComponent,
      View root, ImageView avatarIV, TextView contentView, ViewStubProxy diamondVS) {
    super(bindingComponent, root, avatarIV, contentView, diamondVS);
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

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and clear share the lock that invalidateAll takes, so an invalidation arriving
    // mid-pass survives for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: a snapshot of 1 styles contentView. The stub check below runs on every pass, even
    // when the snapshot is 0.
    if ((dirtyFlags & 0x1L) != 0) {
      ShapeStyler.setShapeBackground(this.contentView, ((getColorFromResource(contentView, R.color.Navy100))), 0,
          0.0f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f,
          null, null, null, 0);
    }
    // The stub's binding exists only once the stub has been inflated
    if (diamondVS.getBinding() != null) {
      // Delegates to the child binding so its pending changes run in the same pass as this one.
      executeBindingsOn(diamondVS.getBinding());
    }
  }

}
