/*
 * Binds one quick response list item. The constructor maps six views by id into an array, passes
 * five of them to the base binding and keeps the root ConstraintLayout here for styling.
 * invalidateAll marks bit 0 and asks for a rebind. executeBindings then takes and clears the flags
 * under the lock and, when bit 0 was set, gives the root a white shape background through
 * ShapeStyler.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class LayoutQuickResponseListItemBindingImpl extends LayoutQuickResponseListItemBinding {

    public long mDirtyFlags;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.iv_toggle, 2);
        sViewsWithIds.put(R.id.ll_control, 3);
        sViewsWithIds.put(R.id.tv_edit, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
    }

    public LayoutQuickResponseListItemBindingImpl(
        @NonNull View _root,
        @Nullable DataBindingComponent _bindingComponent) {
        // Six slots cover the root at 0 plus the five ids numbered 1 to 5 below.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private LayoutQuickResponseListItemBindingImpl(
        DataBindingComponent _bindingComponent,
        View _root,
        Object[] bindings) {
        // The base order is toggle, control row, content, delete, edit, so indices 2, 3, 1, 5, 4
        // come straight from sViewsWithIds; for example, tv_delete is 5.
        super(_bindingComponent, _root, (ImageView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);

        // Starts with every bit set; invalidateAll below narrows it to 1, the only bit
        // executeBindings tests.
        this.mDirtyFlags = -1L;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(_root);
        // Runs last, so rootLayout is assigned before any rebind can style it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        // Taking a snapshot and then zeroing lets the styling run outside the lock; an
        // invalidation arriving meanwhile sets the flag again and triggers another pass.
        synchronized(this) {
            dirtyFlagsLocal = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        if ((dirtyFlagsLocal & 0x1L) != 0L) {
            // Differs from the balance layout's call only in its color resource and its float
            // arguments.
            ShapeStyler.setShapeBackground(rootLayout, getColorFromResource(rootLayout, R.color.White_100), 0, 0.0F, 12.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change callback never requests a rebind.
        return false;
    }
}
