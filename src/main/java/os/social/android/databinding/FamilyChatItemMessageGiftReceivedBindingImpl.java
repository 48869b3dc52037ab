/*
 * Builds the received gift item binding and paints its two background views. The library fills a
 * 9-slot array from the id table, and the private constructor casts slots 1 to 8 into the fields
 * and requests a first bind. executeBindings styles the two background views through ShapeStyler
 * when the dirty bit is set. Unlike the audio items, no color resource is read: the calls pass
 * null in that position and int literals further along.
 */
package os.social.android.databinding;

import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.family.view.FamilyAvatarView;
import os.social.android.family.view.FamilyChatProfileItemView;

public class FamilyChatItemMessageGiftReceivedBindingImpl extends FamilyChatItemMessageGiftReceivedBinding {
  /**
   * Both aliases are set after the superclass constructor has assigned the fields they copy.
   */
  public final View backgroundView = giftBackgroundView; // the view the mapper clears the tag of
  public final View bubbleView = contentBackgroundView; // the view the mapper clears the tag of

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // giftBackgroundView and contentBackgroundView sit in slots 2 and 3, which the private
    // constructor passes second and third.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 1);
    sViewsWithIds.put(R.id.giftBackgroundView, 2);
    sViewsWithIds.put(R.id.contentBackgroundView, 3);
    sViewsWithIds.put(R.id.tvFrom, 4);
    sViewsWithIds.put(R.id.giftIconIv, 5);
    sViewsWithIds.put(R.id.profileView, 6);
    sViewsWithIds.put(R.id.receiverAvatarIv, 7);
    sViewsWithIds.put(R.id.tvGiftAndAmount, 8);
  }

  public long mDirtyFlags;

  public FamilyChatItemMessageGiftReceivedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 9 covers the root in slot 0 and slots 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FamilyChatItemMessageGiftReceivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root,
        (FamilyAvatarView) bindings[1],
        (View) bindings[2],
        (View) bindings[3],
        (TextView) bindings[4],
        (ImageView) bindings[5],
        (FamilyChatProfileItemView) bindings[6],
        (ShapeableImageView) bindings[7],
        (TextView) bindings[8]);
    setRootTag(root);
    // Without this call the flags stay 0 and neither background is set.
    invalidateAll();
  }

  public FamilyChatItemMessageGiftReceivedBindingImpl(DataBindingComponent bindingComponent, View root,
      FamilyAvatarView avatarView, View giftBackgroundView, View contentBackgroundView, TextView tvFrom,
      ImageView giftIconIv, FamilyChatProfileItemView profileView, ShapeableImageView receiverAvatarIv,
      TextView tvGiftAndAmount) {
    super(bindingComponent, root, avatarView, giftBackgroundView, contentBackgroundView, tvFrom, giftIconIv,
        profileView, receiverAvatarIv, tvGiftAndAmount);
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
    // Taking and zeroing the flags together means each invalidateAll yields at most one styling
    // pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      // The two calls share every argument except the view and the pair of int literals that
      // follows the four float zeros. Both calls pass 6 right after that pair.
      ShapeStyler.setShapeBackground(giftBackgroundView, null, 0, (float)0, (float)12, (float)0, (float)0, (float)0, (float)0, -2896385, -7699, 6, (float)0, null, null, 0, null, (float)0, null, null, null, 0);

      ShapeStyler.setShapeBackground(contentBackgroundView, null, 0, (float)0, (float)12, (float)0, (float)0, (float)0, (float)0, -2302977, -4363, 6, (float)0, null, null, 0, null, (float)0, null, null, null, 0);
    }
  }
}
