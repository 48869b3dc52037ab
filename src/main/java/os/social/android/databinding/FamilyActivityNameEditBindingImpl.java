/*
 * Binds the family name edit layout the same way as the announcement edit binding: seven mapped
 * slots, a root tag and one dirty bit. When executeBindings finds the bit set, it styles the name
 * box with a background from the Navy100 color and the save button with literal values. Nothing
 * from variables or observable fields reaches the styling, so each pass gives the same result.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class FamilyActivityNameEditBindingImpl extends FamilyActivityNameEditBinding  {
    /**
     * These initializers run after the super constructor has stored the views, so they copy the
     * views the base already holds.
     */
    public final View nameEdit = nameEdt; // the view the mapper clears the tag of
    public final View countText = saveTv; // the view the mapper clears the tag of

    /** The data-binding mapper's constructor: the views by their slots in the layout (root 0, ids and binding_N tags). */
    public FamilyActivityNameEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Seven slots, 0 to 6; the id map fills 3 to 6, and slots 1 and 2, the name box and the
        // save button, are left to the layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private FamilyActivityNameEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot to field: 1 name box, 6 counter (the remainTimesTv id), 2 save button, 3 divider
        // (the statusBar id), 5 title; slot 4, the app bar, is dropped.
        this(bindingComponent, root, (android.widget.EditText) bindings[1], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2], (android.view.View) bindings[3], (android.widget.TextView) bindings[5]);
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
        sViewsWithIds.put(R.id.remainTimesTv, 6);
    }

    public FamilyActivityNameEditBindingImpl(DataBindingComponent bindingComponent, View root, EditText nameEdt,
            TextView inputCountText, TextView saveTv, View dividerView, TextView titleText) {
        super(bindingComponent, root, nameEdt, inputCountText, saveTv, dividerView, titleText);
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
        // Reading and zeroing the flags in one locked step means an invalidate from another thread
        // cannot be cleared without being applied.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // getColorFromResource resolves Navy100 against the name box's own context, so the
                // fill comes from that context's resources.
                ShapeStyler.setShapeBackground(
                    this.nameEdt,
                    getColorFromResource(nameEdt, R.color.Navy100),
                    0,
                    0.0f,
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


                // These are the same arguments as the announcement screen's save button, so the
                // two save buttons get identical backgrounds; change both together to keep them
                // matching.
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
