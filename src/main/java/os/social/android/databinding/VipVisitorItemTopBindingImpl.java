/*
 * Concrete binding for the visitor top row. A static table gives each of seven child ids a slot,
 * the mapping constructor fills an array of eight views, and the view constructor stores three of
 * them. After tagging the root it calls invalidateAll, which marks the binding dirty and requests
 * a rebind. executeBindings then just clears the flag, because no values are bound.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class VipVisitorItemTopBindingImpl extends VipVisitorItemTopBinding {

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public static final SparseIntArray sViewsWithIds = viewIdMap;

  public long dirtyFlags;
  public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

  static {
    viewIdMap.put(R.id.clTodayGroup, 1);
    viewIdMap.put(R.id.tvTodayNum, 2);
    viewIdMap.put(R.id.tvTodayDesc, 3);
    viewIdMap.put(R.id.space, 4);
    viewIdMap.put(R.id.clHistoryGroup, 5);
    viewIdMap.put(R.id.tvHistoryNum, 6);
    viewIdMap.put(R.id.tvHistoryDesc, 7);
  }

  public VipVisitorItemTopBindingImpl(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, TextView todayNumView, TextView historyNumView) {
    super(bindingComponent, root, rootLayout, todayNumView, historyNumView );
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // Runs after a requested rebind and only resets the flag, so hasPendingBindings reports
      // false afterwards.
      this.dirtyFlags = 0;
    }
  }

    /** Binds an inflated vip_visitor_item_top view (what the data-binding mapper does for this layout). */
    public VipVisitorItemTopBindingImpl(DataBindingComponent component, View root) {
        // Eight slots: slot 0 for the root plus the seven ids in viewIdMap.
        this(component, root, androidx.databinding.BindingAccess.mapBindings(component, root, 8, null, viewIdMap));
    }

    private VipVisitorItemTopBindingImpl(DataBindingComponent component, View root, Object[] b) {
        this(component, root, (ConstraintLayout) b[0], (TextView) b[6], (TextView) b[2]);
        dirtyFlags = -1L;
        // Clears the root's plain tag before setRootTag records the binding on the root.
        this.rootLayout.setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }
}
