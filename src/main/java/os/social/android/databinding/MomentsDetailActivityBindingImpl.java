/*
 * Maps the inflated moments_detail_activity views into the base class fields and pushes the
 * adapter into the RecyclerView on each rebind. Bit 0x1 of mDirtyFlags marks an adapter change
 * from setAdapter or setVariable, and bit 0x2 marks a full invalidation from invalidateAll.
 * requestRebind schedules executeBindings, which takes and clears the bits under this object's
 * lock and then does only the work those bits call for.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.moments.detail.MomentsDetailAdapter;
import os.social.android.widget.AppBar;
import os.social.widget.refresh.SmartRefreshLayout;

public class MomentsDetailActivityBindingImpl extends MomentsDetailActivityBinding {
  /**
   * Maps view ids to slots in the bindings array. Slots 1 and 2 (the RecyclerView and the
   * EditText) are not listed, so mapBindings fills them from the views' binding tags instead.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.statusBar, 3);
    sViewsWithIds.put(R.id.appBar, 4);
    sViewsWithIds.put(R.id.smartRefreshLayout, 5);
    sViewsWithIds.put(R.id.clBottomOperation, 6);
    sViewsWithIds.put(R.id.ivSend, 7);
    sViewsWithIds.put(R.id.ivStar, 8);
  }

  public MomentsDetailActivityBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    // Nine slots: the root at 0, the two tagged views at 1 and 2, and the id-mapped views at 3 to
    // 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private MomentsDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (AppBar) bindings[4]
        , (ConstraintLayout) bindings[6]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (SmartRefreshLayout) bindings[5]
        , (View) bindings[3]
    );
    // Clears the tags used to locate the bound views, then tags the root with this binding so it
    // can be found from the root view. invalidateAll then queues the first full bind.
    this.editText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, so a pending adapter bit is dropped. Nothing is lost,
      // because bit 0x2 alone also passes the 0x3 mask in executeBindings, so the adapter is still
      // set.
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

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the same property id that setAdapter reports through notifyPropertyChanged. Any
    // other id returns false, telling the caller the variable does not belong to this layout.
    if (1 == variableId) {
      setAdapter((os.social.android.moments.detail.MomentsDetailAdapter) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setAdapter(@Nullable MomentsDetailAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      // ORs in the adapter bit so that a pending full invalidation is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    // requestRebind only schedules executeBindings. The RecyclerView keeps its old adapter until
    // that pass runs or executePendingBindings is called.
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mAdapter
      flag 1 (0x2L): null
    flag mapping end*/

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the bits in one locked step means a setAdapter that arrives during the
      // rest of this pass sets a fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The field is read after the snapshot, so the RecyclerView gets the latest adapter even if it
    // changed after the bits were captured.
    MomentsDetailAdapter adapterValue = this.mAdapter;
    if ((dirtyFlags & 0x2L) != 0) {
      // styles the input's background with the Navy100 color
      ShapeStyler.setShapeBackground(this.editText, getColorFromResource(this.editText, R.color.Navy100), 0, 0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
    }
    // The 0x3 mask covers both bits. After setAdapter alone (0x1), only this block runs and the
    // background is not reapplied. After construction (0x2), both blocks run. A null adapter is
    // passed through unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      this.recyclerView.setAdapter(adapterValue);
    }
  }
}
