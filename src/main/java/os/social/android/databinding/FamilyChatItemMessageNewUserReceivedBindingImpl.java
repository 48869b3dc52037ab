/*
 * Builds the concrete binding for the received new-user layout. Three ids are mapped to array
 * slots, mapBindings fills the slots from one walk of the view tree, and the private constructor
 * casts them into the holder's fields. It then tags the root and calls invalidateAll. A single
 * dirty bit, guarded by the instance lock, is set by invalidateAll, reported by hasPendingBindings
 * and cleared by executeBindings.
 */
package os.social.android.databinding;

import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatItemNewUserView;
import os.social.android.family.view.FamilyChatProfileItemView;

public class FamilyChatItemMessageNewUserReceivedBindingImpl extends FamilyChatItemMessageNewUserReceivedBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must stay in step with the casts in the private constructor. Here newUserView
    // is slot 2 and is cast to FamilyChatItemNewUserView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 1);
    sViewsWithIds.put(R.id.newUserView, 2);
    sViewsWithIds.put(R.id.profileView, 3);
  }

  /**
   * A value of 0x1 marks a pending rebind and 0 marks a completed one.
   */
  public long mDirtyFlags;

  public FamilyChatItemMessageNewUserReceivedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array length of 4 is slot 0 plus the three mapped ids. If an id is missing from the
    // layout, its slot stays null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FamilyChatItemMessageNewUserReceivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root,
        (FamilyAvatarView) bindings[1],
        (FamilyChatItemNewUserView) bindings[2],
        (FamilyChatProfileItemView) bindings[3]);
    // Tagging the root allows the library to look this binding up from the root view later.
    setRootTag(root);
    invalidateAll();
  }

  public FamilyChatItemMessageNewUserReceivedBindingImpl(DataBindingComponent bindingComponent,
      View root, FamilyAvatarView avatarView, FamilyChatItemNewUserView newUserView,
      FamilyChatProfileItemView profileView) {
    super(bindingComponent, root, avatarView, newUserView, profileView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any invalidation sets the same single bit, because the layout has no separate
        // expressions to track.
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
      // Resetting to 0 is the entire rebind. No view is touched.
      mDirtyFlags = 0;
    }
  }
}
