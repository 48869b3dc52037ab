/*
 * Implements the member row binding. The mapper fills six slots from the root using the ids in
 * sViewsWithIds, and the private constructor casts slots 1 to 5 into the base fields. Construction
 * ends with invalidateAll, which sets bit 0x1 under the lock and requests a rebind.
 * executeBindings then takes and clears the flags and applies the shape styles.
 */
package os.social.android.databinding;

import androidx.annotation.NonNull;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.android.family.view.FamilyAvatarView;

/**
 * Applies two fixed shape styles, to nameTextView and onlineView, whenever bit 0x1 is pending.
 */
public class FamilyItemDetailMemberBindingImpl extends FamilyItemDetailMemberBinding {
  public final View titleText = nameTextView; // the view the mapper clears the tag of
  public final View backgroundView = onlineView; // the view the mapper clears the tag of

  /**
   * This map, not viewIdMap, is the one passed to mapBindings. Its slots match the cast order in
   * the private constructor: avatarView 1, nameTextView 2, subtitleTextView 3, onlineView 4,
   * realCertificationIv 5.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatarView, 1);
    sViewsWithIds.put(R.id.nameTextView, 2);
    sViewsWithIds.put(R.id.subtitleTextView, 3);
    sViewsWithIds.put(R.id.onlineView, 4);
    sViewsWithIds.put(R.id.realCertificationIv, 5);
  }
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

  public FamilyItemDetailMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots cover index 0 plus the five mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FamilyItemDetailMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root,
        (FamilyAvatarView) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3],
        (View) bindings[4],
        (ImageView) bindings[5]);
    setRootTag(root);
    // invalidateAll comes last, after every field is set, since the styles it schedules read
    // nameTextView and onlineView.
    invalidateAll();
  }

    public FamilyItemDetailMemberBindingImpl(
            DataBindingComponent bindingComponent, View root, FamilyAvatarView avatarView,
            TextView nameTextView, TextView subtitleTextView, View onlineView,
            ImageView realCertificationIv) {
        super(bindingComponent, root,
                avatarView, nameTextView, subtitleTextView, onlineView, realCertificationIv);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen in one locked step, so an invalidateAll during styling
        // leaves the bit set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // nameTextView gets a fully literal style, so its result is the same on every pass.
            ShapeStyler.setShapeBackground(
                    nameTextView,
                    null, 0xfff0f2f5, 1.0f, 20.0f, 0f, 0f, 0f, 0f,
                    null, null, 0, 0f,
                    null, null, 0, null, 0f,
                    null, null, null, 0);
            // The first colour comes from the Green600 resource via onlineView and is resolved on
            // each pass.
            ShapeStyler.setShapeBackground(
                    onlineView,
                    getColorFromResource(onlineView, R.color.Green600), 0xffffffff, 2.0f, 5.0f, 0f, 0f, 0f, 0f,
                    null, null, 0, 0f,
                    null, null, 0, null, 0f,
                    null, null, null, 0);
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is accepted and nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // view id to binding index
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // viewIdMap is not given to mapBindings, and its slots differ from sViewsWithIds; for
        // example, avatarView is 3 here and 1 there.
        viewIdMap.put(R.id.avatarView, 3);
        viewIdMap.put(R.id.nameTv, 4);
        viewIdMap.put(R.id.realCertificationIv, 5);
    }
}
