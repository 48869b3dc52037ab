/*
 * Binds the profile operation dialog layout. The constructor gathers nine view slots, passes eight
 * to the parent's fields, keeps the root ConstraintLayout, clears the tags it matched on and sets
 * the single dirty bit. executeBindings then runs once per invalidation and gives dividerBg the
 * Gray350 color and the root White_100 through ShapeStyler. There are no variables or observed
 * fields, so only invalidateAll sets the flag again.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ShapeStyler;

public class FamilyDialogProfileOperationBindingImpl extends FamilyDialogProfileOperationBinding {

    /**
     * Slots 2 to 8 for the views found by id. Slot 0 (the root) and slot 1 (dividerBg, found by
     * its binding tag) are not listed.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(os.social.android.R.id.deputyTv, 2);
        sViewsWithIds.put(os.social.android.R.id.elderTv, 3);
        sViewsWithIds.put(os.social.android.R.id.muteTv, 4);
        sViewsWithIds.put(os.social.android.R.id.reportTv, 5);
        sViewsWithIds.put(os.social.android.R.id.kickOutTv, 6);
        sViewsWithIds.put(os.social.android.R.id.divider, 7);
        sViewsWithIds.put(os.social.android.R.id.cancelTv, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FamilyDialogProfileOperationBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Nine slots in all. For example, R.id.kickOutTv maps to 6, so bindings[6] becomes
        // kickOutTv in the call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FamilyDialogProfileOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the parent's parameter order: cancelTv 8, deputyTv 2, divider 7, elderTv
        // 3, dividerBg 1, kickOutTv 6, muteTv 4, reportTv 5. A wrong index puts a view in the
        // wrong field or fails the cast.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // dividerBg was found through its binding tag, so the tag is cleared once the reference is
        // held.
        this.dividerBg.setTag(null);
        // The root sits in slot 0 and has no field in the parent, so it is kept here to be styled.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Bit 0 is the only flag. It is written under the same lock that executeBindings reads it
        // with.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so a non-zero flag word is the only kind of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The id and value are ignored, because no variables are declared, and true comes back
            // for any id.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no change is ever handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a concurrent invalidateAll sets the bit again
        // and is picked up by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With the bit clear the pass applies nothing, so a second call with no invalidation in
        // between leaves the views as they are.
        if ((dirtyFlags & 0x1L) != 0) {
                // dividerBg gets the Gray350 resource color, with 4f as its only non-zero float
                // argument.
                ShapeStyler.setShapeBackground(
                    this.dividerBg,
                    getColorFromResource(this.dividerBg, os.social.android.R.color.Gray350),
                    0,
                    0f,
                    4f,
                    0f,
                    0f,
                    0f,
                    0f,
                    null,
                    null,
                    0,
                    0f,
                    null,
                    null,
                    0,
                    null,
                    0f,
                    null,
                    null,
                    null,
                    0
                );
                // The root gets White_100, with 16f in two of the float slots.
                ShapeStyler.setShapeBackground(
                    this.mboundView0,
                    getColorFromResource(this.mboundView0, os.social.android.R.color.White_100),
                    0,
                    0f,
                    0f,
                    16f,
                    0f,
                    16f,
                    0f,
                    null,
                    null,
                    0,
                    0f,
                    null,
                    null,
                    0,
                    null,
                    0f,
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
