/*
 * Builds the received audio item binding and styles two of its views. The public constructor lets
 * the library fill an 8-slot array, where slot 0 is the root and slots 1 to 7 are the id-mapped
 * views. The private constructor casts those slots into the fields in declaration order.
 * executeBindings gives the content container and the unread marker rounded backgrounds from color
 * resources, but only when the single dirty bit is set, which happens after invalidateAll.
 */
package os.social.android.databinding;

import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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

public class FamilyChatItemMessageAudioReceivedBindingImpl extends FamilyChatItemMessageAudioReceivedBinding {
  /**
   * Field initializers run after the superclass constructor has stored contentCL and unreadV, so
   * these fields hold the same views rather than null.
   */
  public final View contentLayout = contentCL; // the view the mapper clears the tag of
  public final View backgroundView = unreadV; // the view the mapper clears the tag of

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers follow the superclass constructor's parameter order; for example R.id.iconLAV
    // maps to 5, the fifth view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 1);
    sViewsWithIds.put(R.id.contentCL, 2);
    sViewsWithIds.put(R.id.contentTV, 3);
    sViewsWithIds.put(R.id.iconIV, 4);
    sViewsWithIds.put(R.id.iconLAV, 5);
    sViewsWithIds.put(R.id.profileView, 6);
    sViewsWithIds.put(R.id.unreadV, 7);
  }

  public long mDirtyFlags;

  public FamilyChatItemMessageAudioReceivedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are 8 slots: the root plus the seven ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private FamilyChatItemMessageAudioReceivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root,
        (FamilyAvatarView) bindings[1],
        (ConstraintLayout) bindings[2],
        (TextView) bindings[3],
        (ImageView) bindings[4],
        (ChatLottieView) bindings[5],
        (FamilyChatProfileItemView) bindings[6],
        (View) bindings[7]);
    setRootTag(root);
    // Sets the dirty bit and requests a rebind, so that the first executeBindings styles the
    // views.
    invalidateAll();
  }

  public FamilyChatItemMessageAudioReceivedBindingImpl(DataBindingComponent bindingComponent, View root,
      FamilyAvatarView avatarView, ConstraintLayout contentCL, TextView contentTV, ImageView iconIV,
      ChatLottieView iconLAV, FamilyChatProfileItemView profileView, View unreadV) {
    super(bindingComponent, root, avatarView, contentCL, contentTV, iconIV, iconLAV, profileView, unreadV);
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
    // Reads and clears the flags under the same lock that invalidateAll uses. An invalidate that
    // arrives during the styling below is therefore kept for the next pass rather than lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      int colorFromResource = ViewDataBinding.getColorFromResource(contentCL, R.color.Navy100);
      ShapeStyler.setShapeBackground(contentCL, colorFromResource, 0, (float)0, (float)12, (float)0, (float)0, (float)0, (float)0, null, null, 0, (float)0, null, null, 0, null, (float)0, null, null, null, 0);

      // The unread marker uses a different color resource and passes 5 in the position where the
      // container passes 12.
      int colorFromResourceBadgeView = ViewDataBinding.getColorFromResource(unreadV, R.color.Red600);
      ShapeStyler.setShapeBackground(unreadV, colorFromResourceBadgeView, 0, (float)0, (float)5, (float)0, (float)0, (float)0, (float)0, null, null, 0, (float)0, null, null, 0, null, (float)0, null, null, null, 0);
    }
  }
}
