/*
 * Binds the gift receiver layout and styles two of its views once per invalidation. The public
 * constructor maps ten slots from the root, hands eight of them to the base in a fixed order, tags
 * the root and marks the binding dirty. executeBindings takes and clears the dirty bit under the
 * lock and, if it was set, gives the title text and the search box shape backgrounds through
 * ShapeStyler, using only literal values.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapter.ShapeStyler;

import os.social.android.R;
import os.social.widget.refresh.SmartRefreshLayout;

public class FamilyActivityGiftReceiverBindingImpl extends FamilyActivityGiftReceiverBinding  {

    /** The data-binding mapper's constructor: the views by their slots in the layout (root 0, ids and binding_N tags). */
    public FamilyActivityGiftReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Ten slots, 0 to 9; the id map fills 3 to 9, leaving 0 for the root and 1 and 2 to the
        // layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FamilyActivityGiftReceiverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot to field: 4 close image, 6 clear-input image, 5 title, 2 search box, 7 refresh
        // layout, 8 main list (rv), 9 search results, 3 status bar; slots 0 and 1 are not read
        // here.
        this(bindingComponent, root, (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.EditText) bindings[2], (os.social.widget.refresh.SmartRefreshLayout) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[8], (androidx.recyclerview.widget.RecyclerView) bindings[9], (android.view.View) bindings[3]);
        // setRootTag lets the binding be found from the root view; invalidateAll makes the styling
        // run on the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    // view ids mapped to their binding indexes
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 3);
        sViewsWithIds.put(R.id.closeIv, 4);
        sViewsWithIds.put(R.id.titleTv, 5);
        sViewsWithIds.put(R.id.clearInputIv, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.searchResultRv, 9);
    }

    public FamilyActivityGiftReceiverBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView closeImage, ImageView clearInputImage, TextView titleText, EditText searchEdit,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView, RecyclerView searchResultRecyclerView,
            View statusBarView) {
        super(bindingComponent, root, closeImage, clearInputImage, titleText, searchEdit, refreshLayout,
                recyclerView, searchResultRecyclerView, statusBarView);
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
        // Snapshot and clear happen together under the lock, so an invalidateAll that lands after
        // this point stays pending for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag; when it is clear, for example after a second executeBindings
        // with no invalidate in between, nothing is restyled.
        if ((dirtyFlags & 0x1L) != 0) {

                // The title's call and the search box's call below differ only in which positions
                // carry literals; neither reads a color resource.
                ShapeStyler.setShapeBackground(
                    this.titleText,
                    null,
                    0,
                    0.0f,
                    8.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    -1347585,
                    -14935809,
                    6,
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


                ShapeStyler.setShapeBackground(
                    this.searchEdit,
                    -986379,
                    0,
                    0.0f,
                    8.0f,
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
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
