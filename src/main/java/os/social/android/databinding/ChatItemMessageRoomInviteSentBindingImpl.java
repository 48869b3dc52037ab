/*
 * Builds the sent room invite binding from an inflated view tree. The two-argument constructor
 * asks mapBindings for an eight-slot array, and the private constructor casts four of those slots
 * into fields, clears slot 0's tag, tags the root and calls invalidateAll. invalidateAll sets bit
 * 0x1 and requests a rebind. executeBindings merely clears the flags without changing any view.
 * Using the six-argument constructor directly leaves the flags at 0 and nothing pending.
 */
package os.social.android.databinding;
import androidx.annotation.NonNull;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class ChatItemMessageRoomInviteSentBindingImpl extends ChatItemMessageRoomInviteSentBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 7 are taken from ids. Slot 0 has no entry, and the size 8 given to mapBindings
    // spans indexes 0 to 7. roomCoverTSL, roomCoverLottieView and joinTv fill slots with no
    // matching field.
    sViewsWithIds.put(R.id.avatarIV, 1);
    sViewsWithIds.put(R.id.contentCL, 2);
    sViewsWithIds.put(R.id.roomCoverTSL, 3);
    sViewsWithIds.put(R.id.roomCoverIv, 4);
    sViewsWithIds.put(R.id.roomCoverLottieView, 5);
    sViewsWithIds.put(R.id.descTv, 6);
    sViewsWithIds.put(R.id.joinTv, 7);
  }

  public long mDirtyFlags;

    public ChatItemMessageRoomInviteSentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ChatItemMessageRoomInviteSentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes bindings[1], [2], [6] and [4] as avatarIV, contentCL, descTv and roomCoverIv,
        // matching the table above. A mismatched view type at any of those slots throws
        // ClassCastException.
        this(bindingComponent, root, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[2], (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[4]);
        // Replaced by 0x1 when invalidateAll runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Sets the root's tag to this binding once slot 0's own tag is cleared.
        setRootTag(root);
        this.invalidateAll();
    }

  public ChatItemMessageRoomInviteSentBindingImpl(DataBindingComponent bindingComponent,
      View root, AppCompatImageView avatarIV, ConstraintLayout contentCL,
      AppCompatTextView descTv, AppCompatImageView roomCoverIv) {
    super(bindingComponent, root, avatarIV, contentCL, descTv, roomCoverIv);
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
    // Returns true for every id without keeping the value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Resetting under the lock is all a pass does here. Afterwards hasPendingBindings reports
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
