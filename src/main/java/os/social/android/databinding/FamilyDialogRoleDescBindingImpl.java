/*
 * Binds the role description dialog layout. The constructor collects seven view slots, hands six
 * to the parent's fields, keeps the root ConstraintLayout, clears the tags it used and sets the
 * single dirty bit. The pass that follows styles actionTv with literal values and the root with
 * White_100 through ShapeStyler. There are no variables or observed fields, so only invalidateAll
 * sets the flag again.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ShapeStyler;

public class FamilyDialogRoleDescBindingImpl extends FamilyDialogRoleDescBinding {

    /**
     * Slots 2 to 6 for the views found by id. Slot 0 is the root and slot 1 is actionTv, found by
     * its binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(os.social.android.R.id.closeIv, 2);
        sViewsWithIds.put(os.social.android.R.id.titleTv, 3);
        sViewsWithIds.put(os.social.android.R.id.descTv, 4);
        sViewsWithIds.put(os.social.android.R.id.divider, 5);
        sViewsWithIds.put(os.social.android.R.id.rv, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FamilyDialogRoleDescBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Seven slots. For example, R.id.rv maps to 6, so bindings[6] is cast to RecyclerView and
        // passed as rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FamilyDialogRoleDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the parent's parameter order: closeIv 2, actionTv 1, descTv 4, divider 5,
        // rv 6, titleTv 3.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // actionTv was found through its binding tag, so the tag is cleared once the reference is
        // held.
        this.actionTv.setTag(null);
        // The root is slot 0 and has no parent field, so it is kept here for the root styling.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. It is written under the lock that executeBindings also
                // takes.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, a non-zero flag word is the only pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so any id returns true and the value is dropped.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so an invalidateAll during the calls below sets the bit
        // again for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the styling only when bit 0 was set.
        if ((dirtyFlags & 0x1L) != 0) {
                // actionTv gets no resource color (null second argument). It gets 12f in the first
                // float slots and the literal ints -1347585, -14935809 and 6 further on.
                ShapeStyler.setShapeBackground(
                    this.actionTv,
                    null,
                    0,
                    0f,
                    12f,
                    0f,
                    0f,
                    0f,
                    0f,
                    -1347585,
                    -14935809,
                    6,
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
