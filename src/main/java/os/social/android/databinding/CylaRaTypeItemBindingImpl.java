/*
 * Binds a type item row without variables. The public constructor maps the row into a five-slot
 * array, and the private one picks the four child views out by slot and clears the root's tag. A
 * dirty flag then tracks the pending rebind under the instance lock.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class CylaRaTypeItemBindingImpl extends CylaRaTypeItemBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex;

    /**
     * Nonzero from construction, so a rebind counts as pending until executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.ivBg, 1);
        viewIdToIndex.put(R.id.ivType, 2);
        viewIdToIndex.put(R.id.tvRoomType, 3);
        viewIdToIndex.put(R.id.ivBorder, 4);
    }

    public CylaRaTypeItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Five slots: slot 0 holds the ConstraintLayout cast below, and slots 1 to 4 come from
        // viewIdToIndex.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdToIndex));
    }

    private CylaRaTypeItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] views) {

        // Slot order is not argument order. ivBg in slot 1 is the background, ivBorder in slot 4
        // the border, ivType in slot 2 the type image, and tvRoomType in slot 3 the name.
        super(bindingComponent, root, (ShapeableImageView) views[1], (ShapeableImageView) views[4],
                (ShapeableImageView) views[2], (AppCompatTextView) views[3]);
        ((ConstraintLayout) views[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int valueIndex, Object obj, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
