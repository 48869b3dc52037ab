/*
 * Concrete unknown-message binding. mapBindings fills two slots: slot 0 is the root
 * ConstraintLayout, kept as rootLayout, and slot 1 is the view registered under R.id.contentTv,
 * passed up as contentView. The constructor clears the root's tag, sets the root tag and calls
 * invalidateAll; executeBindings then consumes the dirty flag and paints rootLayout with a Navy110
 * shape background.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class FamilyChatItemMessageUnkonwnBindingImpl extends FamilyChatItemMessageUnkonwnBinding  {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public static final  SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put( R.id.contentTv, 1);
    }
    /**
     * All bits set until the constructor's invalidateAll replaces it with 1; cleared to 0 by each
     * executeBindings.
     */
    public  long dirtyFlags = -1L;

    public FamilyChatItemMessageUnkonwnBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, viewIds));
    }

    private FamilyChatItemMessageUnkonwnBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (TextView) views[1]);
        rootLayout = (ConstraintLayout) views[0];
        ((ConstraintLayout) views[0]).setTag(null);
        // Clearing the tag above drops the mapper's marker; setRootTag then attaches this binding
        // to the root view.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and reset under the lock; a later invalidateAll sets the flag again and
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // views and attributes
        if ((dirtyFlags & 1L) != 0L) {
            // The only non-zero float is 12F; the colour comes from the view's resources.
            ShapeStyler.setShapeBackground(rootLayout, ViewDataBinding.getColorFromResource(rootLayout, R.color.Navy110), 0, 0F,  12F,  0F,  0F,  0F,  0F, null, null, 0, 0F, null, null, 0, null, 0F, null, null, null, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings()  {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags  = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object data) {
        return true;
    }

}
