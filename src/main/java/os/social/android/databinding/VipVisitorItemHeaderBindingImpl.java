/*
 * Concrete binding for the header row that maps the inflated view tree to its two views and tracks
 * pending work in a dirty-flag word. The two-argument constructor collects views into an array and
 * passes them to the view constructor. It then tags the root and calls invalidateAll, which sets
 * the flag and requests a rebind. executeBindings only clears that flag, because no values are
 * written into the views.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class VipVisitorItemHeaderBindingImpl extends VipVisitorItemHeaderBinding {

  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  public static final SparseIntArray sViewsWithIds = viewIdMap;

  public long dirtyFlags;
  public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

  static {
    viewIdMap.put(R.id.tvDesc, 1);
  }

  public VipVisitorItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      ConstraintLayout rootLayout, TextView descView) {
    super(bindingComponent, root, rootLayout, descView );
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero flag, such as the 1 written by invalidateAll, means a rebind is still owed.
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
      this.dirtyFlags = 0;
    }
  }

    /** Binds an inflated vip_visitor_item_header view (what the data-binding mapper does for this layout). */
    public VipVisitorItemHeaderBindingImpl(DataBindingComponent component, View root) {
        // Array size 2 covers slot 0 for the root and slot 1 for tvDesc.
        this(component, root, androidx.databinding.BindingAccess.mapBindings(component, root, 2, null, viewIdMap));
    }

    private VipVisitorItemHeaderBindingImpl(DataBindingComponent component, View root, Object[] b) {
        this(component, root, (ConstraintLayout) b[0], (TextView) b[1]);
        dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }
}
