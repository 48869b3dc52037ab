/*
 * Builds the concrete binding for the sent image layout. A static table maps five view ids to
 * slots, and mapBindings gathers the matching views from the root in a single tree walk. The
 * private constructor casts each slot and forwards the views to the abstract holder's fields. It
 * then tags the root and calls invalidateAll. The dirty flag is the only state, shared by
 * invalidateAll, hasPendingBindings and executeBindings under the instance lock.
 */
package os.social.android.databinding;

import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

public class FamilyChatItemMessageImageSentBindingImpl extends FamilyChatItemMessageImageSentBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 5 follow the cast order in the private constructor. For example, sendFailedIV is
    // slot 4 and is cast to ImageView, while sendingPB is slot 5 and is cast to ProgressBar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 1);
    sViewsWithIds.put(R.id.ivImage, 2);
    sViewsWithIds.put(R.id.profileView, 3);
    sViewsWithIds.put(R.id.sendFailedIV, 4);
    sViewsWithIds.put(R.id.sendingPB, 5);
  }

  /**
   * Holds 0x1 while a rebind is pending and 0 otherwise, and is only changed while holding the
   * lock on this.
   */
  public long mDirtyFlags;

  public FamilyChatItemMessageImageSentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 6 gives slot 0 and the five mapped slots. A mapped id that is missing from
    // the layout leaves a null in its slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FamilyChatItemMessageImageSentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root,
        (FamilyAvatarView) bindings[1],
        (ImageView) bindings[2],
        (FamilyChatProfileItemView) bindings[3],
        (ImageView) bindings[4],
        (ProgressBar) bindings[5]);
    // The root is tagged before invalidateAll so that the binding can already be found from its
    // view when the rebind is scheduled.
    setRootTag(root);
    invalidateAll();
  }

  public FamilyChatItemMessageImageSentBindingImpl(DataBindingComponent bindingComponent,
      View root, FamilyAvatarView avatarView, ImageView ivImage,
      FamilyChatProfileItemView profileView, ImageView sendFailedIV,
      ProgressBar sendingPB) {
    super(bindingComponent, root, avatarView, ivImage, profileView, sendFailedIV, sendingPB);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because the layout binds no expressions. Any invalidation just
        // means "rebind once".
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
      // No views are updated here. Resetting to 0 is what makes hasPendingBindings return false.
      mDirtyFlags = 0;
    }
  }
}
