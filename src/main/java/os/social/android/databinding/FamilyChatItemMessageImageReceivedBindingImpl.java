package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

/**
 * The layout has no binding expressions, so every rebind only clears the dirty flag.
 */
public class FamilyChatItemMessageImageReceivedBindingImpl extends FamilyChatItemMessageImageReceivedBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the bindings array. The field imageView takes the view with id
    // imageIV, slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 1);
    sViewsWithIds.put(R.id.profileView, 2);
    sViewsWithIds.put(R.id.imageIV, 3);
  }

  public long mDirtyFlags;

  public FamilyChatItemMessageImageReceivedBindingImpl(DataBindingComponent bindingComponent,
      View root, FamilyAvatarView avatarView, ImageView imageView,
      FamilyChatProfileItemView profileView) {
    super(bindingComponent, root, avatarView, imageView, profileView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only dirty bit, and it forces one full rebind.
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
    synchronized(this) {
      // There is nothing to apply. Clearing the flag under the lock lets hasPendingBindings report
      // false afterwards.
      mDirtyFlags = 0;
    }
  }
}
