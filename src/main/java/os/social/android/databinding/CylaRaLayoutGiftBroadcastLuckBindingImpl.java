/*
 * Builds the CylaRaLayoutGiftBroadcastLuckBinding from a root view. The public two-argument
 * constructor maps the view tree into ten slots. The private constructor casts those slots into
 * the base class's view fields, clears the root's tag, hands this binding and the root to
 * BindingAccess.setRootTag, and forces an initial rebind. After that, invalidateAll,
 * executeBindings and hasPendingBindings cycle the same single dirty bit 0x1 as the plain gift
 * broadcast banner.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;

/**
 * Applies the same banner styling as the plain gift broadcast: backgroundImage receives the fixed
 * Navy001 shape on a full rebind.
 */
public class CylaRaLayoutGiftBroadcastLuckBindingImpl extends CylaRaLayoutGiftBroadcastLuckBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots start at 2, and backgroundImage is not listed. ivIconAfterInfoTv, infoTV2 and tvDesc get
    // their own slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.infoCL, 2);
    sViewsWithIds.put(R.id.backgroundLAV, 3);
    sViewsWithIds.put(R.id.nicknameTV, 4);
    sViewsWithIds.put(R.id.infoTV, 5);
    sViewsWithIds.put(R.id.ivIconAfterInfoTv, 6);
    sViewsWithIds.put(R.id.infoTV2, 7);
    sViewsWithIds.put(R.id.giftIV, 8);
    sViewsWithIds.put(R.id.tvDesc, 9);
  }

  public long mDirtyFlags;

    public CylaRaLayoutGiftBroadcastLuckBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 10 matches the slot indices 0 to 9 that the private constructor reads.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private CylaRaLayoutGiftBroadcastLuckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices are chosen to match the parameter order, not the table order. For example,
        // slot 5 (infoTV) goes to infoTV and slot 7 (infoTV2) to the infoTV1 parameter. Slot 2,
        // infoCL, is not passed on.
        this(bindingComponent, root, (ImageView) bindings[1], (View) bindings[3], (ImageView) bindings[8], (TextView) bindings[5], (TextView) bindings[7], (ImageView) bindings[6], (TextView) bindings[4], (TextView) bindings[9]);
        // Setting every bit first makes the binding count as pending from construction, before
        // invalidateAll narrows the flags to 0x1.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // Schedules the first executeBindings, which applies the background style because bit 0x1
        // is set.
        invalidateAll();
    }

  public CylaRaLayoutGiftBroadcastLuckBindingImpl(@Nullable DataBindingComponent bindingComponent,
      View root, ImageView backgroundImage, View backgroundLAV,
      ImageView giftIV, TextView infoTV, TextView infoTV1,
      ImageView ivIconAfterInfoTv, TextView nicknameTV,
      TextView tvDesc) {
    super(bindingComponent, root, backgroundImage, backgroundLAV, giftIV, infoTV, infoTV1, ivIconAfterInfoTv, nicknameTV, tvDesc);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The same snapshot-and-clear step as the plain banner, so an invalidation that arrives
      // during styling is not lost.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      ShapeStyler.setShapeBackground(this.backgroundImage
          , ViewDataBinding.getColorFromResource(this.backgroundImage, R.color.Navy001)
          , 0
          , 0.0f
          , 16.0f
          , 0.0f
          , 0.0f
          , 0.0f
          , 0.0f
          , null
          , null
          , 0
          , 0.0f
          , null
          , null
          , 0
          , null
          , 0.0f
          , null
          , null
          , null
          , 0
      );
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
