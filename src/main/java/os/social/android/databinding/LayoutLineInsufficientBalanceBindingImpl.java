/*
 * Maps the balance layout's views into their binding fields and paints the root with a shape
 * background once per invalidation. The public constructor lets mapBindings fill a four-slot array
 * by view id, hands the text views to the base class and then calls invalidateAll, which sets the
 * dirty bit and requests a rebind. executeBindings later reads and clears that bit under the
 * object lock and, when it was set, applies the background.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class LayoutLineInsufficientBalanceBindingImpl extends LayoutLineInsufficientBalanceBinding {

    /**
     * Bit 0 set means the root background must be reapplied; reads and writes happen under this
     * object's monitor.
     */
    public long dirtyFlags;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTV, 1);
        sViewsWithIds.put(R.id.tipsTV, 2);
        sViewsWithIds.put(R.id.rechargeTV, 3);
    }

    public LayoutLineInsufficientBalanceBindingImpl(
        @NonNull View _root,
        @Nullable DataBindingComponent _bindingComponent) {
        // Four slots: 0 for the tagged root, then 1 to 3 as numbered in sViewsWithIds.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private LayoutLineInsufficientBalanceBindingImpl(
        DataBindingComponent _bindingComponent,
        View _root,
        Object[] bindings) {
        // Slot order follows sViewsWithIds (title is 1, tips 2, recharge 3), while the base
        // expects recharge, tips, title, hence indices 3, 2, 1.
        super(_bindingComponent, _root, (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);

        // Starts with every bit set; invalidateAll below narrows it to 1, the only bit
        // executeBindings tests.
        this.dirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(_root);
        // Must come after rootLayout is assigned, so the rebind it schedules can style that view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        // Snapshotting and zeroing under the lock lets styling run outside it; an invalidateAll
        // arriving meanwhile sets the flag again and schedules another pass.
        synchronized(this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlagsLocal & 0x1L) != 0L) {
            // getColorFromResource resolves Black_45 through the root view's context before
            // ShapeStyler receives it.
            ShapeStyler.setShapeBackground(rootLayout, getColorFromResource(rootLayout, R.color.Black_45), 0, 0.0F, 0.0F, 0.0F, 0.0F, 100.0F, 100.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change callback never asks for a rebind.
        return false;
    }
}
