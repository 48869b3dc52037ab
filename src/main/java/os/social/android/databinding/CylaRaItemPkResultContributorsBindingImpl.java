/*
 * Binds a contributor row of a result list. The two-argument constructor maps the root into six
 * slots keyed by sViewsWithIds, and the private one casts them into the five view fields, calls
 * setRootTag and invalidates the binding. mDirtyFlags, guarded by the instance lock, is the only
 * state shared by hasPendingBindings, invalidateAll and executeBindings.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class CylaRaItemPkResultContributorsBindingImpl extends CylaRaItemPkResultContributorsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 5 differ from the constructor's parameter order: bgIv is 1 here but second
        // there. 0 is unused, matching the get(int) default.
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.avatarIv, 2);
        sViewsWithIds.put(R.id.borderIv, 3);
        sViewsWithIds.put(R.id.nameTv, 4);
        sViewsWithIds.put(R.id.contributeValueTv, 5);
    }

    public long mDirtyFlags;

    public CylaRaItemPkResultContributorsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 is the five ids plus slot 0, which the private constructor reads as the root.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CylaRaItemPkResultContributorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are assigned by id: 2 is avatarIv, 1 (bg) is bgIv, 3 (borderIv) is borderView, 5
        // is contributeValueTv and 4 (nameTv) is nicknameTv.
        this(bindingComponent, root, (ShapeableImageView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
        // invalidateAll below replaces this -1 with 1, so the binding leaves construction with
        // mDirtyFlags at 1.
        mDirtyFlags = -1L;
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    /**
     * bgIv and borderView share a type, as do contributeValueTv and nicknameTv, so a swapped argument
     * compiles silently.
     */
    public CylaRaItemPkResultContributorsBindingImpl(DataBindingComponent bindingComponent,
            View root, ShapeableImageView avatarIv, ImageView bgIv, ImageView borderView,
            TextView contributeValueTv, TextView nicknameTv) {
        super(bindingComponent, root, avatarIv, bgIv, borderView, contributeValueTv, nicknameTv);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the -1 set during construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            // Back to 0, so hasPendingBindings is false until invalidateAll runs again.
            this.mDirtyFlags = 0;
        }
    }
}
