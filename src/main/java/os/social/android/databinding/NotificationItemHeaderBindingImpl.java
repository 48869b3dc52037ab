/*
 * Implements the header row binding with a single dirty bit and no data to apply. invalidateAll
 * sets 0x1 and schedules a pass, executeBindings clears the bit, and hasPendingBindings reports
 * whether it is set.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class NotificationItemHeaderBindingImpl extends NotificationItemHeaderBinding {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The title field takes slot 1, which this table gives to the view with id tvDesc; slot 0
        // is the root.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tvDesc, 1);
    }
    public static final SparseIntArray sViewsWithIds = VIEWS_WITH_IDS;
    public long mDirtyFlags;

    /** The views of the inflated layout, by the slots of VIEWS_WITH_IDS. */
    public NotificationItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the one id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private NotificationItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view's tag before the first invalidation requests a
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    public NotificationItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, TextView titleText) {
        super(bindingComponent, root
            , rootLayout, titleText);
    }
    @Override
    public final void executeBindings() {

        // Clears under the same lock that invalidateAll uses, so the long is never seen
        // half-written by a concurrent setter.
        synchronized(this) {
            mDirtyFlags = 0;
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
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

}
