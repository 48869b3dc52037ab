/*
 * Binding for the received-image row that sets nothing on its own views. Each executeBindings
 * clears the pending flag, then forwards the pass to the layout diamondStub has inflated, if there
 * is one. invalidateAll sets flag 0x1 and requests a rebind.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewStubProxy;

import os.social.android.R;

public class ChatItemMessageImageReceivedBindingImpl extends ChatItemMessageImageReceivedBinding  {
    /**
     * This is assigned after super() returns, so it is the same ViewStubProxy as diamondStub, not
     * a second stub.
     */
    public final androidx.databinding.ViewStubProxy imageStub = diamondStub; // the stub the mapper gives the binding

    // View id to binding index
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots run from 1 to 3. avatarIV and imageIV have the same slot numbers as in the
        // sent-image row's table.
        sViewsWithIds.put(R.id.avatarIV, 1);
        sViewsWithIds.put(R.id.imageIV, 2);
        sViewsWithIds.put(R.id.diamondVS, 3);
    }

    public long mDirtyFlags;

    public ChatItemMessageImageReceivedBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView avatarImage, ViewStubProxy diamondStub, ImageView contentImage) {
        super(bindingComponent, root, avatarImage, diamondStub, contentImage);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub is inflated, so a row that never shows the stub
        // skips this step.
        if (diamondStub .getBinding() != null) {
            executeBindingsOn(diamondStub .getBinding());
        }
    }
}
