/*
 * Supplies the concrete binding for the red packet result layout and paints two shaped
 * backgrounds. The two-argument constructor lets mapBindings fill a 17-slot array, and the private
 * constructor casts slots into the base class fields, clears the tag of slot 0, tags the binding
 * on the root and calls invalidateAll. invalidateAll sets bit 0x1 and requests a rebind.
 * executeBindings copies and clears the flags under the lock, then, if bit 0x1 was set, styles
 * topBg and contentView through ShapeStyler.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketOpenAnimationView;
import os.social.widget.refresh.SmartRefreshLayout;

public class CylaRaDialogRedPacketResultBindingImpl extends CylaRaDialogRedPacketResultBinding {
  /**
   * Field initializers run after the super constructor returns, so topBg already holds its view
   * here and this field refers to that same object.
   */
  public final View backgroundView = topBg; // the view the mapper clears the tag of
  public final View overlayView = contentView; // the view the mapper clears the tag of
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * This is the same map object as viewIdMap, so a put through either name changes both.
   */
  public static final SparseIntArray sViewsWithIds = viewIdMap;
  static {
    viewIdMap.put(R.id.contentView, 3);
    viewIdMap.put(R.id.topBg, 4);
    viewIdMap.put(R.id.senderAvatarTv, 5);
    viewIdMap.put(R.id.titleTv, 6);
    viewIdMap.put(R.id.iconIv, 7);
    viewIdMap.put(R.id.amountTv, 8);
    viewIdMap.put(R.id.contentTv, 9);
    viewIdMap.put(R.id.descTv, 10);
    viewIdMap.put(R.id.refreshLayout, 11);
    viewIdMap.put(R.id.receiversRv, 12);
    viewIdMap.put(R.id.confirmIv, 13);
    viewIdMap.put(R.id.confirmTv, 14);
    viewIdMap.put(R.id.closeIv, 15);
    viewIdMap.put(R.id.openAnimationView, 16);
  }

    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

  public CylaRaDialogRedPacketResultBindingImpl(DataBindingComponent bindingComponent, View root,
      TextView titleTv, View topBg, ImageView senderAvatarIv, ImageView confirmIv, TextView amountTv,
      TextView contentTv, ConstraintLayout contentContainer, TextView descTv, ImageView ruleIv,
      CylaRaRedPacketOpenAnimationView openAnimationView, RecyclerView receiversRv,
      SmartRefreshLayout refreshLayout, ShapeableImageView avatarIv, View contentView,
      TextView confirmTv) {
    super(bindingComponent, root, titleTv, topBg, senderAvatarIv, confirmIv, amountTv, contentTv,
        contentContainer, descTv, ruleIv, openAnimationView, receiversRv, refreshLayout, avatarIv,
        contentView, confirmTv);
  }

  /** Binds an inflated view, its slots read as DataBinderMapperImpl reads them. */
  public CylaRaDialogRedPacketResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIdMap));
  }

  private CylaRaDialogRedPacketResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] v) {
    // Each argument is cast from a fixed slot, so a change to a slot in viewIdMap must be mirrored
    // in these casts.
    this(bindingComponent, root, (TextView) v[8], (View) v[1], (ImageView) v[15], (ImageView) v[13], (TextView) v[14],
        (TextView) v[9], (ConstraintLayout) v[3], (TextView) v[10], (ImageView) v[7], (CylaRaRedPacketOpenAnimationView) v[16],
        (RecyclerView) v[12], (SmartRefreshLayout) v[11], (ShapeableImageView) v[5], (View) v[2], (TextView) v[6]);
    ((View) v[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
        // Copying the flags and zeroing them inside the lock means an invalidateAll that runs
        // during the styling sets the bit again for the next pass instead of being lost.
        long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
        if ((dirtyFlags & 0x1L) != 0) {
      // Within this class only invalidateAll sets bit 0x1, so the backgrounds are rebuilt on the
      // first pass and after each full invalidation, and skipped on any pass where the bit is
      // clear.
      ShapeStyler.setShapeBackground(topBg,0xfffff9e8,0,0f,16f,0f,0f,0f,0f,null,null,0,0f,null,null,0,null,0f,null,null,null,0);
        ShapeStyler.setShapeBackground(contentView,0x339e0b00,0,0f,30f,0f,0f,0f,0f,null,null,0,0f,null,null,0,null,0f,null,null,null,0);
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
