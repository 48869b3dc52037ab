/*
 * Supplies the concrete binding for the red packet list layout. mapBindings walks the tree into a
 * three-slot array, with the root at 0 and the two ids of viewIdMap at 1 and 2. The private
 * constructor hands slots 2 and 1 to the base class as closeIv and viewPager, clears the root's
 * tag, tags the binding on the root and marks it dirty. executeBindings has no expressions to run
 * and only clears the flag.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import os.social.android.R;

public class CylaRaDialogRedPacketListBindingImpl extends CylaRaDialogRedPacketListBinding {
  @Nullable
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    // The pager is found under the id rv and stored in slot 1, which the constructor casts to
    // ViewPager2, so the view carrying that id must be a ViewPager2.
    viewIdMap.put(R.id.rv, 1);
    viewIdMap.put(R.id.closeIv, 2);
  }

    public long dirtyFlags = -1L;

  public CylaRaDialogRedPacketListBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  // bindings holds the views found by mapBindings, indexed as in viewIdMap
  private CylaRaDialogRedPacketListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
, (ImageView) bindings[2], (ViewPager2) bindings[1]      );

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
