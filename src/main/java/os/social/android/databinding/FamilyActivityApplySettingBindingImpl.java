/*
 * Binds the apply setting layout and paints one background view. The public constructor runs
 * mapBindings over ten slots, passes five of them to the base, keeps slot 1 as backgroundView,
 * clears the tags on the root and the background, and marks the binding dirty. executeBindings
 * then consumes the dirty bit and, if it was set, gives backgroundView a shape background built
 * from the White_100 color.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class FamilyActivityApplySettingBindingImpl extends FamilyActivityApplySettingBinding  {

    // view ids mapped to their binding indexes
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 9; slots 0 and 1 are the root and the background view, which this id
        // map does not cover.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.reviewCl, 4);
        sViewsWithIds.put(R.id.reviewTitleTv, 5);
        sViewsWithIds.put(R.id.reviewIv, 6);
        sViewsWithIds.put(R.id.autoCl, 7);
        sViewsWithIds.put(R.id.autoTitleTv, 8);
        sViewsWithIds.put(R.id.autoIv, 9);
    }
    @NonNull
    public final android.view.View backgroundView;

    /**
     * Unlike the other bindings here, this constructor takes the root before the component; it
     * then delegates with a ten-slot array.
     */
    public FamilyActivityApplySettingBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FamilyActivityApplySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to field: 7 autoCl, 9 autoIv, 4 reviewCl, 6 reviewIv, 2 statusBarView; slots 3, 5
        // and 8 (app bar and the two title texts) are not kept.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.backgroundView = (android.view.View) bindings[1];
        // Tags on the root and the background view are cleared once mapping has read them, so they
        // are gone by the time the views are bound.
        this.backgroundView.setTag(null);
        setRootTag(root);
        // Starts the binding dirty: this replaces the all-ones initial value of mDirtyFlags with
        // 0x1 and requests the first rebind.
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
        if ((dirtyFlags & 0x1L) != 0) {

                ShapeStyler.setShapeBackground(
                    this.backgroundView,
                    getColorFromResource(backgroundView, R.color.White_100),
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
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
