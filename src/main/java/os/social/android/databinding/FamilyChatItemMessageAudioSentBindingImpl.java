/*
 * Builds the sent audio item binding and gives its content container a rounded background. The
 * library scans the item into a 9-slot array holding the root plus eight id-mapped views, and the
 * private constructor casts slots 1 to 8 into the fields in order. invalidateAll sets the one
 * dirty bit, which executeBindings then consumes. The sending and failure views are only exposed
 * here; nothing in this class changes them.
 */
package os.social.android.databinding;

import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;
import os.social.android.widget.lottie.ChatLottieView;

public class FamilyChatItemMessageAudioSentBindingImpl extends FamilyChatItemMessageAudioSentBinding {
  /**
   * This field is initialized after super() returns, so it refers to the same view as contentCL.
   */
  public final View contentLayout = contentCL; // the view the mapper clears the tag of

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The order matches the constructor, with sendFailedIV in slot 7 and sendingPB in slot 8, one
    // past the received variant's seven views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 1);
    sViewsWithIds.put(R.id.contentCL, 2);
    sViewsWithIds.put(R.id.contentTV, 3);
    sViewsWithIds.put(R.id.iconIV, 4);
    sViewsWithIds.put(R.id.iconLAV, 5);
    sViewsWithIds.put(R.id.profileView, 6);
    sViewsWithIds.put(R.id.sendFailedIV, 7);
    sViewsWithIds.put(R.id.sendingPB, 8);
  }

  public long mDirtyFlags;

  public FamilyChatItemMessageAudioSentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 is one more than the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FamilyChatItemMessageAudioSentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root,
        (FamilyAvatarView) bindings[1],
        (ConstraintLayout) bindings[2],
        (TextView) bindings[3],
        (ImageView) bindings[4],
        (ChatLottieView) bindings[5],
        (FamilyChatProfileItemView) bindings[6],
        (ImageView) bindings[7],
        (ProgressBar) bindings[8]);
    setRootTag(root);
    // Makes the first executeBindings apply the background. Without this call the flags would stay
    // 0 and the container would keep its layout background.
    invalidateAll();
  }

  public FamilyChatItemMessageAudioSentBindingImpl(DataBindingComponent bindingComponent, View root,
      FamilyAvatarView avatarView, ConstraintLayout contentCL, TextView contentTV, ImageView iconIV,
      ChatLottieView iconLAV, FamilyChatProfileItemView profileView, ImageView sendFailedIV,
      ProgressBar sendingPB) {
    super(bindingComponent, root, avatarView, contentCL, contentTV, iconIV, iconLAV, profileView,
        sendFailedIV, sendingPB);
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
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs the styling only if invalidateAll has set bit 0x1 since the last pass, so a second call
    // with no invalidate in between does nothing.
    if ((dirtyFlags & 0x1L) != 0) {
      // This is the same call as the received item's container, except for the color resource.
      int colorFromResource = ViewDataBinding.getColorFromResource(contentCL, R.color.Purple300);
      ShapeStyler.setShapeBackground(contentCL, colorFromResource, 0, (float)0, (float)12, (float)0, (float)0, (float)0, (float)0, null, null, 0, (float)0, null, null, 0, null, (float)0, null, null, null, 0);
    }
  }
}
