/*
 * Binds the family gift fragment layout. The two-argument constructor maps ten view slots, picks
 * seven of them for the parent's fields, tags the root and sets the single dirty bit. The pass
 * that follows styles chargeTv and sendTv through ShapeStyler. There are no variables or observed
 * fields, so only invalidateAll sets the flag again.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import bindingadapter.ShapeStyler;

import os.social.tablayout.OSSlidingTabLayout;

public class FamilyFragmentGiftBindingImpl extends FamilyFragmentGiftBinding {
    /**
     * Initialised after the super constructor has stored sendTv, so it refers to the same view as
     * that field.
     */
    public final View actionTv = sendTv; // the view the mapper clears the tag of

    /** The data-binding mapper's constructor: the views by their slots in the layout (root 0, ids and binding_N tags). */
    public FamilyFragmentGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Ten slots: 0 is the root, 1 and 2 are filled from binding tags, and 3 to 9 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FamilyFragmentGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Indexes follow the parent's parameter order: titleTv 1, balanceTv 6, tabLayout 3, pager
        // 4, chargeTv 7, sendGroup 8, sendTv 2. For example, R.id.giftKnapsackSTL maps to 3 and is
        // cast to OSSlidingTabLayout. Slots 5 and 9 are mapped but kept in no field.
        this(bindingComponent, root, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[6], (os.social.tablayout.OSSlidingTabLayout) bindings[3], (androidx.viewpager2.widget.ViewPager2) bindings[4], (android.widget.TextView) bindings[7], (androidx.constraintlayout.widget.Group) bindings[8], (android.widget.TextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Static and filled in the static block before any constructor runs, even though it is
     * declared below the constructors that read it.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(os.social.android.R.id.giftKnapsackSTL, 3);
        sViewsWithIds.put(os.social.android.R.id.giftKnapsackVP, 4);
        sViewsWithIds.put(os.social.android.R.id.operationCL, 5);
        sViewsWithIds.put(os.social.android.R.id.balanceTV, 6);
        sViewsWithIds.put(os.social.android.R.id.chargeTV, 7);
        sViewsWithIds.put(os.social.android.R.id.sendGroup, 8);
        sViewsWithIds.put(os.social.android.R.id.numberIV, 9);
    }

    /**
     * Only stores the views. Root tagging and the first rebind request come from the private
     * constructor, so direct callers get neither.
     */
    public FamilyFragmentGiftBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleTv, TextView balanceTv,
            OSSlidingTabLayout tabLayout, ViewPager2 pager, TextView chargeTv, Group sendGroup, TextView sendTv) {
        super(bindingComponent, root, titleTv, balanceTv, tabLayout, pager, chargeTv, sendGroup, sendTv);
    }

    @Override
    public final void invalidateAll() {
        // Bit 0 is the only flag, written under the lock that executeBindings reads it with.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings exist, so only a non-zero flag word counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared. Any id returns true and the value is dropped.
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no change is handled.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so an invalidateAll during the styling sets the bit again
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Styling is applied only when bit 0 was set. Before the mapper path's invalidateAll, the
        // flag word starts at 0.
        if ((dirtyFlags & 0x1L) != 0) {
                // chargeTv passes null where the other calls pass a fill color. The next two slots
                // take the Purple200 resource color and 1f, and two later float slots hold 8f.
                ShapeStyler.setShapeBackground(
                    this.chargeTv,
                    null,
                    getColorFromResource(this.chargeTv, os.social.android.R.color.Purple200),
                    1f,
                    0f,
                    8f,
                    8f,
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
                // sendTv gets no resource color. It has 8f in two float slots and the literal ints
                // -1347585, -14935809 and 6.
                ShapeStyler.setShapeBackground(
                    this.sendTv,
                    null,
                    0,
                    0f,
                    0f,
                    0f,
                    0f,
                    8f,
                    8f,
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
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
