/*
 * Concrete binding for moments_detail_item. The id table assigns each view a slot, mapBindings
 * fills a thirteen-slot array from the inflated tree, and the private constructor casts the slots
 * into the base class fields in the base parameter order. After clearing the root's tag and
 * attaching itself to the root, it queues one rebind. That rebind only clears mDirtyFlags, because
 * no view is bound to data.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;
import os.social.android.widget.VipLevelView;
import os.social.android.widget.VipNickNameView;

public class MomentsDetailItemBindingImpl extends MomentsDetailItemBinding {
  /**
   * These slot numbers decide which array entry each constructor argument reads. Slot 0 is the
   * root, which needs no entry.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivAvatar, 1);
    sViewsWithIds.put(R.id.barrier_chat, 2);
    sViewsWithIds.put(R.id.tvNickname, 3);
    sViewsWithIds.put(R.id.ivRenameStatus, 4);
    sViewsWithIds.put(R.id.ivVip, 5);
    sViewsWithIds.put(R.id.tvAge, 6);
    sViewsWithIds.put(R.id.tvGreetOrChat, 7);
    sViewsWithIds.put(R.id.tvContent, 8);
    sViewsWithIds.put(R.id.recyclerView, 9);
    sViewsWithIds.put(R.id.tvPublishTime, 10);
    sViewsWithIds.put(R.id.tvViewers, 11);
    sViewsWithIds.put(R.id.timeViewerBarrier, 12);
  }


    /** Built from an inflated moments_detail_item view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public MomentsDetailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root plus the twelve ids in the table.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private MomentsDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor order, not slot order. For example, ivRenameStatus
        // reads slot 4 and ivVip reads slot 5, while tvContent (slot 8) comes before tvGreetOrChat
        // (slot 7). Changing a slot in the table means changing the matching index here too.
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (AppCompatImageView) bindings[4], (VipLevelView) bindings[5], (RecyclerView) bindings[9], (AppCompatTextView) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (VipNickNameView) bindings[3], (TextView) bindings[10], (TextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Sets bit 0x1 and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

  /**
   * For callers that already hold the views. It neither tags the root nor queues a bind.
   */
  public MomentsDetailItemBindingImpl(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, ImageView ivAvatar, AppCompatImageView ivRenameStatus,
      VipLevelView ivVip, RecyclerView recyclerView, AppCompatTextView tvAge,
      TextView tvContent, TextView tvGreetOrChat, VipNickNameView tvNickname, TextView tvPublishTime,
      TextView tvViewers) {
    super(bindingComponent, root, rootLayout, ivAvatar, ivRenameStatus, ivVip,
        recyclerView, tvAge, tvContent, tvGreetOrChat, tvNickname, tvPublishTime, tvViewers);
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
    // Accepts any id and keeps nothing, because the layout declares no variables.
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever causes a rebind.
    return false;
  }

  // dirty flag
  public  long mDirtyFlags;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the bits is the whole pass. The views keep whatever values the caller set.
      mDirtyFlags = 0;
    }
  }
}
