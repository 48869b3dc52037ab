/*
 * Concrete binding for moments_detail_item_comment. mapBindings fills a nine-slot array from the
 * inflated tree using the id table, and the private constructor casts the slots into the base
 * class fields. It then clears the root's tag, attaches this binding to the root and queues one
 * rebind. That rebind only resets mDirtyFlags, since nothing is bound to data.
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

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class MomentsDetailItemCommentBindingImpl extends MomentsDetailItemCommentBinding {
  /**
   * Slot 2 is a barrier view, and the other ids become fields. These numbers must agree with the
   * indexes that the private constructor reads.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ivAvatar, 1);
    sViewsWithIds.put(R.id.barrier, 2);
    sViewsWithIds.put(R.id.ivMore, 3);
    sViewsWithIds.put(R.id.tvContent, 4);
    sViewsWithIds.put(R.id.ivRenameStatus, 5);
    sViewsWithIds.put(R.id.tvNickname, 6);
    sViewsWithIds.put(R.id.tvAge, 7);
    sViewsWithIds.put(R.id.tvPublishTime, 8);
  }


    /** Built from an inflated moments_detail_item_comment view as the data-binding compiler's generated constructor does: the views by their slots (root 0), bound views' tags cleared, one full invalidation. */
    public MomentsDetailItemCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids in the table.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private MomentsDetailItemCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order, so the slots are read as 1, 3, 5, 6, 7, 4, 8.
        // ivAvatar's slot must hold a ShapeableImageView and tvNickname's slot an
        // AppCompatTextView, or the casts throw ClassCastException.
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[1], (ImageView) bindings[3], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Queues the single initial pass, which only clears the dirty bit.
        invalidateAll();
    }

  /**
   * For callers that already hold the views. It skips root tagging and invalidation, so no bind is
   * pending afterwards.
   */
  public MomentsDetailItemCommentBindingImpl(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, ShapeableImageView ivAvatar, ImageView ivMore,
      AppCompatImageView ivRenameStatus, AppCompatTextView tvNickname, TextView tvAge,
      TextView tvContent, TextView tvPublishTime) {
    super(bindingComponent, root, rootLayout, ivAvatar, ivMore, ivRenameStatus,
        tvNickname, tvAge, tvContent, tvPublishTime);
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
    // Reports success for any id while storing nothing, because there are no variables.
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
      // The whole pass: no view depends on data, so only the bits are reset.
      mDirtyFlags = 0;
    }
  }
}
