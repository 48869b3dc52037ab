/*
 * Binds a game list item. The two-argument constructor has the root walked into a 6-slot array,
 * and the private one casts the slots into the fields, clears the root's tag, calls setRootTag and
 * marks the binding dirty. dirtyFlags, read and written under the instance lock, is the only state
 * the other methods share, and executeBindings resets it without touching the views.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;
import com.youth.banner.Banner;

public class CylaRaItemGameListBindingImpl extends CylaRaItemGameListBinding  {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.bgIv, 1);
        viewIndexMap.put(R.id.avatarIv, 2);
        viewIndexMap.put(R.id.gameNameTv, 3);
        viewIndexMap.put(R.id.roomNameTv, 4);
        // The Banner is slot 5 even though it is the second view argument, so its cast below reads
        // bindings[5].
        viewIndexMap.put(R.id.bannerView, 5);
    }
    public static final SparseIntArray sViewsWithIds = viewIndexMap;

    public long dirtyFlags;
    public long mDirtyFlags; // the mapper's mark before invalidateAll, which sets dirtyFlags

    public CylaRaItemGameListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 6 is the five mapped ids plus slot 0 for the root.
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private CylaRaItemGameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the constructor: slot 1 is bgIv, 5 is bannerView, 2 is avatarIv, 3 is
        // gameNameTv and 4 is roomNameTv. A wrong slot fails only at run time with a
        // ClassCastException, or not at all for same-typed views.
        this(bindingComponent, root, (ShapeableImageView) bindings[1], (Banner) bindings[5], (ShapeableImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        androidx.databinding.BindingAccess.setRootTag(this, root);
        invalidateAll();
    }

    public CylaRaItemGameListBindingImpl(DataBindingComponent bindingComponent, View root,
            ShapeableImageView bgIv, Banner bannerView, ShapeableImageView avatarIv,
            TextView gameNameTv, TextView roomNameTv) {
        super(bindingComponent, root, bgIv, bannerView, avatarIv, gameNameTv, roomNameTv);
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
