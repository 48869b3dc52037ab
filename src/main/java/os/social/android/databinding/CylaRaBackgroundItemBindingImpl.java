/*
 * Binds one background list item. The two-argument constructor maps the item layout into seven
 * slots and hands slots 1 to 6 to the parent's six fields. It then clears the root tag, stores the
 * binding on the root and requests a pass. Nothing is bound from data, so executeBindings only
 * resets mDirtyFlags, which is read and written under this binding's lock.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class CylaRaBackgroundItemBindingImpl extends CylaRaBackgroundItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // All six child views are found by id; slot 0 is the item root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBg, 1);
        sViewsWithIds.put(R.id.tagTv, 2);
        sViewsWithIds.put(R.id.ivBorder, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.expiredTimeIv, 5);
        sViewsWithIds.put(R.id.expiredTimeTv, 6);
    }

    public CylaRaBackgroundItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CylaRaBackgroundItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (ImageView) bindings[5], (TextView) bindings[6], (ShapeableImageView) bindings[1], (ShapeableImageView) bindings[3], (TextView) bindings[2], (AppCompatTextView) bindings[4]);
        // invalidateAll at the end of construction replaces this value with 0x1.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    /**
     * Stores the views without tagging the root or requesting a pass, so mDirtyFlags stays 0.
     */
    public CylaRaBackgroundItemBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView backgroundImageView, TextView tagTextView, ShapeableImageView borderImageView,
            ShapeableImageView expiredTimeImageView, TextView nameTextView, AppCompatTextView expiredTimeTextView) {
        super(bindingComponent, root, backgroundImageView, tagTextView, borderImageView, expiredTimeImageView,
                nameTextView, expiredTimeTextView);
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
        // True only between an invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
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
        // Clearing the flags is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
