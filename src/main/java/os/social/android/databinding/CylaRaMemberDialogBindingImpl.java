/*
 * Binds the member dialog's view tree. The two-argument constructor maps the root into 20 slots
 * using the static id table. The private constructor casts each slot into the base class's view
 * fields and clears the root tag, then invalidateAll schedules the first rebind. No view data is
 * bound, so executeBindings only clears the dirty flag and hasPendingBindings reports whether it
 * is still set.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;
import os.social.android.widget.WealthLevelView;
import os.social.android.widget.lottie.CylaRaAvatarLottieView;

public class CylaRaMemberDialogBindingImpl extends CylaRaMemberDialogBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots run from 1 to 19, with slot 0 taken by the root in the private constructor. space at
    // slot 6 is the only listed view without a constructor parameter.
    sViewsWithIds.put(R.id.topRegion, 1);
    sViewsWithIds.put(R.id.bg, 2);
    sViewsWithIds.put(R.id.cardBG, 3);
    sViewsWithIds.put(R.id.ivAvatar, 4);
    sViewsWithIds.put(R.id.ivAvatarFrame, 5);
    sViewsWithIds.put(R.id.space, 6);
    sViewsWithIds.put(R.id.ivMore, 7);
    sViewsWithIds.put(R.id.tvNickName, 8);
    sViewsWithIds.put(R.id.ivAuthentication, 9);
    sViewsWithIds.put(R.id.tvAge, 10);
    sViewsWithIds.put(R.id.wealthLevelView, 11);
    sViewsWithIds.put(R.id.tvID, 12);
    sViewsWithIds.put(R.id.ivCopy, 13);
    sViewsWithIds.put(R.id.viewLine, 14);
    sViewsWithIds.put(R.id.tvAT, 15);
    sViewsWithIds.put(R.id.tvFollow, 16);
    sViewsWithIds.put(R.id.tvSendGift, 17);
    sViewsWithIds.put(R.id.tvChat, 18);
    sViewsWithIds.put(R.id.groupMain, 19);
  }

  public long mDirtyFlags;

    public CylaRaMemberDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 covers slot indices 0 through 19, the highest being groupMain.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private CylaRaMemberDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the constructor's parameter order, which is sorted by name, so the
        // indices jump around. For example, bg comes from slot 2, groupMain from slot 19, tvId
        // from slot 12 (R.id.tvID) and tvNickname from slot 8 (R.id.tvNickName). A view whose
        // layout type differs from its cast fails here with ClassCastException.
        this(bindingComponent, root, (View) bindings[2], (View) bindings[3], (Group) bindings[19], (AppCompatImageView) bindings[9], (ShapeableImageView) bindings[4], (CylaRaAvatarLottieView) bindings[5], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[7], (View) bindings[1], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[17], (View) bindings[14], (WealthLevelView) bindings[11]);
        // All bits are set so the binding reads as pending until the first rebind clears them.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        // The root view's own tag has just been cleared; only then is the root handed to
        // setRootTag together with this binding.
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Narrows the flags to 0x1 and requests the first rebind.
        invalidateAll();
    }

  public CylaRaMemberDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      View root, View bg, View cardBG, Group groupMain,
      AppCompatImageView ivAuthentication, ShapeableImageView ivAvatar,
      CylaRaAvatarLottieView ivAvatarFrame, AppCompatImageView ivCopy,
      AppCompatImageView ivMore, View topRegion, AppCompatTextView tvAT,
      AppCompatTextView tvAge, AppCompatTextView tvChat,
      AppCompatTextView tvFollow, AppCompatTextView tvId,
      AppCompatTextView tvNickname, AppCompatTextView tvSendGift,
      View viewLine, WealthLevelView wealthLevelView) {
    super(bindingComponent, root, bg, cardBG, groupMain, ivAuthentication, ivAvatar, ivAvatarFrame, ivCopy, ivMore, topRegion, tvAT, tvAge, tvChat, tvFollow, tvId, tvNickname, tvSendGift, viewLine, wealthLevelView);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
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
