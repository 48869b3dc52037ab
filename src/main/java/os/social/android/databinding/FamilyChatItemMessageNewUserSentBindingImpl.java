/*
 * Builds the concrete binding for the sent new-user layout. A static table gives each of the three
 * view ids an array slot, and mapBindings collects the views in one walk of the tree. The private
 * constructor casts them into the holder's fields, tags the root and calls invalidateAll. The
 * dirty flag, guarded by the lock on this, ties invalidateAll, hasPendingBindings and
 * executeBindings together.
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

public class FamilyChatItemMessageNewUserSentBindingImpl extends FamilyChatItemMessageNewUserSentBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // For example, R.id.avatarView goes to slot 1 and is cast to FamilyAvatarView in the private
    // constructor. Changing a slot here requires changing the matching cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 1);
    sViewsWithIds.put(R.id.newUserView, 2);
    sViewsWithIds.put(R.id.profileView, 3);
  }

  /**
   * Holds 0x1 from invalidateAll until executeBindings resets it to 0.
   */
  public long mDirtyFlags;

  public FamilyChatItemMessageNewUserSentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots cover slot 0 and the three ids. A missing id yields a null slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FamilyChatItemMessageNewUserSentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root,
        (FamilyAvatarView) bindings[1],
        (FamilyChatItemNewUserView) bindings[2],
        (FamilyChatProfileItemView) bindings[3]);
    // Tagging the root lets the binding be recovered from its view. The call to invalidateAll then
    // schedules the first rebind.
    setRootTag(root);
    invalidateAll();
  }

  public FamilyChatItemMessageNewUserSentBindingImpl(DataBindingComponent bindingComponent,
      View root, FamilyAvatarView avatarView, FamilyChatItemNewUserView newUserView,
      FamilyChatProfileItemView profileView) {
    super(bindingComponent, root, avatarView, newUserView, profileView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Set under the lock so the flag is never seen half-updated by the methods that read or
        // clear it.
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
      // With no bound data, clearing the flag is all a rebind does.
      mDirtyFlags = 0;
    }
  }
}
