/*
 * Builds the binding for its layout in four steps: the public constructor scans the root once with
 * mapBindings, the private one casts the found views into the parent's fields, invalidateAll then
 * marks the binding dirty, and executeBindings gives nameEdt a shape background whenever dirty bit
 * 0x1 is set. mDirtyFlags is the state shared between invalidateAll, hasPendingBindings and
 * executeBindings, and each touches it only under the object's lock.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ShapeStyler;
import os.social.android.R;

public class ActivityFamilyCreateBindingImpl extends ActivityFamilyCreateBinding {
  @Nullable
        public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
        // Maps layout ids to slots in the bindings array. Slot 0 is the root. Slot 1 has no id
        // entry, so mapBindings fills it from the view's binding tag, and it becomes nameEdt.
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.descTv, 5);
        sViewsWithIds.put(R.id.coverIv, 6);
        sViewsWithIds.put(R.id.nameTitleTv, 7);
        sViewsWithIds.put(R.id.createDescTv, 8);
        sViewsWithIds.put(R.id.createTv, 9);
        sViewsWithIds.put(R.id.badgeGroup, 10);
        sViewsWithIds.put(R.id.badgeCl, 11);
        sViewsWithIds.put(R.id.badgeBgIv, 12);
        sViewsWithIds.put(R.id.badgeIv, 13);
        sViewsWithIds.put(R.id.badgeTv, 14);
        sViewsWithIds.put(R.id.badgeBottomIv, 15);
    }

  public ActivityFamilyCreateBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // 16 is the array size and must be at least the highest slot used (15) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private ActivityFamilyCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order. For example, badgeBgIv
    // comes from slot 12 and nameEdt from slot 1. Nine of the sixteen slots are handed on here.
    super(bindingComponent, root
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[15]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.EditText) bindings[1]
        , (android.view.View) bindings[2]
        );
    // Views found through their binding tags have those tags cleared once they are located.
    this.nameEdt.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Ties the root view to this binding so the binding can later be looked up from the view.
    setRootTag(root);
    // Must come last. It sets the dirty bit and schedules the first executeBindings, which reads
    // nameEdt and so needs the fields above already assigned.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because the layout has a single dirty bit and invalidating
        // always means rebinding everything.
        mDirtyFlags = 0x1L;
    }
    // Runs outside the lock. requestRebind schedules executeBindings instead of running it here.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until executeBindings clears the flags, and true again after each
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so every id is reported as handled and nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshots and clears the flags under the lock, then applies the bindings outside it. An
      // invalidateAll that arrives mid-bind sets the bit again and causes another pass instead of
      // being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: after construction dirtyFlags is 0x1, so the background is applied. A second
    // executeBindings without an invalidateAll in between sees 0 and does nothing.
    if ((dirtyFlags & 0x1L) != 0) {
        // apply the layout's shape backgrounds
        ShapeStyler.setShapeBackground(this.nameEdt, -986379, 0, 0.0f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
