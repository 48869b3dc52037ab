/*
 * Builds the picture preview binding from an inflated root. The public constructor resolves six
 * slots through sViewsWithIds, and the private one casts slots 5, 1, 4 and 2 into the parent's
 * parameter order and tags the root. No variable is stored, so executeBindings only clears the
 * dirty flag, while invalidateAll sets that flag to 1 and requests a pass.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import os.social.android.R;
import os.social.android.widget.magical.MagicalView;

public class FragmentPicturePreviewBindingImpl extends FragmentPicturePreviewBinding {
    public long mDirtyFlags;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fills slots 1 to 5, with slot 0 being the root; appBar at slot 3 is resolved but not
        // kept in any field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewMV, 1);
        sViewsWithIds.put(R.id.statusBar, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.previewTV, 4);
        sViewsWithIds.put(R.id.deleteIV, 5);
    }

    public FragmentPicturePreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.BindingAccess.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentPicturePreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Puts the slots into the parent's parameter order: delete icon, preview view, text, then
        // status bar.
        this(bindingComponent, root, (ImageView) bindings[5], (MagicalView) bindings[1], (TextView) bindings[4], (View) bindings[2]);
        // invalidateAll is not called here, so mDirtyFlags keeps its default 0 and
        // hasPendingBindings reports false until something invalidates the binding.
        androidx.databinding.BindingAccess.setRootTag(this, root);
    }

    public FragmentPicturePreviewBindingImpl(DataBindingComponent __bindingComponent,
                                             View __root, ImageView deleteIV,
            MagicalView previewMv, TextView previewTV, View statusBar
    ) {
        super(__bindingComponent, __root, deleteIV, previewMv, previewTV, statusBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any ID and value, yet stores nothing.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind; clearing the flag is what turns hasPendingBindings back to
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
