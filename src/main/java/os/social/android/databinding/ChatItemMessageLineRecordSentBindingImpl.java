/*
 * Gives the sent chat row's rootLayout a shape background in a color resource, built through
 * ShapeStyler. invalidateAll sets bit 0x1 and asks the binding library for a rebind.
 * executeBindings later takes and clears the flags, and it styles the layout only if that bit was
 * set. No variables or observable fields take part, so invalidateAll is the only thing that
 * schedules work. The constructor only forwards views and never invalidates, so a fresh instance
 * reports no pending bindings until invalidateAll is called.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class ChatItemMessageLineRecordSentBindingImpl extends
    ChatItemMessageLineRecordSentBinding {
  /**
   * Holds the same object as rootLayout, because field initializers run after the superclass
   * constructor has assigned it.
   */
  public final View recordLayout = rootLayout; // the view the mapper clears the tag of
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to a slot index in the array that mapBindings fills. Slots 2 to 10 are
    // listed here, and slots 0 and 1 are not.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarIV, 2);
    sViewsWithIds.put(R.id.contentTV, 3);
    sViewsWithIds.put(R.id.iconIV, 4);
    sViewsWithIds.put(R.id.sendFailedIV, 5);
    sViewsWithIds.put(R.id.sendingPB, 6);
    sViewsWithIds.put(R.id.revenueGroup, 7);
    sViewsWithIds.put(R.id.revenueHintTv, 8);
    sViewsWithIds.put(R.id.diamondRevenueIv, 9);
    sViewsWithIds.put(R.id.revenueTv, 10);
  }

  /**
   * Bit 0x1 is the only flag any method here tests. It starts at 0 because this class never sets
   * it during construction.
   */
  public long mDirtyFlags;

  public ChatItemMessageLineRecordSentBindingImpl(DataBindingComponent bindingComponent,
      View root, ImageView avatarIV, ConstraintLayout rootLayout, TextView contentTV,
      ImageView iconIV, Group revenueGroup, AppCompatTextView revenueHintTv) {
    super(bindingComponent, root, avatarIV, rootLayout, contentTV, iconIV, revenueGroup,
        revenueHintTv);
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
    // Accepts any variable id and stores nothing, and reports it as handled.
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
    // Reading and clearing under the same lock that invalidateAll uses means an invalidation
    // arriving mid-pass sets the bit again for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after invalidateAll the snapshot is 1, so 1 & 0x1 is nonzero and the background is
    // applied. A second pass with no invalidation sees 0 and does nothing.
    if ((dirtyFlags & 0x1L) != 0) {
      ShapeStyler.setShapeBackground(this.rootLayout, ((getColorFromResource(rootLayout, R.color.Purple300))), 0,
          0.0f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f,
          null, null, null, 0);
    }
  }
}
