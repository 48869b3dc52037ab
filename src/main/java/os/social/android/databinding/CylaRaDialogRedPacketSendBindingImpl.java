/*
 * Supplies the concrete binding for the red packet send layout. The two-argument constructor has
 * mapBindings fill a 16-slot array from the tree. The private constructor casts eleven slots into
 * the base class fields, clears slot 0's tag, tags the binding on the root and calls
 * invalidateAll. The layout binds no variables or expressions, so invalidateAll only sets the
 * dirty bit and requests a rebind, and executeBindings only clears it.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;

public class CylaRaDialogRedPacketSendBindingImpl extends CylaRaDialogRedPacketSendBinding {
  /**
   * This is set after the super constructor has run, so it refers to the same object as bottomBg.
   */
  public final View rootLayout = bottomBg; // the view the mapper clears the tag of
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * This is another name for viewIdMap; both names share one map.
   */
  public static final SparseIntArray sViewsWithIds = viewIdMap;
  static {
    viewIdMap.put(R.id.contentContainer, 1);
    viewIdMap.put(R.id.bottomBg, 2);
    viewIdMap.put(R.id.topBg, 3);
    viewIdMap.put(R.id.titleIv, 4);
    viewIdMap.put(R.id.ruleIv, 5);
    viewIdMap.put(R.id.amountRv, 6);
    viewIdMap.put(R.id.receiverNumberTitleTv, 7);
    viewIdMap.put(R.id.receiverNumberRv, 8);
    viewIdMap.put(R.id.timeTv, 9);
    viewIdMap.put(R.id.timeRv, 10);
    viewIdMap.put(R.id.contentTv, 11);
    viewIdMap.put(R.id.contentEdt, 12);
    viewIdMap.put(R.id.sendIv, 13);
    viewIdMap.put(R.id.balanceTv, 14);
    viewIdMap.put(R.id.rechargeTv, 15);
  }

    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

  public CylaRaDialogRedPacketSendBindingImpl(DataBindingComponent bindingComponent, View root,
      RecyclerView amountRv, TextView balanceTv, ConstraintLayout contentContainer,
      EditText contentEdt, RecyclerView receiverNumberRv, TextView rechargeTv,
      ConstraintLayout bottomBg, ImageView ruleIv, ImageView sendIv, RecyclerView timeRv,
      ImageView titleIv) {
    super(bindingComponent, root, amountRv, balanceTv, contentContainer, contentEdt,
        receiverNumberRv, rechargeTv, bottomBg, ruleIv, sendIv, timeRv, titleIv);
  }

  /** Binds an inflated view, its slots read as DataBinderMapperImpl reads them. */
  public CylaRaDialogRedPacketSendBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIdMap));
  }

  private CylaRaDialogRedPacketSendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] v) {
    // The casts read fixed slots: amountRv 6, balanceTv 14, contentContainer 1, contentEdt 12,
    // receiverNumberRv 8, rechargeTv 15, ruleIv 5, sendIv 13, timeRv 10, titleIv 4. A new id in
    // viewIdMap needs a matching cast here.
    this(bindingComponent, root, (RecyclerView) v[6], (TextView) v[14], (ConstraintLayout) v[1], (EditText) v[12],
        (RecyclerView) v[8], (TextView) v[15], (ConstraintLayout) v[0], (ImageView) v[5], (ImageView) v[13],
        (RecyclerView) v[10], (ImageView) v[4]);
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
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // This reports the variable as set whatever variableId is passed, and it stores nothing.
      return variableSet;
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
