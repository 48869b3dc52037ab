/*
 * Binds the profile mute dialog layout to its views and gives two of them a shape background. The
 * two-argument constructor collects five view slots, hands four to the parent's fields, keeps the
 * root ConstraintLayout itself, clears the tags it matched on and sets the single dirty bit. The
 * pass that invalidateAll schedules then styles the background view with the Gray350 color and the
 * root with White_100 through ShapeStyler. No variables or observed fields are declared, so only
 * invalidateAll sets the bit again.
 */
package os.social.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bindingadapter.ShapeStyler;

public class FamilyDialogProfileMuteBindingImpl extends FamilyDialogProfileMuteBinding {

    /**
     * Maps view ids to their slot in the bindings array. Slot 0 (the root) and slot 1 (the
     * background view, found by its binding tag) have no entry here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(os.social.android.R.id.muteRv, 2);
        sViewsWithIds.put(os.social.android.R.id.divider, 3);
        sViewsWithIds.put(os.social.android.R.id.cancelTv, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FamilyDialogProfileMuteBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings fills an array of 5 slots from the root. For example, R.id.cancelTv maps to
        // 4, so bindings[4] holds the cancel TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FamilyDialogProfileMuteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the parent's parameter order, not slot order: cancelTv takes slot 4,
        // divider 3, the background view 1 and muteRv 2. A wrong index puts a view in the wrong
        // field or fails the cast.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // The background view was located through its binding tag, so that tag is cleared once the
        // reference is held.
        this.backgroundView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the library can look the binding up from the view
        // later.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, which is what gets the styling in
        // executeBindings to run the first time.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Bit 0 is the only flag in use. Setting it under the lock pairs with the copy-and-clear
        // in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so pending work means only that the flag word is
            // non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so the id and value are ignored and true is returned for
            // any id.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was built with zero local fields, so no observed field can report a change.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. An invalidateAll that arrives while the
        // styling below runs sets the bit again and gets a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when bit 0 was set; with the flags already cleared the call applies nothing.
        if ((dirtyFlags & 0x1L) != 0) {
                // The background view gets the Gray350 resource color, with 4f as its only
                // non-zero float argument.
                ShapeStyler.setShapeBackground(
                    this.backgroundView,
                    getColorFromResource(this.backgroundView, os.social.android.R.color.Gray350),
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
                // The root gets White_100, with 16f in two of the float slots and zero in the
                // others.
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
