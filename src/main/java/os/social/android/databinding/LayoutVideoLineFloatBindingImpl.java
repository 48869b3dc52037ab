/*
 * Binding with no expressions whose constructor receives the views already resolved and passes
 * them straight to the base class, without mapBindings or invalidateAll. dirtyFlags therefore
 * starts at 0, and nothing is pending until a caller invalidates. invalidateAll sets bit 0x1 and
 * requests a rebind; executeBindings only clears the flag under the instance lock.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class LayoutVideoLineFloatBindingImpl extends LayoutVideoLineFloatBinding {
    public final View rootCard = avatarCard; // the view the mapper clears the tag of

    @Nullable
    public static final SparseIntArray viewIdIndices = new SparseIntArray();
    /**
     * Same SparseIntArray instance as viewIdIndices, not a copy, so a put through either name
     * shows in both.
     */
    public static final SparseIntArray sViewsWithIds = viewIdIndices;
    static {
        // Ids map to slots 1 through 8, leaving slot 0 for the root.
        viewIdIndices.put(R.id.tipsCL, 1);
        viewIdIndices.put(R.id.tipsIV, 2);
        viewIdIndices.put(R.id.tipsTV, 3);
        viewIdIndices.put(R.id.maskCL, 4);
        viewIdIndices.put(R.id.maskIV, 5);
        viewIdIndices.put(R.id.avatarIV, 6);
        viewIdIndices.put(R.id.maskContainer, 7);
        viewIdIndices.put(R.id.maskTV, 8);
    }

    // Non-zero while a rebind is pending.
    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object __boundObj, final int fieldId) {
        return false;
    }

    public LayoutVideoLineFloatBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final ShapeableImageView avatarIcon, final ConstraintLayout tipsLayout, final FrameLayout maskContainer,
            final ImageView maskIcon, final TextView maskText, final CardView avatarCard,
            final ConstraintLayout maskLayout, final ImageView tipsIcon, final TextView tipsText) {
        // Arguments follow the base constructor's order, with avatarCard sixth; rootCard is read
        // from that field only after super has returned, since field initializers run then.
        super(bindingComponent, root, avatarIcon, tipsLayout, maskContainer, maskIcon, maskText, avatarCard,
                maskLayout, tipsIcon, tipsText);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing under the lock pairs with invalidateAll's write, so hasPendingBindings sees
            // a whole 1 or 0, never a torn long.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variableValue) {
        // Accepts any variable id and keeps nothing.
        return true;
    }
}
