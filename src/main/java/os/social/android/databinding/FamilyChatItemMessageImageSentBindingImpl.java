package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

/**
 * Uses the same dirty-flag handling as the received image row; only the view slots differ.
 */
public class FamilyChatItemMessageImageSentBindingImpl extends FamilyChatItemMessageImageSentBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 4 and 5 hold the views with ids sendFailedIV and sendingPB, which back the fields
    // sendFailedView and sendingProgressBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 1);
    sViewsWithIds.put(R.id.profileView, 2);
    sViewsWithIds.put(R.id.imageIV, 3);
    sViewsWithIds.put(R.id.sendFailedIV, 4);
    sViewsWithIds.put(R.id.sendingPB, 5);
  }

  public long mDirtyFlags;

  public FamilyChatItemMessageImageSentBindingImpl(DataBindingComponent bindingComponent,
      View root, FamilyAvatarView avatarView, ImageView imageView,
      FamilyChatProfileItemView profileView, ImageView sendFailedView,
      ProgressBar sendingProgressBar) {
    super(bindingComponent, root, avatarView, imageView, profileView, sendFailedView, sendingProgressBar);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns the bit rather than ORing it in, since 0x1 is the only flag this binding tracks.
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
      // There are no expressions to apply, so executing bindings only marks the row as clean.
      mDirtyFlags = 0;
    }
  }
}
