/*
 * Concrete binding for the manager online row. It maps seven view ids to slots, takes a UserInfo
 * under variable id 2 without binding it, and tracks pending rebinds in mDirtyFlags. invalidateAll
 * raises bit 0x2 and asks for a rebind. executeBindings only resets the bits, since nothing in the
 * layout is bound to data, and hasPendingBindings reads them under the same lock.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;
import os.social.android.request.data.user.UserInfo;
import os.social.android.widget.lottie.CylaRaAvatarLottieView;
import os.social.android.widget.lottie.CylaRaLottieView;

public class CylaRaItemUserOnlineManagerBindingImpl extends CylaRaItemUserOnlineManagerBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots, each with its field.
    sViewsWithIds = new SparseIntArray();
    // Unlike the plain row, there are no slot-only views such as container1 or guideline, so the
    // slots run from 1 to 7 with no gaps.
    sViewsWithIds.put(R.id.ivAvatar, 1);
    sViewsWithIds.put(R.id.lavOnMic, 2);
    sViewsWithIds.put(R.id.ivAvatarFrame, 3);
    sViewsWithIds.put(R.id.tvNickName, 4);
    sViewsWithIds.put(R.id.tvAge, 5);
    sViewsWithIds.put(R.id.ivMicStatus, 6);
    sViewsWithIds.put(R.id.ivMore, 7);
  }

  public long mDirtyFlags;

  public CylaRaItemUserOnlineManagerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      View root, ShapeableImageView ivAvatar,
      CylaRaAvatarLottieView ivAvatarFrame, ShapeableImageView ivMicStatus,
      AppCompatImageView ivMore, CylaRaLottieView lavOnMic,
      AppCompatTextView tvNickName, AppCompatTextView tvAge) {
    super(bindingComponent, root, ivAvatar, ivAvatarFrame, ivMicStatus, ivMore, lavOnMic, tvNickName, tvAge);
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
      // Returns true only for id 2. A null value passes the cast, while any non-UserInfo object
      // fails with ClassCastException.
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
