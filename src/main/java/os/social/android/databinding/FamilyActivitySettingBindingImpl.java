/*
 * Builds the settings-screen binding from an inflated layout and paints rounded backgrounds on
 * three of its views. The public constructor has the library scan the view tree into a 15-slot
 * array, using the id table for slots 4 to 14 and layout tags for the root and slots 1 to 3. The
 * private constructor casts those slots into the fields, clears the tags and schedules a first
 * bind. executeBindings then applies the backgrounds on the pass after each invalidateAll, because
 * nothing else sets the dirty bit.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.family.view.FamilySettingItemView;
import os.social.android.widget.AppBar;

public class FamilyActivitySettingBindingImpl extends FamilyActivitySettingBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array; for example R.id.coverItemView maps to
    // 7, so mapBindings puts that view at bindings[7]. Slots absent here, 0 to 3, are found by
    // their layout tag instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 4);
    sViewsWithIds.put(R.id.appBar, 5);
    sViewsWithIds.put(R.id.familyInfoGroup, 6);
    sViewsWithIds.put(R.id.coverItemView, 7);
    sViewsWithIds.put(R.id.nicknameItemView, 8);
    sViewsWithIds.put(R.id.announcementItemView, 9);
    sViewsWithIds.put(R.id.applyItemView, 10);
    sViewsWithIds.put(R.id.memberManageItemView, 11);
    sViewsWithIds.put(R.id.notDisturbItemView, 12);
    sViewsWithIds.put(R.id.transferItemView, 13);
    sViewsWithIds.put(R.id.disbandItemView, 14);
  }

  /**
   * Holds the dirty bits. It starts non-zero, is replaced with 0x1 when the constructor calls
   * invalidateAll, and is set to 0 once executeBindings has read it.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final View dividerView;

  @NonNull
  public final View footerView;

  public FamilyActivitySettingBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // 15 is the slot count, one more than the highest slot (14) in sViewsWithIds.
    this(root, bindingComponent, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  // Takes the views already mapped from the layout
  private FamilyActivitySettingBindingImpl(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    // The order must match the superclass parameters: slot 9 (announcement) goes first, slot 2
    // (the exit row, found by tag) fifth, and slot 4 (the status bar) tenth.
    super(bindingComponent, root
        , (FamilySettingItemView) bindings[9]
        , (FamilySettingItemView) bindings[10]
        , (FamilySettingItemView) bindings[7]
        , (FamilySettingItemView) bindings[14]
        , (FamilySettingItemView) bindings[2]
        , (Group) bindings[6]
        , (FamilySettingItemView) bindings[11]
        , (FamilySettingItemView) bindings[8]
        , (FamilySettingItemView) bindings[12]
        , (View) bindings[4]
        , (FamilySettingItemView) bindings[13]
        );
    AppBar appBar = (AppBar) bindings[5];
    // The exit row, the root and the two plain views were found through their layout tags, so
    // those tags are cleared here. setRootTag then stores this binding on the root.
    this.exitItemView.setTag(null);
    final Object view1 = bindings[0];
    ((ConstraintLayout) view1).setTag(null);
    this.dividerView = (View) bindings[1];
    this.dividerView.setTag(null);
    this.footerView = (View) bindings[3];
    this.footerView.setTag(null);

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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Only bit 0x1 is ever set, so this block runs on the first bind and after each later
    // invalidateAll, never because of a data change.
    if ((dirtyFlags & 0x1L) != 0) {
      // Each of the three calls resolves the same color resource against its own view and passes
      // the same remaining arguments to ShapeStyler.
      int colorFromResource = ViewDataBinding.getColorFromResource(exitItemView, R.color.Gray001);
      ShapeStyler.setShapeBackground(exitItemView, colorFromResource, 0, (float)0, (float)16, (float)0, (float)0, (float)0, (float)0, null, null, 0, (float)0, null, null, 0, null, (float)0, null, null, null, 0);

      int colorFromResourceDividerView = ViewDataBinding.getColorFromResource(dividerView, R.color.Gray001);
      ShapeStyler.setShapeBackground(dividerView, colorFromResourceDividerView, 0, (float)0, (float)16, (float)0, (float)0, (float)0, (float)0, null, null, 0, (float)0, null, null, 0, null, (float)0, null, null, null, 0);

      int colorFromResourceFooterView = ViewDataBinding.getColorFromResource(footerView, R.color.Gray001);
      ShapeStyler.setShapeBackground(footerView, colorFromResourceFooterView, 0, (float)0, (float)16, (float)0, (float)0, (float)0, (float)0, null, null, 0, (float)0, null, null, 0, null, (float)0, null, null, null, 0);
    }
  }
}
