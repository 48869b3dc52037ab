/*
 * Concrete binding for a family member row that finds its views with mapBindings and tags the root
 * with itself. On a full rebind pass it styles the nickname and real-name labels with shape
 * backgrounds. Construction flows from the public two-argument constructor through the
 * bindings-array constructor to the view-taking one, and invalidateAll at the end schedules that
 * pass.
 */
package os.social.android.databinding;

import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.family.view.FamilyAvatarView;

public class ItemFamilyRelationsMemberBindingImpl extends ItemFamilyRelationsMemberBinding  {
  public final View nameView = nicknameView; // the view the mapper clears the tag of
  public final View infoView = realNameView; // the view the mapper clears the tag of

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  static {
    // Each id gets a slot in the five-entry bindings array, slots 1 to 4, so avatarView lands in
    // bindings[1] and nicknameView in bindings[4].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 1);
    sViewsWithIds.put(R.id.tagView, 2);
    sViewsWithIds.put(R.id.realNameView, 3);
    sViewsWithIds.put(R.id.nicknameView, 4);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copying and clearing the flags under the lock, then working on the copy, lets an
      // invalidation that arrives mid-pass set the bit again for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Only invalidateAll sets bit 0x1 here, so the backgrounds are applied after each full
    // invalidation and skipped on a pass without it.
    if ((dirtyFlags & 0x1L) != 0L) {
      ShapeStyler.setShapeBackground(this.nicknameView, null, -986379, 1.0f, 16.0f, 0.0f, 0.0f, 0.0f, 0.0f,
          null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
      ShapeStyler.setShapeBackground(this.realNameView, 646397754, 0, 0.0f, 16.0f, 0.0f, 0.0f, 0.0f, 0.0f,
          null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  public ItemFamilyRelationsMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the bindings array length: slot 0 plus the four mapped slots in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemFamilyRelationsMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow sViewsWithIds: slot 1 is avatarView, 4 is nicknameView, 3 is realNameView
    // and 2 is tagView, in the super constructor's order.
    this(bindingComponent, root,
        (FamilyAvatarView) bindings[1],
        (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[3],
        (AppCompatTextView) bindings[2]);
    // Tagging the root before invalidateAll lets this binding be looked up from its root view
    // later.
    setRootTag(root);
    invalidateAll();
  }

  public ItemFamilyRelationsMemberBindingImpl(DataBindingComponent bindingComponent, View root,
      FamilyAvatarView avatarView, AppCompatTextView nicknameView, AppCompatTextView realNameView,
      AppCompatTextView tagView) {
    super(bindingComponent, root, avatarView, nicknameView, realNameView, tagView);
  }

}
