/*
 * Concrete receiver-row binding that maps the avatar, name and amount view ids to slots 1 to 3 but
 * binds no values. Its dirty-flag cycle only sets bit 0x1 in invalidateAll and clears it in
 * executeBindings. The only constructor forwards caller-supplied views, so mDirtyFlags stays 0
 * until invalidateAll.
 */
package os.social.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

public class CylaRaItemRedPacketResultReceiverBindingImpl extends CylaRaItemRedPacketResultReceiverBinding {
    /**
     * Initialized after the super constructor has stored container, so it refers to the same
     * ConstraintLayout.
     */
    public final View rootLayout = container; // the view the mapper clears the tag of
    @Nullable
    public static final android.util.SparseIntArray viewIds;
    public long mDirtyFlags;

    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(os.social.android.R.id.avatarIv, 1);
        viewIds.put(os.social.android.R.id.nameTv, 2);
        viewIds.put(os.social.android.R.id.amountTv, 3);
    }
    public static final android.util.SparseIntArray sViewsWithIds = viewIds;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Reads the flags under the same lock that invalidateAll and executeBindings use.
     */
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

    /**
     * Accepts any variable id, discards the value and returns true.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    
    public CylaRaItemRedPacketResultReceiverBindingImpl(View view, TextView nameText, TextView amountText, ConstraintLayout container, DataBindingComponent bindingComponent, ShapeableImageView avatarView) {
        super(view, nameText, amountText, container, bindingComponent, avatarView);
    }

}
