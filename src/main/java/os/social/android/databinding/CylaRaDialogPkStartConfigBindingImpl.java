/*
 * Supplies the concrete binding for the PK start configuration layout. The public constructor asks
 * mapBindings to walk the tree into a 12-slot array, with slot 0 the root and slots 1 to 11 the
 * ids listed in viewIdMap. The private constructor picks six of those slots for the base class
 * fields, clears the root's tag, stores the binding as the root's tag and marks everything dirty.
 * The layout has no variables or expressions, so executeBindings only clears the flag.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import os.social.android.R;

public class CylaRaDialogPkStartConfigBindingImpl extends CylaRaDialogPkStartConfigBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // Each id maps to its slot in the bindings array; ids that no base class field uses, such as
    // titleIv or iconIv, still get a slot.
    viewIdMap.put(R.id.titleIv, 1);
    viewIdMap.put(R.id.ruleIv, 2);
    viewIdMap.put(R.id.titleTv, 3);
    viewIdMap.put(R.id.iconIv, 4);
    viewIdMap.put(R.id.durationTv, 5);
    viewIdMap.put(R.id.durationRv, 6);
    viewIdMap.put(R.id.teamTv, 7);
    viewIdMap.put(R.id.teamDescTv, 8);
    viewIdMap.put(R.id.teamRv, 9);
    viewIdMap.put(R.id.confirmTv, 10);
    viewIdMap.put(R.id.bottomView, 11);
  }

    public long dirtyFlags = -1L;

  public CylaRaDialogPkStartConfigBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
  }

  // bindings holds the views found by mapBindings, indexed as in viewIdMap
  private CylaRaDialogPkStartConfigBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slot numbers must match viewIdMap: bottomView 11, confirmText from confirmTv 10,
    // durationRv 6, ruleIv 2, teamDescTv 8, teamRv 9.
    super(bindingComponent, root
, (View) bindings[11], (TextView) bindings[10], (RecyclerView) bindings[6], (ImageView) bindings[2], (TextView) bindings[8], (RecyclerView) bindings[9]      );

    ((ConstraintLayout) bindings[0]).setTag(null);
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
      return variableSet;
  }


  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
