/*
 * Builds the main screen binding from a 17-slot array and styles three views with shape
 * backgrounds. The public constructor has mapBindings fill the array: slots 4 to 16 come from
 * sViewsWithIds, the root is at 0, and slots 1 to 3 are left for views found without an id entry.
 * The private constructor casts chosen slots into the base fields, clears the tags on the root and
 * on the three styled views, registers the binding and invalidates it. executeBindings then
 * applies the backgrounds on each full pass.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.main.view.HomeBottomBannerView;

public class ActivityMainBindingImpl extends ActivityMainBinding {


  @Nullable
  public static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.containerFL, 4);
    sViewsWithIds.put(R.id.bottomBanner, 5);
    sViewsWithIds.put(R.id.tabFlow, 6);
    sViewsWithIds.put(R.id.tabHomeCL, 7);
    sViewsWithIds.put(R.id.tabHomeIV, 8);
    sViewsWithIds.put(R.id.tabCylaRaCL, 9);
    sViewsWithIds.put(R.id.tabCylaRaIV, 10);
    sViewsWithIds.put(R.id.tabMomentCL, 11);
    sViewsWithIds.put(R.id.tabMomentsIV, 12);
    sViewsWithIds.put(R.id.tabMessageCL, 13);
    sViewsWithIds.put(R.id.tabMessageIV, 14);
    sViewsWithIds.put(R.id.tabMineCL, 15);
    sViewsWithIds.put(R.id.tabMineIV, 16);
  }

  public ActivityMainBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  // Hands the views collected by mapBindings to the base binding
  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (HomeBottomBannerView) bindings[5]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[1]
        , (ConstraintLayout) bindings[11]
        , (ConstraintLayout) bindings[13]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[15]
        , (View) bindings[3]
        , (ConstraintLayout) bindings[11]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slots 1, 2 and 3 have no key in sViewsWithIds. These three views are the ones styled in
    // executeBindings, and their tags are cleared like the root's.
    this.tabHome.setTag(null);
    this.tabMineLabel.setTag(null);
    this.tabIndicator.setTag(null);
    // Associates the binding with the root view; invalidateAll then sets the full-pass bit and
    // schedules the first rebind.
    setRootTag(root);
    invalidateAll();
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
    // The flags are taken and cleared under the lock, so an invalidation that arrives mid-pass is
    // kept for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // All three backgrounds are set on the same pass. Each colour is resolved from a resource
    // through the view being styled, and tabMineLabel and tabIndicator receive identical
    // arguments.
    if ((dirtyFlags & 0x1L) != 0) {
      ShapeStyler.setShapeBackground(this.tabHome, ViewDataBinding.getColorFromResource(tabHome, R.color.Navy001), ViewDataBinding.getColorFromResource(tabHome, R.color.Navy003), 1.0f, 0.0f, 24.0f, 0.0f, 24.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
      ShapeStyler.setShapeBackground(this.tabMineLabel, ViewDataBinding.getColorFromResource(tabMineLabel, R.color.Red600), ViewDataBinding.getColorFromResource(tabMineLabel, R.color.Navy001), 1.0f, 100.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
      ShapeStyler.setShapeBackground(this.tabIndicator, ViewDataBinding.getColorFromResource(tabIndicator, R.color.Red600), ViewDataBinding.getColorFromResource(tabIndicator, R.color.Navy001), 1.0f, 100.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
    }
  }
  /**
   * Every bit is set as soon as the super constructor returns; invalidateAll later in construction
   * reduces this to 0x1.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
