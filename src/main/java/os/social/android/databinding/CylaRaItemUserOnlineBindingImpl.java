/*
 * Concrete binding for the online user row. It accepts a UserInfo under variable id 2 and tracks
 * whether a rebind is pending. invalidateAll sets dirty bit 0x2 and requests a rebind,
 * executeBindings clears the bits without writing to any view, and hasPendingBindings reports
 * whether any bit is still set. All reads and writes of mDirtyFlags happen under this instance's
 * lock.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;
import os.social.android.request.data.user.UserInfo;
import os.social.android.widget.WealthLevelView;
import os.social.android.widget.lottie.CylaRaAvatarLottieView;
import os.social.android.widget.lottie.CylaRaLottieView;

public class CylaRaItemUserOnlineBindingImpl extends CylaRaItemUserOnlineBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot. guideline and tvCoins get slots but no field.
    sViewsWithIds = new SparseIntArray();
    // container1 at slot 4 likewise has no field.
    sViewsWithIds.put(R.id.ivAvatar, 1);
    sViewsWithIds.put(R.id.lavOnMic, 2);
    sViewsWithIds.put(R.id.ivAvatarFrame, 3);
    sViewsWithIds.put(R.id.container1, 4);
    sViewsWithIds.put(R.id.tvNickName, 5);
    sViewsWithIds.put(R.id.tvAge, 6);
    sViewsWithIds.put(R.id.ivMicStatus, 7);
    sViewsWithIds.put(R.id.wealthLevelView, 8);
    sViewsWithIds.put(R.id.guideline, 9);
    sViewsWithIds.put(R.id.tvCoins, 10);
  }

  /**
   * Bit set of pending changes. Within this class only 0x2 is ever set, and 0 means nothing is
   * pending.
   */
  public long mDirtyFlags;

  public CylaRaItemUserOnlineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      View root, ShapeableImageView ivAvatar,
      CylaRaAvatarLottieView ivAvatarFrame, ShapeableImageView ivMicStatus,
      CylaRaLottieView lavOnMic, AppCompatTextView tvNickName,
      AppCompatTextView tvAge, WealthLevelView wealthLevelView) {
    super(bindingComponent, root, ivAvatar, ivAvatarFrame, ivMicStatus, lavOnMic, tvNickName, tvAge, wealthLevelView);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    switch(variableId)
    {
      // Any other id falls through to false, telling the caller this binding does not take that
      // variable. A non-null value that is not a UserInfo throws ClassCastException at the cast.
      case 2:
      {
        // The variable is accepted but not bound to any view.
        UserInfo userInfo = (UserInfo) variable;
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // Example: after this line hasPendingBindings returns true until the rebind runs
          // executeBindings and resets the flags to 0.
          mDirtyFlags = 0x2L;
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
