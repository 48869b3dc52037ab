/*
 * Implements the hall item binding. mapBindings fills ten slots from the root: slots 4 to 9 by the
 * ids in sViewsWithIds, and slots 1 to 3 without an id entry. The private constructor casts them
 * into the nine base views. invalidateAll sets mDirtyFlags to 1 and requests a rebind.
 * executeBindings then swaps the flags to zero under the lock and applies the literal shape
 * styles.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

import os.social.android.R;

/**
 * Styles three views: backgroundView, countryView and membersCountView. The other views are handed to the base class
 * untouched.
 */
public class FamilyItemHallBindingImpl extends FamilyItemHallBinding {

    /** The data-binding mapper's constructor: the views by their slots in the layout (root 0, ids and binding_N tags). */
    public FamilyItemHallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Ten slots are index 0 plus the nine views handed to the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FamilyItemHallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot and argument order differ: slot 3 becomes membersCountView, slot 7 dividerView and
        // slot 6 genderPercentView, matching the divider and genderTv ids.
        this(bindingComponent, root, (android.view.View) bindings[1], (android.widget.TextView) bindings[2], (com.google.android.material.imageview.ShapeableImageView) bindings[4], (android.widget.TextView) bindings[5], (android.view.View) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9]);
        setRootTag(root);
        // Must run after the fields are set, because the pass it schedules styles backgroundView,
        // countryView and membersCountView.
        invalidateAll();
    }
    /**
     * The only dirty-flag field here. hasPendingBindings, invalidateAll and executeBindings all
     * read or write it under the object lock.
     */
    public long mDirtyFlags;

    public FamilyItemHallBindingImpl(
            DataBindingComponent bindingComponent, View root, View backgroundView, TextView countryView,
            ShapeableImageView coverImage, TextView nameView, View dividerView, TextView genderPercentView,
            TextView membersCountView, TextView noticeView, TextView joinButton) {
        super(bindingComponent, root,
                backgroundView, countryView, coverImage, nameView, dividerView, genderPercentView,
                membersCountView, noticeView, joinButton);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means an invalidateAll during the pass sets the
        // bit again and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // All arguments are literals, so each pass gives the same background.
            ShapeStyler.setShapeBackground(
                    backgroundView,
                    0xffffffff, 0, 0f, 16.0f, 0f, 0f, 0f, 0f,
                    null, null, 0, 0f,
                    null, null, 0, null, 0f,
                    null, null, null, 0);
            // countryView and membersCountView get the same shape values and differ only in the first colour
            // literal.
            ShapeStyler.setShapeBackground(
                    countryView,
                    0x26873f3a, 0, 0f, 9.0f, 0f, 0f, 0f, 0f,
                    null, null, 0, 0f,
                    null, null, 0, null, 0f,
                    null, null, null, 0);
            ShapeStyler.setShapeBackground(
                    membersCountView,
                    0x26922e8e, 0, 0f, 9.0f, 0f, 0f, 0f, 0f,
                    null, null, 0, 0f,
                    null, null, 0, null, 0f,
                    null, null, null, 0);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is reported as set, though nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // view id to binding index
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // backgroundView and countryView, styled above, have no entry here; membersCountView does, at index 8.
        sViewsWithIds.put(R.id.coverIv, 4);
        sViewsWithIds.put(R.id.nameTv, 5);
        sViewsWithIds.put(R.id.genderTv, 6);
        sViewsWithIds.put(R.id.divider, 7);
        // descTv in slot 8 becomes noticeView, and operateTv in slot 9 becomes joinButton.
        // membersCountView comes from slot 3, which has no id here.
        sViewsWithIds.put(R.id.descTv, 8);
        sViewsWithIds.put(R.id.operateTv, 9);
    }
}
