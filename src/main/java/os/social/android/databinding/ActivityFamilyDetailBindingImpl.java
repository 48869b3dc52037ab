/*
 * Builds the binding for its layout. mapBindings fills a 27-slot array from the root, and the
 * private constructor passes 23 of those views to the parent's constructor. It also clears the
 * binding tags on the seven views that get styled and on the root. executeBindings then applies
 * seven shape backgrounds in one pass whenever dirty bit 0x1 is set, and all but one take a color
 * read from resources for its view. Construction ends with invalidateAll, so the backgrounds
 * appear on the first scheduled bind, and mDirtyFlags under the object's lock is the only state
 * the methods share.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ShapeStyler;
import os.social.android.R;

public class ActivityFamilyDetailBindingImpl extends ActivityFamilyDetailBinding {
  @Nullable
        public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
        // Id-mapped slots start at 8. Slots 1 to 7 have no id entry and are filled from binding
        // tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.bgAvatar, 8);
        sViewsWithIds.put(R.id.bgHeader, 9);
        sViewsWithIds.put(R.id.nestedScrollView, 10);
        sViewsWithIds.put(R.id.coverIv, 11);
        sViewsWithIds.put(R.id.idBg, 12);
        sViewsWithIds.put(R.id.nameTv, 13);
        sViewsWithIds.put(R.id.descTv, 14);
        sViewsWithIds.put(R.id.managersTitleTv, 15);
        sViewsWithIds.put(R.id.membersTitleTv, 16);
        sViewsWithIds.put(R.id.membersRv, 17);
        sViewsWithIds.put(R.id.statusBar, 18);
        sViewsWithIds.put(R.id.appBar, 19);
        sViewsWithIds.put(R.id.manageCenterTipsView, 20);
        sViewsWithIds.put(R.id.bottomView, 21);
        sViewsWithIds.put(R.id.actionBg, 22);
        sViewsWithIds.put(R.id.joinTv, 23);
        sViewsWithIds.put(R.id.chatCl, 24);
        sViewsWithIds.put(R.id.chatIv, 25);
        sViewsWithIds.put(R.id.chatTv, 26);
    }

  public ActivityFamilyDetailBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
    // 27 is one more than the highest slot, 26 (chatTv).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewsWithIds));
  }
  private ActivityFamilyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go to the parent positionally, in its constructor order. A slot holding a view of
    // another type fails here with ClassCastException; for example, slot 19 must be a
    // FamilyDetailTitleBar.
    super(bindingComponent, root
        , (android.view.View) bindings[22]
        , (os.social.android.family.view.FamilyDetailTitleBar) bindings[19]
        , (android.widget.ImageView) bindings[8]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
        , (os.social.android.family.view.FamilyDetailMoreView) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (android.widget.TextView) bindings[23]
        , (os.social.android.family.view.FamilyDetailManageCenterEntryView) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[13]
        , (os.social.android.family.view.FamilyDetailNestedScrollView) bindings[10]
        , (android.view.View) bindings[18]
        );
    // Only the views styled in executeBindings, plus the root, carry binding tags to clear.
    this.contentBg.setTag(null);
    this.tvScale.setTag(null);
    this.tvCountry.setTag(null);
    this.tvFamilyNo.setTag(null);
    this.inviteTv.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.rvManager.setTag(null);
    this.tvMember.setTag(null);
    setRootTag(root);
    // Comes after every field is set, because the first executeBindings reads contentBg and the
    // other styled fields.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Single-bit layout: 0x1 stands for all seven backgrounds.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings; the backgrounds are not applied synchronously here.
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true until executeBindings zeroes the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // No layout variables exist, so any id is reported as set and then ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing observable is bound, so field changes never mark the binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing under one lock means a concurrent invalidateAll is either covered by
      // this pass or triggers the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With the single bit set, all seven calls run in the order shown, and none depends on
    // another's result.
    if ((dirtyFlags & 0x1L) != 0) {
        // apply the layout's shape backgrounds
        ShapeStyler.setShapeBackground(this.contentBg, getColorFromResource(this.contentBg, R.color.White_100), 0, 0.0f, 0.0f, 16.0f, 0.0f, 16.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        // Resource colors resolve against each view's own context at bind time. inviteTv instead
        // receives a literal int, so it bypasses resources.
        ShapeStyler.setShapeBackground(this.tvScale, getColorFromResource(this.tvScale, R.color.Black_15), 0, 0.0f, 9.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        // tvCountry and tvMember repeat tvScale's arguments exactly apart from the view itself.
        ShapeStyler.setShapeBackground(this.tvCountry, getColorFromResource(this.tvCountry, R.color.Black_15), 0, 0.0f, 9.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        // tvFamilyNo is the only call with a second resource color and a nonzero third argument.
        ShapeStyler.setShapeBackground(this.tvFamilyNo, getColorFromResource(this.tvFamilyNo, R.color.Black_35), getColorFromResource(this.tvFamilyNo, R.color.White_15), 0.5f, 20.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        // Uses the same literal color and 12.0f as nameEdt in the create binding. The two only
        // look alike while both literals match.
        ShapeStyler.setShapeBackground(this.inviteTv, -986379, 0, 0.0f, 12.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        // Navy100, with 16.0f in the fifth argument, sets rvManager apart. contentBg instead puts
        // 16.0f in the sixth and eighth arguments.
        ShapeStyler.setShapeBackground(this.rvManager, getColorFromResource(this.rvManager, R.color.Navy100), 0, 0.0f, 16.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        // Changing the shared Black_15 style means editing this call, tvScale's and tvCountry's
        // alike.
        ShapeStyler.setShapeBackground(this.tvMember, getColorFromResource(this.tvMember, R.color.Black_15), 0, 0.0f, 9.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
