/*
 * Concrete binding for the free-call prompt: mapBindings fills four slots from the inflated
 * RelativeLayout, and the constructor hands them to the abstract binding and clears the tags on
 * the root and timeTv. Its one piece of dynamic work is a rebind that gives timeTv a shape
 * background from the cr_131652 color resource whenever the single dirty bit is set.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class LayoutFreeCallPromptBindingImpl extends LayoutFreeCallPromptBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 2 and 3 are looked up by id here; slot 0 is the root and slot 1 is the view
        // with a binding expression.
        sViewsWithIds.put(R.id.descriptionTv, 2);
        sViewsWithIds.put(R.id.freeCardIv, 3);
    }

    /**
     * All bits start set, so a pending binding is reported before invalidateAll narrows the flags
     * to 0x1.
     */
    public long mDirtyFlags = -1L;

    public LayoutFreeCallPromptBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutFreeCallPromptBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // bindings[1] becomes timeTv, the view styled in executeBindings.
        super(root, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1],
                bindingComponent);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Clears the tag that marked timeTv for mapBindings, so the view's tag is free after
        // binding.
        this.timeTv.setTag(null);
        setRootTag(root);
        // Requests the first rebind so that the background on timeTv is drawn.
        invalidateAll();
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // On a rebind after invalidateAll, 0x1 & 0x1 is nonzero and the background is applied; a
        // second executeBindings with no invalidate in between sees zero and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
                ShapeStyler.setShapeBackground(this.timeTv, getColorFromResource(this.timeTv, R.color.cr_131652), 0, 0.0f, 12.0f,
                0.0f, 0.0f, 0.0f, 0.0f, null, null, 0, 0.0f, null, null, 0, null, 0.0f, null, null, null, 0);
        }
    }
}
