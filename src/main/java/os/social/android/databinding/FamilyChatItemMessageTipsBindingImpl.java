/*
 * Concrete tips-item binding. The mapper fills five slots: ids map the icon, tips and link views
 * to slots 2, 3 and 4, while slots 0 and 1 come from the layout's binding tags and hold the root
 * FrameLayout and the content ConstraintLayout. After construction the dirty flag is 1;
 * executeBindings takes and clears it under the lock, then gives contentLayout a Navy110 shape
 * background.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class FamilyChatItemMessageTipsBindingImpl extends FamilyChatItemMessageTipsBinding  {

    // views
    @NonNull
    public final ConstraintLayout contentLayout;

    @Nullable
    public static final  SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put( R.id.iconView, 2);
        viewIds.put( R.id.tipsTV, 3);
        viewIds.put( R.id.linkView, 4);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 1 before any
     * binding runs.
     */
    public  long dirtyFlags = -1L;

    public FamilyChatItemMessageTipsBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIds));
    }

    private FamilyChatItemMessageTipsBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // Slot order differs from the base parameter order: views[4] is linkView and views[3] is
        // tipsTV.
        super(component, root, (ImageView) views[2], (TextView) views[4], (TextView) views[3]);
        ((FrameLayout) views[0]).setTag(null);
        contentLayout = (ConstraintLayout) views[1];
        ((ConstraintLayout) views[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot then reset inside the lock, so an invalidateAll arriving later sets the
            // flag again instead of being lost; the view work runs outside the lock.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // views and attributes
        if ((dirtyFlags & 1L) != 0L) {
            // The colour is resolved against the view's context; 12F is the only non-zero float
            // passed.
            ShapeStyler.setShapeBackground(contentLayout, ViewDataBinding.getColorFromResource(contentLayout, R.color.Navy110), 0, 0F,  12F,  0F,  0F,  0F,  0F, null, null, 0, 0F, null, null, 0, null, 0F, null, null, null, 0);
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
