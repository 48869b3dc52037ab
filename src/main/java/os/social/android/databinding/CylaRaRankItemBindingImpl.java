/*
 * Builds the rank item binding from an inflated row. The public constructor maps the row's views
 * into a seven-slot array, the private one casts slots into the base class fields, and a dirty
 * flag then records that a rebind is due.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import os.social.android.R;

public class CylaRaRankItemBindingImpl extends CylaRaRankItemBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex;

    /**
     * Nonzero from the start, so hasPendingBindings reports true until executeBindings clears it.
     */
    public long dirtyFlags = -1;

    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.ivAvatar1, 1);
        viewIdToIndex.put(R.id.lavAvatar1, 2);
        viewIdToIndex.put(R.id.ivAvatar2, 3);
        viewIdToIndex.put(R.id.lavAvatar2, 4);
        viewIdToIndex.put(R.id.ivAvatar3, 5);
        viewIdToIndex.put(R.id.lavAvatar3, 6);
    }

    public CylaRaRankItemBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Seven slots: slot 0 is cast to the ConstraintLayout below, and slots 1 to 6 come from
        // viewIdToIndex.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdToIndex));
    }

    private CylaRaRankItemBindingImpl(View root, DataBindingComponent bindingComponent, Object[] views) {

        // The slots cross over. Slots 1, 3 and 5 (ivAvatar1, 2 and 3) become the avatar images,
        // and slots 2, 4 and 6 (lavAvatar1, 2 and 3) become the effects; for example, lavAvatar2
        // sits in slot 4 and becomes avatar2Effect.
        super(bindingComponent, root, (ShapeableImageView) views[1], (ShapeableImageView) views[3],
                (ShapeableImageView) views[5], (ShapeableImageView) views[2], (ShapeableImageView) views[4],
                (ShapeableImageView) views[6]);
        ((ConstraintLayout) views[0]).setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll then schedules the
        // first rebind.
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
