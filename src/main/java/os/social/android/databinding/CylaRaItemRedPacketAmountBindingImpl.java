package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import bindingadapter.ShapeStyler;

/**
 * The pass here does real work: it applies shapes to bgView and rootLayout.
 */
public class CylaRaItemRedPacketAmountBindingImpl extends CylaRaItemRedPacketAmountBinding {
    public final View backgroundView = bgView; // the view the mapper clears the tag of
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        viewIds = new android.util.SparseIntArray();
        // Slots start at 2. No id is registered for slot 1.
        viewIds.put(os.social.android.R.id.iconIv, 2);
        viewIds.put(os.social.android.R.id.amountTv, 3);
    }
    public static final android.util.SparseIntArray sViewsWithIds = viewIds;

    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock, and styling happens outside it. An
        // invalidateAll that arrives mid-pass sets the bit again and schedules another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x1. Shapes are applied on the first pass and after each full
        // invalidation, never from setVariable.
        if ((dirtyFlags & 0x1L) != 0) {
            // Colors are resolved through each view's own resources. bgView gets 6.0f where
            // rootLayout gets 8.0f in the same argument positions.
            ShapeStyler.setShapeBackground(this.bgView, getColorFromResource(this.bgView, os.social.android.R.color.Navy110), 0, 0.0f, 6.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, getColorFromResource(this.bgView, os.social.android.R.color.White_100), 6.0f, null, null, null, 0);
            ShapeStyler.setShapeBackground(this.rootLayout, getColorFromResource(this.rootLayout, os.social.android.R.color.White_100), 0, 0.0f, 8.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, -48128, 8.0f, null, null, null, 0);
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
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    
    public CylaRaItemRedPacketAmountBindingImpl(DataBindingComponent bindingComponent, View root, TextView amountText, View bgView, ShapeableImageView iconView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, amountText, bgView, iconView, rootLayout);
    }

}
