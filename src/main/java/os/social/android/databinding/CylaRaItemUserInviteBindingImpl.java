/*
 * Concrete binding for the invite row. It keeps a static table that maps view ids to slots and a
 * single dirty flag: invalidateAll raises the flag and executeBindings clears it. No view is
 * written during a rebind, so the flag only drives hasPendingBindings and the rebind request
 * cycle. Every method that reads or writes mDirtyFlags locks on this instance.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;
import os.social.android.widget.WealthLevelView;
import os.social.android.widget.lottie.CylaRaAvatarLottieView;

public class CylaRaItemUserInviteBindingImpl extends CylaRaItemUserInviteBinding {

  @Nullable
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Slot numbers run from 1 to 10. container1, endCL and inviteMicTV get slots but have no field
    // in the base class.
    viewsWithIds.put(R.id.rankTV, 1);
    viewsWithIds.put(R.id.ivAvatar, 2);
    viewsWithIds.put(R.id.ivAvatarFrame, 3);
    viewsWithIds.put(R.id.container1, 4);
    viewsWithIds.put(R.id.tvNickname, 5);
    viewsWithIds.put(R.id.tvAge, 6);
    viewsWithIds.put(R.id.wealthLevelView, 7);
    viewsWithIds.put(R.id.endCL, 8);
    viewsWithIds.put(R.id.statusTV, 9);
    viewsWithIds.put(R.id.inviteMicTV, 10);
  }
  /**
   * A second name for the same table object, not a copy.
   */
  public static final SparseIntArray sViewsWithIds = viewsWithIds;

  public long mDirtyFlags;

  public CylaRaItemUserInviteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      View root, TextView rankTV, ShapeableImageView ivAvatar,
      CylaRaAvatarLottieView ivAvatarFrame, TextView tvNickname,
      AppCompatTextView tvAge, TextView statusTV,
      WealthLevelView wealthLevelView) {
    super(bindingComponent, root, rankTV, ivAvatar, ivAvatarFrame, tvNickname, tvAge, statusTV, wealthLevelView);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears the flag without touching any view. After invalidateAll sets it to 0x1, this call
      // makes hasPendingBindings return false again.
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as handled while storing nothing.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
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

}
