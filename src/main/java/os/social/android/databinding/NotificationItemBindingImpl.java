/*
 * Implements the notification row binding, which has nothing to bind: executeBindings only clears
 * the single dirty bit that invalidateAll sets. The view constructor maps the inflated tree into
 * slots, clears the root's tag, records the binding on the root and invalidates once.
 * hasPendingBindings is therefore true from construction until the first pass.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;

public class NotificationItemBindingImpl extends NotificationItemBinding {

    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ivFlag, 1);
        VIEWS_WITH_IDS.put(R.id.tvName, 2);
        VIEWS_WITH_IDS.put(R.id.tvDesc, 3);
        VIEWS_WITH_IDS.put(R.id.ivToggleState, 4);
    }
    public static final SparseIntArray sViewsWithIds = VIEWS_WITH_IDS;

    public long mDirtyFlags;
    /** The views of the inflated layout, by the slots of VIEWS_WITH_IDS. */
    public NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: the root at 0 and the four ids listed above at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }

    private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag stores this binding on the root, which is where DataBindingUtil.getBinding
        // later finds it.
        setRootTag(root);
        invalidateAll();
    }

    public NotificationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, AppCompatImageView flagIcon, TextView nameText, TextView descText) {
        super(bindingComponent, root
            , rootLayout, flagIcon, nameText, descText);
    }

    @Override
    public final void executeBindings() {

        // No bit is tested because no view depends on data; clearing the flags is what ends
        // hasPendingBindings.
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
        // requestRebind schedules executeBindings rather than running it here, so several
        // invalidations before a frame collapse into one pass.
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
