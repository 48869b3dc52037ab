/*
 * Binds the announcement edit layout: the public two-argument constructor runs mapBindings over
 * seven slots, casts the slots to the base fields, tags the root and marks everything dirty.
 * executeBindings snapshots and clears the single dirty bit under the lock and, if it was set,
 * styles the edit box and the save button through ShapeStyler. No variables or observable fields
 * feed the styling, so every pass gives the same result.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class FamilyActivityAnnouncementEditBindingImpl extends FamilyActivityAnnouncementEditBinding  {
    /**
     * Field initializers run after the super constructor, so these copy the views the base has
     * already stored.
     */
    public final View announcementEdit = announcementEdt; // the view the mapper clears the tag of
    public final View countText = saveTv; // the view the mapper clears the tag of

    /** The data-binding mapper's constructor: the views by their slots in the layout (root 0, ids and binding_N tags). */
    public FamilyActivityAnnouncementEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Seven slots, 0 to 6; the id map fills only 3 to 6, so slots 1 and 2 are left to the
        // layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FamilyActivityAnnouncementEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot to field: 1 edit box, 6 counter (announcementInputCountTv), 2 save button, 3
        // divider (the statusBar id), 5 title; slot 4, the appBar, is not kept in a field.
        this(bindingComponent, root, (android.widget.EditText) bindings[1], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2], (android.view.View) bindings[3], (android.widget.TextView) bindings[5]);
        // setRootTag stores this binding on the root so it can be looked up from the view later,
        // and invalidateAll makes the first rebind apply the shapes.
        setRootTag(root);
        invalidateAll();
    }

    // view ids mapped to their binding indexes
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.titleTv, 5);
        sViewsWithIds.put(R.id.announcementInputCountTv, 6);
    }

    public FamilyActivityAnnouncementEditBindingImpl(DataBindingComponent bindingComponent, View root,
            EditText announcementEdt, TextView inputCountText, TextView saveTv, View dividerView,
            TextView titleText) {
        super(bindingComponent, root, announcementEdt, inputCountText, saveTv, dividerView, titleText);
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
        // In this class only invalidateAll sets bit 0x1, so both shape calls run once after each
        // invalidation and are skipped when nothing is pending.
        if ((dirtyFlags & 0x1L) != 0) {

                // The edit box background uses the Navy003 color resource, resolved against the
                // view's own context, plus fixed numbers.
                ShapeStyler.setShapeBackground(
                    this.announcementEdt,
                    null,
                    getColorFromResource(announcementEdt, R.color.Navy003),
                    1.0f,
                    16.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    null,
                    null,
                    0,
                    0.0f,
                    null,
                    null,
                    0,
                    null,
                    0.0f,
                    null,
                    null,
                    null,
                    0

                );


                // The save button's call reads no color resource, only literal values; the name
                // edit screen passes the same values for its save button.
                ShapeStyler.setShapeBackground(
                    this.saveTv,
                    null,
                    0,
                    0.0f,
                    12.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    -2132250881,
                    -2145116929,
                    6,
                    12.0f,
                    -1347585,
                    -14935809,
                    6,
                    null,
                    0.0f,
                    null,
                    null,
                    null,
                    0

                );
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
