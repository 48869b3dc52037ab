/*
 * Binds a layout whose root is given as an array of views. mapBindings walks the whole array and
 * fills five slots. The base receives the first root plus the icon, hint and title, while this
 * class keeps the root layout and separator for styling. invalidateAll sets bit 0 and requests a
 * rebind; executeBindings reads and clears the flags under the lock and, if bit 0 was set, gives
 * both kept views a shape background through ShapeStyler.
 */
package os.social.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import bindingadapter.ShapeStyler;

import os.social.android.R;

public class LayoutSopFaceWainingBindingImpl extends LayoutSopFaceWainingBinding {

    /**
     * Bit 0 marks that both backgrounds must be reapplied; it is read and written under this
     * object's monitor.
     */
    public long dirtyFlags;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.view.View separatorView;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 are found by id; slots 0, 1 and 2 are the icon, root layout and
        // separator, whose tags the constructor clears.
        sViewsWithIds.put(R.id.titleTv, 3);
        sViewsWithIds.put(R.id.hintTv, 4);
    }

    public LayoutSopFaceWainingBindingImpl(
        @Nullable DataBindingComponent _bindingComponent,
        @NonNull View[] _root) {
        // Five slots, 0 to 4, gathered across every view in _root.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private LayoutSopFaceWainingBindingImpl(
        DataBindingComponent _bindingComponent,
        View[] _root,
        Object[] bindings) {
        // Only _root[0] becomes the base's root, so the array needs at least one view.
        super(_root[0], (AppCompatImageView) bindings[0], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], _bindingComponent);

        this.dirtyFlags = -1L;
        iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        // Kept here rather than in the base, because only this class styles it.
        separatorView = (android.view.View) bindings[2];
        separatorView.setTag(null);

        // Tags every root in the array with this binding, not just the first.
        setRootTag(_root);
        // Comes after rootLayout and separatorView are assigned, so the scheduled rebind can style
        // both.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal;
        synchronized(this) {
            dirtyFlagsLocal = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlagsLocal & 0x1L) != 0L) {
            // getColorFromResource resolves Black_70 through the root layout's context.
            ShapeStyler.setShapeBackground(rootLayout, getColorFromResource(rootLayout, R.color.Black_70), 0, 0.0F, 16.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
            // The separator's color is passed as a literal int rather than resolved from a
            // resource, so it does not follow resource configuration; the other arguments match
            // the root layout call.
            ShapeStyler.setShapeBackground(separatorView, 1308563563, 0, 0.0F, 16.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, 0, 0.0F, null, null, 0, null, 0.0F, null, null, null, 0);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Every variable id gets true and nothing is stored, since the layout binds no variables.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
