/*
 * Builds the concrete binding for the received image layout. The three view ids are mapped to
 * array slots, and mapBindings walks the inflated tree once to fill those slots. The private
 * constructor casts each slot and passes the views up to the abstract holder's fields. It then
 * tags the root with this binding and marks everything dirty, which schedules one rebind. Because
 * nothing is bound from data, executeBindings just clears the dirty state.
 */
package os.social.android.databinding;

import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

public class FamilyChatItemMessageImageReceivedBindingImpl extends FamilyChatItemMessageImageReceivedBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to a slot in the array that mapBindings returns, and slot numbers must match
    // the casts in the private constructor. For example, R.id.profileView goes to slot 3 and is
    // cast to FamilyChatProfileItemView, so a view of another type there would throw
    // ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 1);
    sViewsWithIds.put(R.id.ivImageReceived, 2);
    sViewsWithIds.put(R.id.profileView, 3);
  }

  /**
   * Bit 0x1 means a full rebind is pending and 0 means the binding is up to date. It is read and
   * written under the lock on this.
   */
  public long mDirtyFlags;

  public FamilyChatItemMessageImageReceivedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 4 covers slot 0 plus the three mapped ids in slots 1 to 3. An id that is
    // absent from the inflated layout leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FamilyChatItemMessageImageReceivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root,
        (FamilyAvatarView) bindings[1],
        (ImageView) bindings[2],
        (FamilyChatProfileItemView) bindings[3]);
    // Tagging the root with this binding lets the data binding library find this instance again
    // from its root view.
    setRootTag(root);
    // Setting the dirty bit here makes hasPendingBindings report true until the first
    // executeBindings runs.
    invalidateAll();
  }

  public FamilyChatItemMessageImageReceivedBindingImpl(DataBindingComponent bindingComponent,
      View root, FamilyAvatarView avatarView, ImageView ivImageReceived,
      FamilyChatProfileItemView profileView) {
    super(bindingComponent, root, avatarView, ivImageReceived, profileView);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Writing under the lock pairs with the read in hasPendingBindings and the reset in
        // executeBindings. requestRebind runs outside the lock so the lock is not held while
        // scheduling.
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
    // Returns false because the base class was given zero local fields, so no observable field can
    // notify this binding.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind. After this call, hasPendingBindings returns false
      // until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
