/*
 * Binds the compact game entry. The two-argument constructor has the root mapped into a 4-slot
 * array using viewIndexMap and hands slots 1 to 3 to the field constructor. It then clears the
 * root tag, calls setRootTag and invalidates the binding. The pending state lives in dirtyFlags,
 * guarded by the instance lock.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class CylaRaItemGameMoreListBindingImpl extends CylaRaItemGameMoreListBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // The slot order equals the constructor's parameter order, with bgIv 1, avatarIv 2 and
        // nameTv 3, and slot 0 for the root.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.bgIv, 1);
        viewIndexMap.put(R.id.avatarIv, 2);
        viewIndexMap.put(R.id.nameTv, 3);
    }
    public static final SparseIntArray sViewsWithIds = viewIndexMap;

    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public CylaRaItemGameMoreListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private CylaRaItemGameMoreListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are both cast to ShapeableImageView, so their order here alone decides
        // which one becomes bgIv.
        this(bindingComponent, root, (ShapeableImageView) bindings[1], (ShapeableImageView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        // After this call dirtyFlags is 1 and a rebind has been requested, so the new binding
        // starts pending.
        invalidateAll();
    }

    public CylaRaItemGameMoreListBindingImpl(DataBindingComponent bindingComponent, View root,
            ShapeableImageView bgIv, ShapeableImageView avatarIv, TextView nameTv) {
        super(bindingComponent, root, bgIv, avatarIv, nameTv);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
            this.dirtyFlags = 0;
        }
    }
}
