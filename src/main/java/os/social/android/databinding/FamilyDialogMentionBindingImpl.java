/*
 * Concrete mention dialog binding. The mapper fills six slots: ids put the close icon, title,
 * divider and list in slots 2 to 5, and slots 0 and 1, from the layout's tags, hold the root
 * ConstraintLayout and the overlay view. After the constructor's invalidateAll, executeBindings
 * consumes the flag and gives the overlay and the root their shape backgrounds.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class FamilyDialogMentionBindingImpl extends FamilyDialogMentionBinding  {

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public static final  SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put( R.id.closeIv, 2);
        viewIds.put( R.id.titleTv, 3);
        viewIds.put( R.id.divider, 4);
        viewIds.put( R.id.rv, 5);
    }
    /**
     * All bits set until the constructor's invalidateAll sets it to 1.
     */
    public  long dirtyFlags = -1L;

    public FamilyDialogMentionBindingImpl(@NonNull View root, @Nullable DataBindingComponent component) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIds));
    }

    private FamilyDialogMentionBindingImpl(DataBindingComponent component, View root, Object[] views) {
        // The base order is close, divider, overlay, list, so slots 2, 4, 1 and 5 are passed in
        // that order.
        super(component, root, (ImageView) views[2], (View) views[4], (View) views[1], (RecyclerView) views[5]);
        // Reads the field the base constructor just set; the tag the mapper used is no longer
        // needed.
        overlayView.setTag(null);
        rootLayout = (ConstraintLayout) views[0];
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // views and attributes
        if ((dirtyFlags & 1L) != 0L) {
            // Gray350 fill with 4F as the only non-zero float.
            ShapeStyler.setShapeBackground(overlayView, ViewDataBinding.getColorFromResource(overlayView, R.color.Gray350), 0, 0F,  4F,  0F,  0F,  0F,  0F, null, null, 0, 0F, null, null, 0, null, 0F, null, null, null, 0);
            // White_100 fill with 16F in two float positions, the third and fifth after the
            // integer 0.
            ShapeStyler.setShapeBackground(rootLayout, ViewDataBinding.getColorFromResource(rootLayout, R.color.White_100), 0, 0F,  0F,  16F,  0F,  16F,  0F, null, null, 0, 0F, null, null, 0, null, 0F, null, null, null, 0);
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
